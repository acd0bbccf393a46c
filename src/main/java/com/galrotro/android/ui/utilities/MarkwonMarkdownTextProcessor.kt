/*
 * Turns markdown text into a styled Spanned for MarkdownTextViewLayout, parsing it into a
 * commonmark node tree with one Markwon instance built at construction and then rendering that
 * tree.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.text.Spanned
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import io.noties.markwon.Markwon
import org.commonmark.node.Node

class MarkwonMarkdownTextProcessor(application: Context) : MarkdownTextViewLayout.MarkdownTextProcessor {
    val markwon: Markwon = Markwon.create(application)

    override fun process(markdownText: String): Spanned {
        val node: Node = markwon.parse(markdownText)
        val markdown = markwon.render(node)

        return markdown
    }
}
