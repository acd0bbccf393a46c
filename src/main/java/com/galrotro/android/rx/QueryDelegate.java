/*
 * Supplies the Cursor that the RxUtils query helpers read and close. A null Cursor is accepted.
 */
package com.galrotro.android.rx;

import android.database.Cursor;

public interface QueryDelegate {

    Cursor query();
}
