package com.galrotro.android.rx;

import android.database.Cursor;

/**
 * Reads one item from the cursor's current row, for the RxUtils cursor queries.
 */
public interface QueryMapper<T> {

    /**
     * Should read the current row only; moving the cursor here changes which row comes next.
     */
    T map(Cursor cursor);
}
