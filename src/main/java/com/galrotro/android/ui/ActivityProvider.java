package com.galrotro.android.ui;

import android.app.Activity;

/**
 * Something that can hand out the activity it lives in (null while detached).
 */
public interface ActivityProvider {
    /**
     * Read it at each use rather than keeping it, since it turns null on detach.
     */
    Activity getActivity();
}
