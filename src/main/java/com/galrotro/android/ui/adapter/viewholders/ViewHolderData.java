/*
 * A RecyclerView view holder that remembers the item it was last bound to and passes that item on
 * to a subclass hook.
 */
package com.galrotro.android.ui.adapter.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderData<DataType> extends RecyclerView.ViewHolder {

    @Nullable
    protected DataType data;

    public ViewHolderData(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The data is stored before the hook runs, so getData already returns it inside onBindData.
     * The method is final, so subclasses customize binding through onBindData.
     */
    @CallSuper
    public final void bindData(@NonNull DataType data) {
        this.data = data;
        onBindData(data);
    }

    /**
     * Returns null until the first bindData call.
     */
    @Nullable
    public final DataType getData() {
        return data;
    }

    /**
     *
     * @param data at this point, data is guaranteed to be non null
     */
    protected abstract void onBindData(@NonNull DataType data);
}
