package com.galrotro.android.mvp.presenter;

import com.galrotro.android.mvp.view.UIView;

/**
 * Drives a {@link UIView} while one is bound.
 */
public interface Presenter<View extends UIView> {
    /**
     * Pair each bind with unbind so the view is not held after it is gone.
     */
    void bind(View view);

    void unbind();

    /**
     * The bound view, or null when none is bound (any more).
     */
    View getView();
}
