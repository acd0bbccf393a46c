/*
 * Lets a LiveChatBar receive its injected fields, looked up by this interface's name.
 */
package com.galrotro.android.dayofevent.chat

interface LiveChatBarViewInjector {
    fun inject(view: LiveChatBar)

    companion object {
        @JvmField
        val COMPONENT_NAME = LiveChatBarViewInjector::class.java.canonicalName!!
    }
}
