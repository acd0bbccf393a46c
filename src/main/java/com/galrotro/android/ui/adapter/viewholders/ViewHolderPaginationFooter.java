/*
 * A view holder whose item view is a ViewPaginationFooter built from the parent's context. It
 * forwards the listener and the bound ListMetadata to that view.
 */
package com.galrotro.android.ui.adapter.viewholders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.model.ListMetadata;
import com.galrotro.android.ui.view.ViewPaginationFooter;

public class ViewHolderPaginationFooter extends ViewHolderData<ListMetadata> {

    public ViewHolderPaginationFooter(@NonNull ViewGroup parent, ViewPaginationFooter.Listener listener) {
        super(new ViewPaginationFooter(parent.getContext()));
        setListener(listener);
    }

    /**
     * The cast holds because the constructor always creates the item view as a
     * ViewPaginationFooter.
     */
    public void setListener(ViewPaginationFooter.Listener listener) {
        ((ViewPaginationFooter) itemView).setListener(listener);
    }

    /**
     * The footer view does all the rendering; the holder only passes the metadata along.
     */
    @Override
    protected void onBindData(@NonNull ListMetadata data) {
        ((ViewPaginationFooter) itemView).onBindData(data);
    }
}
