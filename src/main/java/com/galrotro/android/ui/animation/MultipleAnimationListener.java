/*
 * Passes each animation callback on to every registered listener, in the order the listeners were
 * added.
 */
package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MultipleAnimationListener implements CancelAnimationListener {
    /**
     * A linked set keeps insertion order and ignores a listener added twice; the synchronized
     * wrapper guards add, but iteration still has to lock the set itself.
     */
    final Set<CancelAnimationListener> listeners = Collections.synchronizedSet(new LinkedHashSet<CancelAnimationListener>());

    public void addListener(CancelAnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Holding the set's lock for the whole loop stops a concurrent add from breaking the
        // iteration; the other three callbacks do the same.
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationStart(animation);
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationEnd(animation);
            }
        }

    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationRepeat(animation);
            }
        }

    }

    @Override
    public void onAnimationCanceled(final Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationCanceled(animation);
            }
        }

    }
}
