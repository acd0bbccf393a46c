/*
 * Base row for ticket history entries. It keeps the signed-in user and finds the summary, info and
 * avatar views that each subclass fills in its own bindData. The constructor injects picasso and
 * crashReporter through the view component of the item's context, so subclasses can use picasso as
 * soon as super returns.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.api.model.AuthUser;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

public abstract class ViewHolderHistory extends RecyclerView.ViewHolder {

    @Inject PicassoCompat picasso;
    @Inject CrashReporter crashReporter;

    /**
     * The user passed in by whoever creates the holder; subclasses show its avatar, and the
     * transfer row compares its id to tell sent from received.
     */
    protected AuthUser authUser;

    TextView textSummary;
    TextView textInfo;
    UserAvatarView userAvatarView;

    public ViewHolderHistory(View view, AuthUser authUser) {
        super(view);

        this.authUser = authUser;

        userAvatarView = view.findViewById(R.id.user);
        textSummary = view.findViewById(R.id.text_summary);
        textInfo = view.findViewById(R.id.text_history);

        ((TransactionsInjector) GalroTroDaggerUtils.getViewComponent(itemView.getContext())).inject(this);
    }
}
