/*
 * Appends each class passed in to the given list, in call order.
 */
package com.galrotro.android.support.ui

private class VisitedClassCollector(
    private val visited: MutableList<Class<Any>>,
) : Function1<Class<Any>, Unit> {
    override fun invoke(it: Class<Any>) {
        visited.add(it)
    }
}
