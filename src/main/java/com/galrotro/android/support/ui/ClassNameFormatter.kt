/*
 * Returns a class's Class.name, the binary name with package prefix.
 */
package com.galrotro.android.support.ui

private object ClassNameFormatter : Function1<Class<Any>, CharSequence> {
    override fun invoke(it: Class<Any>): CharSequence {
        return it.name
    }
}
