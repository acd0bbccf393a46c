/*
 * Shows a list of payment methods and pushes add or edit screens over it in one container.
 * onCreate reads the selection mode, then creates or recovers the list fragment by its tag. It
 * also re-attaches listeners to both fragments. The add/edit callbacks update the list and close
 * themselves through onBackPressed. An unauthorized callback from either fragment logs out and
 * finishes the activity.
 */
package com.galrotro.android.sdk.ui.activity.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galrotro.android.payment.AddEditMode;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

import rx.Single;

/**
 * Hosts UI that displays a list of payment methods, allows for adding / editing and deleting of payment methods and
 * allows for the selection of a payment method.
 *
 * Fragments embedded:
 *
 * - {@link SdkPaymentMethodsListFragment} - displays list of payment methods
 * - {@link SdkPaymentMethodsAddEditFragment} - add or edit card, displays errors as needed
 */
public class SdkPaymentMethodsActivity extends BaseGalroTroActivity {
    public static final int RESULT_NO_RECOUPMENT = 105;

    /**
     * Both tags are used to find fragments again after recreation. The add/edit tag also names its
     * back stack entry.
     */
    private static final String FRAG_TAG_PAYMENT_METHODS_LIST = "PaymentMethodsList";
    private static final String FRAG_TAG_PAYMENT_METHODS_ADDEDIT = "PaymentMethodsAddEdit";

    private SdkAuthController sdkAuthController;

    private SdkPaymentMethodsListFragment listFragment;

    /**
     * This is read from the launching intent. RECOUPMENT is the only value that changes behaviour
     * here, since it makes the add/edit fragment's third argument true.
     */
    private SdkPaymentMethodsListFragment.SelectionMode selectionMode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sge_sdk_activity_payment_methods);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // This is safe only because setSupportActionBar ran just before it. The up arrow then
        // arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The SDK component must already be set up before this activity is created, or this lookup
        // cannot supply the auth controller.
        sdkAuthController = SdkComponentManager.INSTANCE.getSdkComponent().sdkAuthController();

        // selection mode
        selectionMode = (SdkPaymentMethodsListFragment.SelectionMode) getIntent().getSerializableExtra(
            "com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE");
        if (selectionMode == null) { // if selection mode was not set, default it to MANAGEMENT
            selectionMode = SdkPaymentMethodsListFragment.SelectionMode.MANAGEMENT;
        }

        // list frag
        if ((listFragment = (SdkPaymentMethodsListFragment) getSupportFragmentManager().findFragmentByTag(
            FRAG_TAG_PAYMENT_METHODS_LIST)) == null) {
            // The list fragment is created only when none exists under its tag. After recreation
            // the fragment manager restores the old one, and adding another would stack
            // duplicates.
            listFragment = SdkPaymentMethodsListFragment.newInstance(selectionMode);
            getSupportFragmentManager().beginTransaction()
                                       .add(R.id.sg_fragment_container, listFragment,
                                            FRAG_TAG_PAYMENT_METHODS_LIST)
                                       .commit();
        }
        // The listener is an inner class of this activity instance. It is set again on every
        // creation, so callbacks reach the current activity rather than a destroyed one.
        listFragment.setListener(getPaymentMethodsListListener());
        // A null result here means no add/edit screen is open. When one survives recreation, it
        // gets a fresh listener bound to this instance.
        setAddEditFragment((SdkPaymentMethodsAddEditFragment) getSupportFragmentManager().findFragmentByTag(
            FRAG_TAG_PAYMENT_METHODS_ADDEDIT));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is treated as back, so it pops an open add/edit screen before it leaves
            // the activity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // listeners

    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentMethodsListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override public void onPaymentMethodSelected(PaymentMethod item) {
                // no-op
            }

            @Override public void onEditPaymentMethodClicked(SdkPaymentMethodView from,
                                                             PaymentMethod item) {
                // Edit mode passes the tapped method. The last argument is true only when the
                // selection mode is RECOUPMENT.
                SdkPaymentMethodsAddEditFragment f = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Edit.INSTANCE,
                                                                                             item, selectionMode ==
                                                                                                   SdkPaymentMethodsListFragment
                                                                                                       .SelectionMode.RECOUPMENT);
                // add is used instead of replace, so the list stays underneath. The back stack
                // entry lets back remove only the add/edit screen.
                FragmentUtils.setDirectionAnimations(getSupportFragmentManager().beginTransaction(), 2)
                             .add(R.id.sg_fragment_container, f, FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                             .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                             .commit();
                // commit is asynchronous, so the fragment may not be attached yet when its
                // listener is set here. setAddEditFragment only stores the callback.
                setAddEditFragment(f);
            }

            @Override public void onAddPaymentClicked(View from) {
                // Add mode passes a null payment method because there is nothing to edit yet.
                SdkPaymentMethodsAddEditFragment f = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Add.INSTANCE,
                                                                                             null, selectionMode ==
                                                                                                   SdkPaymentMethodsListFragment
                                                                                                       .SelectionMode.RECOUPMENT);
                FragmentUtils.setDirectionAnimations(getSupportFragmentManager().beginTransaction(), 2)
                             .add(R.id.sg_fragment_container, f, FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                             .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADDEDIT)
                             .commit();
                setAddEditFragment(f);
            }

            @Override public void onInitialLoad() {
                // no-op
            }

            @Override public void onPaymentMethodDeleted(PaymentMethod item) {
                // no-op
            }

            @Override public void onUserUnauthorized() {
                handleUnauthorized();
            }
        };
    }

    private SdkPaymentMethodsAddEditFragment.Companion.Listener getPaymentMethodsAddEditFragmentListener() {
        // Every close below goes through complete, and so through onBackPressed. That path pops
        // the add/edit entry and keeps the base class guard against a finishing activity.
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override public void onCancelClicked() {
                complete();
            }

            @Override public void onPaymentMethodAdded(Card card, PaymentMethod paymentMethod) {
                // The list is updated before the pop, so the new method is already present when
                // the list becomes visible again.
                listFragment.addPaymentMethod(paymentMethod);
                complete();
            }

            @Override public void onPaymentMethodEdited(Card card, PaymentMethod paymentMethod) {
                listFragment.updatePaymentMethod(paymentMethod);
                complete();
            }

            @Override
            public void onPaymentMethodRevaulted(Card card, String oldToken, PaymentMethod paymentMethod, boolean wasDefault) {
                // The new method is added first, and the old entry is then removed by its old
                // token along with its default flag.
                listFragment.addPaymentMethod(paymentMethod);
                listFragment.removePaymentMethod(oldToken, wasDefault);
                complete();
            }

            @Override
            public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                // Setting a default only updates the list. The add/edit screen stays open.
                listFragment.setPaymentMethodAsDefault(paymentMethod);
            }

            @Override public void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {}

            // Follows the added and edited callbacks, which have closed the add/edit screen already:
            // closing again would close this screen before the list hands its method back.
            @Override public void onCompleted() {}

            @Override public void onFatalError(ApiError error) {
                // Fatal and non-fatal errors take the same path: the message shows in a snackbar,
                // then the add/edit screen closes.
                onFatalError(error, error.getVerboseMessageOrMessageIfEmpty());
                complete();
            }

            @Override public void onNonFatalError(ApiError error) {
                onError(error.getVerboseMessageOrMessageIfEmpty());
                complete();
            }

            @Override public void onUserUnauthorized() {
                handleUnauthorized();
            }

            @Override public Single<Long> getClickId() {
                // This emits a null click id, so whatever consumes it must accept null.
                return Single.just(null);
            }

            private void complete() {
                onBackPressed();
            }

            private void onFatalError(final ApiError error, String msg) {
                showError(msg);
            }

            private void onError(String msg) {
                showError(msg);
            }
        };
    }

    // helpers

    private void handleUnauthorized() {
        // The session is logged out first, and only then does the activity finish, handing control
        // back to the screen below it.
        sdkAuthController.logOut(false);
        finish(); // finish this activity
    }

    private void setAddEditFragment(SdkPaymentMethodsAddEditFragment f) {
        // A null here means no add/edit fragment was found, so there is nothing to attach.
        if (f == null) {
            return;
        }
        f.setListener(getPaymentMethodsAddEditFragmentListener());
    }
}
