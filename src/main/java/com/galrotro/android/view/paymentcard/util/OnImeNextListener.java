package com.galrotro.android.view.paymentcard.util;

import android.view.View;

/**
 * Told when the user asks to move on from the last field of the payment card view.
 *
 * @return whether the key was handled
 */
public interface OnImeNextListener {
    /**
     * [v] is the view the action came from; return true once it is handled.
     */
    boolean onImeNext(View v);
}
