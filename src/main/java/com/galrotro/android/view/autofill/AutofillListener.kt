package com.galrotro.android.view.autofill

import android.util.SparseArray
import android.view.autofill.AutofillValue

/**
 * Told when the system autofills a view.
 */
fun interface AutofillListener {
    fun onAutofill(value: AutofillValue?)

    /**
     * A view filled with several values (for its virtual children); by default each value is
     * reported on its own.
     */
    fun onAutofill(values: SparseArray<AutofillValue>) {
        // Values are reported in index order, and the virtual child ids (the keys) are dropped, so
        // a listener cannot tell which child each value came from.
        for (index in 0 until values.size()) {
            onAutofill(values.valueAt(index))
        }
    }
}
