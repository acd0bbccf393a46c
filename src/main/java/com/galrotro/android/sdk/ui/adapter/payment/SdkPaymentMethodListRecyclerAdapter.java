/*
 * Binds each model of a list owned by the caller to one SdkPaymentMethodView, and passes the
 * view's option callbacks and row taps on to listeners that can be set at any time. The list is
 * kept by reference, so the caller changes it and then calls the matching notify method. On each
 * bind the adapter checks a separate set of models marked as loading, which turns a row's delete
 * progress on or off.
 */
package com.galrotro.android.sdk.ui.adapter.payment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the payment methods of the list screen, one {@link SdkPaymentMethodView} each. The list is the screen's own:
 * the screen changes it and tells the adapter what changed. A method whose request is under way shows its progress
 * instead of its options.
 */
public class SdkPaymentMethodListRecyclerAdapter extends RecyclerView.Adapter<SdkPaymentMethodListRecyclerAdapter.ViewHolder> {

    /**
     * What the user does with a payment method's options.
     */
    public interface Listener {
        void onEditClicked(SdkPaymentMethodView view);

        void onDeleteClicked(SdkPaymentMethodView view);

        void onSetAsDefaultClicked(SdkPaymentMethodView view);

        void onChecked(SdkPaymentMethodView view);
    }

    /**
     * A tap on a payment method.
     */
    public interface ItemClickListener {
        void onItemClick(SdkPaymentMethodView itemView, SdkPaymentMethodViewModel model, int position);
    }

    /**
     * Kept by reference, not copied: the item count, every bind and every click read this same
     * list, so it must not change without a matching notify call.
     */
    private final List<SdkPaymentMethodViewModel> paymentMethods;
    private final SdkPaymentMethodView.ViewType viewType;
    /**
     * Holds the models whose request is running. Membership uses the models' equals and hashCode,
     * so an equal model in the list also counts as loading.
     */
    private final Set<SdkPaymentMethodViewModel> loading = new HashSet<>();

    private Listener listener;
    private ItemClickListener itemClickListener;

    public SdkPaymentMethodListRecyclerAdapter(List<SdkPaymentMethodViewModel> paymentMethods, SdkPaymentMethodView.ViewType viewType) {
        this.paymentMethods = paymentMethods;
        this.viewType = viewType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isEmpty() {
        return paymentMethods.isEmpty();
    }

    /**
     * Redraws a row only when the set really changed and the model is in the list. If a model is
     * marked loading twice, the second add returns false and nothing is redrawn. A model not yet
     * in the list still enters the set, and it shows progress once it is added and bound.
     */
    public void setLoading(SdkPaymentMethodViewModel model, boolean isLoading) {
        boolean changed = isLoading ? loading.add(model) : loading.remove(model);
        int index = paymentMethods.indexOf(model);
        if (changed && index >= 0) {
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The type argument is ignored, and every row uses the viewType given to the constructor.
        // MATCH_PARENT width is set because a view built in code has no layout params of its own.
        SdkPaymentMethodView view = new SdkPaymentMethodView(parent.getContext(), viewType);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SdkPaymentMethodViewModel model = paymentMethods.get(position);
        holder.view.setData(model);
        holder.view.setShowDeleteProgress(loading.contains(model));
        // The wrapper reads the listener field at each callback, so a setListener call made after
        // binding still reaches rows that are already on screen.
        holder.view.setPaymentMethodViewListener(new SdkPaymentMethodView.PaymentMethodViewListener() {
            @Override
            public void onEditClicked(SdkPaymentMethodView parent) {
                if (listener != null) listener.onEditClicked(parent);
            }

            @Override
            public void onDeleteClicked(SdkPaymentMethodView parent) {
                if (listener != null) listener.onDeleteClicked(parent);
            }

            @Override
            public void onCheckedChanged(SdkPaymentMethodView parent, boolean isChecked) {
                // Only a change to checked is passed on; unchecking a row reaches no listener.
                if (isChecked && listener != null) listener.onChecked(parent);
            }

            @Override
            public void onSetAsDefaultClicked(SdkPaymentMethodView parent) {
                if (listener != null) listener.onSetAsDefaultClicked(parent);
            }
        });
        holder.view.setOnClickListener(v -> {
            // The position is read at click time because rows can move after binding without being
            // rebound. NO_POSITION, which appears while an update is pending, makes the tap do
            // nothing.
            int at = holder.getBindingAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(holder.view, paymentMethods.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final SdkPaymentMethodView view;

        ViewHolder(SdkPaymentMethodView view) {
            super(view);
            this.view = view;
        }
    }
}
