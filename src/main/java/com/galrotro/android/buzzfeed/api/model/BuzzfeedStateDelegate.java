package com.galrotro.android.buzzfeed.api.model;

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse;

import java.util.List;

/**
 * Supplies the feed's own state objects for each step of loading, and decides when a list may load
 * its next page by itself.
 */
public interface BuzzfeedStateDelegate<Response extends BuzzfeedResponse, State> {
    State getNone();

    State getLoading();

    State getComplete();

    State getNoMoreNext();

    /**
     * Errors while reloading and while loading more get separate states, so each can be shown on
     * its own.
     */
    State getErrorReloading(Throwable throwable);

    State getErrorLoadingMore(Throwable throwable);

    /**
     * Given the pages so far and the current state, true lets the list fetch its next page
     * unasked.
     */
    boolean shouldAutoLoadMore(List<Response> responses, State state);
}
