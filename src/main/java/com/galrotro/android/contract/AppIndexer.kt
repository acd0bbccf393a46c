/*
 * Declares a start and an end call, each taking a Firebase App Indexing Action.
 */
package com.galrotro.android.contract

import com.google.firebase.appindexing.Action

interface AppIndexer {
    fun startAction(action: Action)

    fun endAction(action: Action)
}
