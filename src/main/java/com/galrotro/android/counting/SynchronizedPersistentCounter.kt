package com.galrotro.android.counting

import android.content.SharedPreferences

/**
 * Counter kept in [sharedPreferences], so numbers keep increasing across process restarts; calls
 * are serialized so two callers never get the same number.
 */
class SynchronizedPersistentCounter(
    private val sharedPreferences: SharedPreferences
) : CountingRepository {

    @Synchronized
    override fun getAndIncrement(): Int {
        // Starts at 0 when nothing has been stored yet.
        val current = sharedPreferences.getInt(COUNT_KEY, 0)
        // commit() writes synchronously, so the new count is stored before the number is handed
        // out.
        sharedPreferences.edit().putInt(COUNT_KEY, current + 1).commit()
        return current
    }

    private companion object {
        const val COUNT_KEY = "count"
    }
}
