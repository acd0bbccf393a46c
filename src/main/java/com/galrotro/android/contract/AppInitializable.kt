/*
 * Wraps an application startup step; create turns a lambda into an instance and records its caller
 * so toString can name the registering code.
 */
package com.galrotro.android.contract

import android.app.Application

import kotlin.Unit

interface AppInitializable {
    fun initialize(application: Application)

    companion object {
        fun create(callback: (Application) -> Unit): AppInitializable {
            // Stack frame of the code that called create(), shown by toString()
            val caller = Thread.currentThread().stackTrace
                .getOrNull(3)

            return object : AppInitializable {
                override fun initialize(application: Application) {
                    callback(application)
                }

                override fun toString(): String {
                    // The frame lookup yields null when the stack has fewer than four frames, and
                    // the default toString is used then.
                    return caller?.let { "${it.className}#${it.methodName} (${it.fileName}:${it.lineNumber}})" } ?: super.toString()
                }
            }
        }
    }
}
