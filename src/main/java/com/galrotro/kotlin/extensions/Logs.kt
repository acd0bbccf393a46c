package com.galrotro.kotlin.extensions

object Logs {
    /**
     * Given a [Any] called [obj], convert it to a '[String]' that is more readable.
     */
    @JvmStatic
    fun prettify(obj: Any): String {
        var indent = 0
        val input = obj.toString()
        val output = StringBuilder(input.length)
        var i = 0

        while (i < input.length) {
            val keyChar = input[i]
            // Each opening bracket raises the depth and starts a new indented line; indent is
            // never checked for balance.
            if (keyChar == '(' || keyChar == '[' || keyChar == '{') {
                indent++
                output.append(keyChar)
                output.append('\n')
                output.append(prettifyPadding(indent, 4))
            } else if (keyChar == ')' || keyChar == ']' || keyChar == '}') {
                // Unbalanced closing brackets can drive indent negative; prettifyPadding clamps
                // padding at zero.
                indent--
                output.append('\n')
                output.append(prettifyPadding(indent, 4))
                output.append(keyChar)
            } else if (keyChar == ',') {
                output.append(keyChar)
                output.append('\n')
                output.append(prettifyPadding(indent, 4))
                // A single space after a comma is skipped so the next line starts at the indent,
                // not one column past it.
                if (i + 1 >=   0 && i + 1 <=   input.lastIndex && input[i + 1] == ' ') {
                    i++
                }
            } else {
                output.append(keyChar)
            }
            i++
        }

        return output.toString()
    }

    /**
     * Builds the leading spaces for the current nesting depth.
     * @param indent Current nesting depth.
     * @param indentLevel Number of spaces per nesting level.
     */
    private fun prettifyPadding(indent: Int, indentLevel: Int) = " ".repeat((indent * indentLevel).coerceAtLeast(0))
}
