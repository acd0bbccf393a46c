/*
 * Keeps a list fragment in one container and stacks an add/edit form fragment above it on the back
 * stack, and wires a listener into each fragment. Fragment events are forwarded to the
 * PaymentMethodManagerListener. Results from the add form are also pushed back into the list.
 * onCreate must be used for a fresh screen; onRestore instead finds existing fragments by tag and
 * attaches new listeners without adding any fragment. lastPaymentMethod holds the latest restored,
 * selected or vaulted method; getPaymentMethod returns it, and a parameter-bearing API error
 * reopens the edit form with it.
 */
package com.galrotro.android.sdk.ui.payment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.payment.AddEditMode;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

import rx.Single;

public final class SdkPaymentMethodsManagerImpl implements SdkPaymentMethodsManager {

    /**
     * Called with no null check anywhere, so the constructor must receive a non-null listener.
     */
    private PaymentMethodManagerListener managerListener;
    /**
     * Set only by setLoggedInState; while it is null, addPaymentMethod and editPaymentMethod do
     * nothing.
     */
    private SdkPaymentMethodsListFragment paymentMethodsListFragment;
    /**
     * May be null, for example after onRestore(null) or before any selection.
     */
    private PaymentMethod lastPaymentMethod;

    /**
     * Both fragments are added to this container; the form is added on top of the list rather than
     * replacing it.
     */
    private final int containerId;
    private final ApiErrorReceiver errorReceiver;
    private       FragmentManager  fragmentManager;

    public SdkPaymentMethodsManagerImpl(int containerId, ApiErrorReceiver errorReceiver, PaymentMethodManagerListener managerListener, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.errorReceiver = errorReceiver;
        this.managerListener = managerListener;
        this.fragmentManager = fragmentManager;
    }

    public void onCreate() {
        showInitialFragment();
    }

    /**
     * The restored value is stored even when null. Only a non-null value is reported to the
     * listener, with the flag set to true so it can tell this apart from a user selection.
     */
    public void onRestore(PaymentMethod restoredPaymentMethod) {
        lastPaymentMethod = restoredPaymentMethod;
        if (restoredPaymentMethod != null) onPaymentMethodSelected(restoredPaymentMethod, true);
        restoreListeners();
    }

    private void showInitialFragment() {
        setLoggedInState(true);
    }

    /**
     * Each call passes create=false, so fragments are only looked up, never added. The order
     * matters because both setups look up the same tag: the edit listener goes on first, and
     * setAddPaymentFragment then replaces it if the fragment is in Add mode.
     */
    private void restoreListeners() {
        setLoggedInState(false);
        setUpEditPaymentFragment(null, false);
        setAddPaymentFragment(false);
    }

    /**
     * The lookup by tag comes first, so a call with create=true adds no duplicate when a list
     * already exists; the listener is attached whether the fragment was found or created.
     */
    private void setLoggedInState(boolean create) {
        paymentMethodsListFragment = (SdkPaymentMethodsListFragment) fragmentManager.findFragmentByTag(FRAG_TAG_PAYMENT_METHODS_LIST);
        if (paymentMethodsListFragment == null && create) {
            paymentMethodsListFragment = SdkPaymentMethodsListFragment.newInstance(SdkPaymentMethodsListFragment.SelectionMode.RADIO);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, paymentMethodsListFragment, FRAG_TAG_PAYMENT_METHODS_LIST);
            // commit only schedules the transaction; the field already holds the new instance, so
            // it can be used before the fragment is attached.
            transaction.commit();
        }

        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.setListener(getPaymentListListener());
        }
    }

    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override public void onAddPaymentClicked(View button) {
                setAddPaymentFragment(true);
            }

            // Edit clicks from the list are ignored; the edit form opens only through showError.
            @Override public void onEditPaymentMethodClicked(SdkPaymentMethodView paymentMethodView, PaymentMethod paymentMethod) {
            }

            // The qualified call is needed because this anonymous method shadows the manager's
            // two-argument one; going through the manager records lastPaymentMethod.
            @Override public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodSelected(paymentMethod, false);
            }

            @Override public void onPaymentMethodDeleted(PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodDeleted(paymentMethod);
            }

            @Override public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override public void onInitialLoad() {
                managerListener.onInitialLoad();
            }
        };
    }

    /**
     * A listener is attached only to a form created here or one already in Add mode, so an
     * Edit-mode form under the shared tag keeps its edit listener.
     */
    private void setAddPaymentFragment(boolean create) {
        boolean justCreated = false;
        SdkPaymentMethodsAddEditFragment addPaymentFragment = getAddEditFragment();
        if (addPaymentFragment == null && create) {
            addPaymentFragment = SdkPaymentMethodsAddEditFragment.invoke(
                    AddEditMode.Add.INSTANCE,
                    null,
                    false
            );
            justCreated = true;
            FragmentTransaction addTransaction = FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1);
            // Putting the form on the back stack lets popBackStack and onBackPressed remove it and
            // reveal the list.
            addTransaction.add(containerId, addPaymentFragment, FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                    .commit();
        }

        if (addPaymentFragment != null && (justCreated || addPaymentFragment.getAddEditMode() == AddEditMode.Add.INSTANCE)) {
            addPaymentFragment.setListener(getAddPaymentListener());
        }

        // This runs even when nothing was committed; after a commit it attaches the form at once,
        // so it can be found by tag afterwards.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Unlike the edit listener, this one updates the list fragment before notifying
     * managerListener.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getAddPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            // Cancel reuses completion, so both close the form the same way.
            @Override public void onCancelClicked() {
                onCompleted();
            }

            @Override public void onCompleted() {
                fragmentManager.popBackStack();
            }

            @Override public void onFatalError(ApiError error) {
                managerListener.showFatalError(error, error.getMessage());
            }

            @Override public void onNonFatalError(ApiError error) {
                managerListener.showError(error.getMessage());
            }

            // The method is added to the list first and then reported; lastPaymentMethod is not
            // changed here.
            @Override public void onPaymentMethodAdded(Card card, PaymentMethod paymentMethod) {
                addPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override public void onPaymentMethodEdited(Card card, PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            // A revault updates the existing list entry and is reported as a vaulting; oldToken
            // and wasDefault are unused, and lastPaymentMethod is not set here.
            @Override public void onPaymentMethodRevaulted(Card card, String oldToken, PaymentMethod paymentMethod, boolean wasDefault) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodVaulted(card, paymentMethod);
            }

            // The call goes through the manager, which also records the method as
            // lastPaymentMethod.
            @Override public void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            // This emits null, so the form receives no click id.
            @Override public Single<Long> getClickId() {
                return Single.just(null);
            }
        };
    }

    /**
     * When a form already exists, for example an open add form, no edit form is created and
     * paymentMethod is ignored.
     */
    private void setUpEditPaymentFragment(PaymentMethod paymentMethod, boolean create) {
        boolean justCreated = false;
        SdkPaymentMethodsAddEditFragment editPaymentFragment = getAddEditFragment();
        if (editPaymentFragment == null && create) {
            editPaymentFragment = SdkPaymentMethodsAddEditFragment.invoke(
                    AddEditMode.Edit.INSTANCE,
                    paymentMethod,
                    false
            );
            justCreated = true;
            // The listener is set before the commit on a new form, and the justCreated check below
            // then skips setting it a second time.
            editPaymentFragment.setListener(getEditPaymentListener());
            FragmentTransaction addTransaction = FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1);
            addTransaction.add(containerId, editPaymentFragment, FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                          .addToBackStack(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT)
                          .commit();
            // This runs inside the create branch so that showError can fetch the new form by tag
            // right after this returns.
            fragmentManager.executePendingTransactions();
        }
        // An existing form gets an edit listener whatever its mode; restoreListeners relies on
        // setAddPaymentFragment to replace it for Add mode.
        if (editPaymentFragment != null && !justCreated) {
            editPaymentFragment.setListener(getEditPaymentListener());
        }
    }

    /**
     * Unlike the add listener, this one never changes the list fragment and only forwards results
     * to managerListener.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getEditPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override public void onCancelClicked() {
                onCompleted();
            }

            // Pops only the top entry, which returns to the list beneath the edit form.
            @Override public void onCompleted() {
                fragmentManager.popBackStack();
            }

            @Override public void onFatalError(ApiError error) {
                managerListener.showFatalError(error, error.getMessage());
            }

            @Override public void onNonFatalError(ApiError error) {
                managerListener.showError(error.getMessage());
            }

            @Override public void onPaymentMethodAdded(Card card, PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override public void onPaymentMethodEdited(Card card, PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override public void onPaymentMethodRevaulted(Card card, String oldToken, PaymentMethod paymentMethod, boolean wasDefault) {
                managerListener.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override public void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override public Single<Long> getClickId() {
                return Single.just(null);
            }
        };
    }

    /**
     * The method is recorded before the notification, so a listener that calls getPaymentMethod
     * sees the new value.
     */
    private void onPaymentMethodSelected(PaymentMethod paymentMethod, boolean fromSavedInstanceState) {
        lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodSelected(paymentMethod, fromSavedInstanceState);
    }

    private void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
        lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodVaulted(card, paymentMethod);
    }

    @Override public PaymentMethod getPaymentMethod() {
        return lastPaymentMethod;
    }

    /**
     * An error with a parameter goes to a form. If no form is open, an edit form for
     * lastPaymentMethod is created and attached synchronously, so getAddEditFragment is non-null
     * on the next line. If an add form is already open, the error goes to that add form. Errors
     * without a parameter go to the host's receiver.
     */
    @Override public void showError(final ApiError error) {
	    if (error.getParameter() != null) {
		    setUpEditPaymentFragment(lastPaymentMethod, true);
		    getAddEditFragment().getErrorReceiver().showError(error);
	    } else {
            errorReceiver.showError(error);
        }
    }

    /**
     * Both receivers are cleared, because showError may have sent the last error to either one;
     * the form may be absent.
     */
    @Override public void resetError() {
        SdkPaymentMethodsAddEditFragment paymentMethodsAddEditFragment = getAddEditFragment();
        if (paymentMethodsAddEditFragment != null) {
            paymentMethodsAddEditFragment.getErrorReceiver().resetError();
        }
        errorReceiver.resetError();
    }

    /**
     * The fragment is looked up again on each call and may be null when no form is showing.
     */
    protected SdkPaymentMethodsAddEditFragment getAddEditFragment() {
        return (SdkPaymentMethodsAddEditFragment) fragmentManager.findFragmentByTag(FRAG_TAG_PAYMENT_METHODS_ADD_EDIT);
    }

    /**
     * The pop runs at once; it returns false when only the list is showing, because the list was
     * never put on the back stack, and the host can then handle back itself.
     */
    @Override public boolean onBackPressed() {
        return fragmentManager.popBackStackImmediate();
    }

    @Override public void addPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.addPaymentMethod(paymentMethod);
        }
    }

    /**
     * This method is not part of the interface; like addPaymentMethod, it does nothing until the
     * list fragment has been set.
     */
    public void editPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.editPaymentMethod(paymentMethod);
        }

    }

}
