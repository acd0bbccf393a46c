/*
 * Shows the signed-in user's payment methods in a RecyclerView inside a MultiStateView, and lets
 * the user select, add, edit, delete, set a default, or upgrade a method to recoupment, depending
 * on the SelectionMode stored in the arguments. Each resume subscribes to auth-user updates, and a
 * new or changed user triggers loadPaymentMethods, whose observer rebuilds the view models in
 * fragmentState through setPaymentMethods and then picks the loading, content, empty or error
 * state. Delete, set-default and upgrade requests are bound through rxBinder to
 * StateCallbackIdHolders in fragmentState, and on restoration onAfterCreateView re-subscribes the
 * list, delete and set-default requests that were still pending. Results go out through
 * SdkPaymentMethodsListFragmentListener and the host activity's result, so setListener must run
 * before any load completes.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinderUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity;
import com.galrotro.android.sdk.ui.adapter.payment.SdkPaymentMethodListRecyclerAdapter;
import com.galrotro.android.sdk.ui.dagger.injector.payment.SdkPaymentMethodsListFragmentInjector;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.view.ActionHeader;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel;
import com.galrotro.android.ui.BaseGalroTroFragment;
import com.galrotro.android.ui.SdkTheme;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.DeletePaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;

public class SdkPaymentMethodsListFragment extends BaseGalroTroFragment<SdkPaymentMethodsListFragment.PaymentMethodsFragmentState, SdkPaymentMethodsListFragmentInjector> implements SdkPaymentMethodListRecyclerAdapter.Listener {
    /**
     * State id under which onCreateCustomView registers the custom empty view and which
     * setStateEmpty switches to. The two must stay the same id or the empty layout is never built.
     */
    private static final int MSV_STATE_EMPTY = 4;
    /**
     * Log tag used when the list observer reports an unknown error.
     */
    public static final String TAG = SdkPaymentMethodsListFragment.class.getSimpleName();

    /**
     * Bundle key holding the ordinal of the chosen SelectionMode. Reordering the enum constants
     * changes how arguments that were already saved are read back.
     */
    public static final String ARG_SELECTION_MODE = "SELECTION_MODE";

    /**
     * The injected fields are filled by injector.inject(this) in injectSelf. analyticsCallback is
     * null-checked at each use, but the other fields are used without checks.
     */
    @Inject
    RxBinder rxBinder;
    @Inject
    RxPaymentMethodsStore rxPaymentMethodsStore;
    @Inject
    PaymentMethodsAnalytics analyticsCallback;
    @Inject
    RxSchedulerFactory rxSchedulerFactory;
    @Inject
    SdkAuthController sdkAuthController;

    /**
     * Looked up in onCreateCustomView. layoutRecoupmentExplain and recoupmentText can be missing
     * from the layout, which is why their uses are null-checked.
     */
    MultiStateView multiStateView;
    RecyclerView recyclerView;
    ViewGroup layoutRecoupmentExplain;
    GalroTroTextView recoupmentText;

    /**
     * Built over fragmentState.paymentMethods. Every method that changes that list follows the
     * change with a matching notify call on this adapter.
     */
    private SdkPaymentMethodListRecyclerAdapter adapter;
    /**
     * Receives selection, add, edit, delete, initial-load and unauthorized events. Several callers
     * use it without a null check.
     */
    private SdkPaymentMethodsListFragmentListener listener;

    public void setListener(SdkPaymentMethodsListFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the mode as an ordinal in the arguments. For example, RECOUPMENT is saved as 2 and
     * getSelectionMode maps 2 back to RECOUPMENT.
     */
    public static SdkPaymentMethodsListFragment newInstance(SelectionMode selectionMode) {
        SdkPaymentMethodsListFragment fragment = new SdkPaymentMethodsListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_SELECTION_MODE, selectionMode.ordinal());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Indexes SelectionMode.values() with the stored ordinal. This needs arguments set by
     * newInstance; without them getArguments() is null.
     */
    public SdkPaymentMethodsListFragment.SelectionMode getSelectionMode() {
        return SelectionMode.values()[getArguments().getInt(ARG_SELECTION_MODE)];
    }

    @NonNull
    @Override
    protected PaymentMethodsFragmentState createInitialState() {
        return new PaymentMethodsFragmentState();
    }

    /**
     * Wraps the attached context in the SDK theme each time it is called, and returns null while
     * the fragment is detached. requireContext calls this method, so requireContext also returns
     * the themed wrapper.
     */
    @Override
    public Context getContext() {
        final Context context = super.getContext();
        if (context == null) {
            return null;
        }
        return new ContextThemeWrapper(context, SdkTheme.INSTANCE.requireTheme());
    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned with the themed context so the layout and its children pick up
        // the SDK theme rather than the host's theme.
        LayoutInflater sdkInflater = inflater.cloneInContext(requireContext());
        View view = sdkInflater.inflate(R.layout.sge_fragment_payment_methods_list, container, false);

        multiStateView = view.findViewById(R.id.multistateview);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutRecoupmentExplain = view.findViewById(R.id.layout_recoupment_method);
        recoupmentText = view.findViewById(R.id.recoupment_text);

        // The header is optional in the layout. When it is present, it acts as a second entry
        // point to onAddPaymentClick.
        final ActionHeader actionHeader = view.findViewById(R.id.action_header);
        if (actionHeader != null) {
            actionHeader.setOnClickListener(this::onAddPaymentClick);
        }

        // Builds the empty-state view on demand and wires its add button to the same handler as
        // the header.
        multiStateView.registerStateViewProvider(MSV_STATE_EMPTY, new MultiStateView.StateViewProvider<View>() {
            @Override
            public View onCreateStateView(Context context, ViewGroup viewGroup, int state) {
                View view = LayoutInflater.from(context).inflate(R.layout.sge_msv_content_state_sdk_payment_methods_empty, viewGroup, false);
                View addPaymentMethod = view.findViewById(R.id.add_payment);
                addPaymentMethod.setOnClickListener(SdkPaymentMethodsListFragment.this::onAddPaymentClick);

                return view;
            }

            @Override
            public void onBeforeViewShown(int state, View stateView) {
                final View frame = stateView.findViewById(R.id.recoupment_frame);
                final TextView text = stateView.findViewById(R.id.recoupment_text);
                if (frame == null || text == null) {
                    return;
                }

                if (getSelectionMode() == SelectionMode.RECOUPMENT) {
                    // Html.fromHtml together with LinkMovementMethod makes any links in the
                    // explanation text tappable.
                    text.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
                    text.setMovementMethod(LinkMovementMethod.getInstance());

                    frame.setVisibility(View.VISIBLE);
                } else {
                    frame.setVisibility(View.GONE);
                }
            }
        });

        // Retry rebuilds the list request through the same binder holder and observer as a normal
        // load, so the loading and error states behave the same way.
        multiStateView.setOnTapToRetryClickListener(multiStateView -> loadPaymentMethods().subscribe(getPaymentMethodsObserver()));

        // The row view type comes from the mode: RECOUPMENT rows, SELECTION rows for RADIO, and
        // MANAGEMENT rows otherwise.
        adapter = new SdkPaymentMethodListRecyclerAdapter(fragmentState.paymentMethods, getAdapterItemViewType());
        adapter.setListener(this);
        adapter.setItemClickListener((itemView, model, position) -> {
            // A row tap in RECOUPMENT mode tries an upgrade, in RADIO mode it selects the row, and
            // in MANAGEMENT mode it hands the row to the listener for editing.
            switch (getSelectionMode()) {
                case RECOUPMENT:
                    handleRecoupmentSelection(itemView, model);
                    break;
                case RADIO:
                    onChecked(itemView);
                    break;
                default:
                    editPaymentMethod(itemView, model);
                    break;
            }
        });

        // Mirrors the empty-state logic for the header explanation: visible only in RECOUPMENT
        // mode, and hidden otherwise when the layout has it.
        switch (getSelectionMode()) {
            case RECOUPMENT:
                if (layoutRecoupmentExplain != null && recoupmentText != null) {
                    recoupmentText.setText(Html.fromHtml(getString(R.string.sge_recoupment_explain)));
                    recoupmentText.setMovementMethod(LinkMovementMethod.getInstance());
                    layoutRecoupmentExplain.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (layoutRecoupmentExplain != null) {
                    layoutRecoupmentExplain.setVisibility(View.GONE);
                }
                break;
        }

        final LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Tapping a method that is already eligible for recoupment only shows an error. Any other
     * method starts the upgrade flow.
     */
    private void handleRecoupmentSelection(SdkPaymentMethodView view, SdkPaymentMethodViewModel item) {
        if (item.paymentMethod.eligibleForRecoupment) {
            showError(R.string.sge_recoupment_already_active);
        } else {
            upgradeToRecoupment(item.paymentMethod);
        }
    }

    /**
     * Scans the whole list for any method that is already eligible. If one exists, a confirmation
     * dialog runs before executeUpgrade; otherwise the upgrade starts at once. For example, with
     * [A eligible, B], tapping B sets hasRecoupment to true and shows the warning.
     */
    private void upgradeToRecoupment(PaymentMethod paymentMethod) {
        boolean hasRecoupment = false;
        for (SdkPaymentMethodViewModel model : fragmentState.paymentMethods) {
            if (model.paymentMethod.eligibleForRecoupment) {
                hasRecoupment = true;
                break;
            }
        }

        if (analyticsCallback != null) {
            // Analytics receives whether another method already held recoupment, along with the
            // token of the tapped method.
            analyticsCallback.onRecoupmentSelected(hasRecoupment, paymentMethod.getToken());
        }

        if (hasRecoupment) {
            new GalroTroAlertDialogBuilder(getContext())
                    .setTitle(R.string.sge_recoupment_warning_title)
                    .setContentText(R.string.sge_recoupment_warning_body)
                    .setPositiveButton(R.string.sg_ok_got_it)
                    .setNegativeButton(R.string.sg_cancel)
                    .setOnPositiveClickListener(((dialog, which) -> {
                        // The upgrade runs only on the positive button. Cancel just closes the
                        // dialog.
                        executeUpgrade(paymentMethod);
                        dialog.dismiss();
                    }))
                    .setOnNegativeClickListener(((dialog, which) -> dialog.dismiss()))
                    .show();

            if (analyticsCallback != null) {
                analyticsCallback.onRecoupmentWarningShowed();
            }
        } else {
            executeUpgrade(paymentMethod);
        }
    }

    /**
     * Moves the store call onto the api scheduler, returns to the main scheduler before the
     * subscriber touches views, and binds the request to
     * pendingUpgradePaymentMethodStateCallbackIdHolder.
     */
    private void executeUpgrade(PaymentMethod paymentMethod) {
        rx.Observable.just(paymentMethod)
                .observeOn(rxSchedulerFactory.api())
                .flatMapSingle(p -> KotlinRxUtilsKt.toV1(rxPaymentMethodsStore.upgradeToRecoupment(p)))
                .observeOn(rxSchedulerFactory.main())
                .compose(rxBinder.bind(this, fragmentState.pendingUpgradePaymentMethodStateCallbackIdHolder))
                .subscribe(getUpgradeRecoupmentSubscriber());
    }

    /**
     * If the method is eligible, returns it to the calling activity as RESULT_OK under the
     * PAYMENT_METHOD extra and finishes the activity. The boolean result lets loops stop at the
     * first method that was returned.
     */
    public boolean returnRecoupment(PaymentMethod paymentMethod) {
        if (paymentMethod.eligibleForRecoupment) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
            getActivity().setResult(AppCompatActivity.RESULT_OK, resultIntent);
            getActivity().finish();

            return true;
        }

        return false;
    }

    /**
     * Maps the mode to the adapter row type. Any mode other than RECOUPMENT and RADIO falls
     * through to MANAGEMENT.
     */
    public SdkPaymentMethodView.ViewType getAdapterItemViewType() {
        switch (getSelectionMode()) {
            case RECOUPMENT:
                return SdkPaymentMethodView.ViewType.RECOUPMENT;
            case RADIO:
                return SdkPaymentMethodView.ViewType.SELECTION;
            default:
                return SdkPaymentMethodView.ViewType.MANAGEMENT;
        }
    }

    @Override
    protected void injectSelf(SdkPaymentMethodsListFragmentInjector injector) {
        // Fills the @Inject fields above.
        injector.inject(this);
    }

    @Override
    protected SdkPaymentMethodsListFragmentInjector generateFragmentComponent(Object activityInjector) {
        // Use the given component if it provides one, otherwise fall back to the view component
        if (activityInjector instanceof SdkPaymentMethodsListFragmentComponentProvider) {
            return ((SdkPaymentMethodsListFragmentComponentProvider) activityInjector).provideSdkPaymentMethodsListFragmentComponent();
        } else {
            // The fallback casts the view component to the provider interface, so that component
            // must implement it or the cast throws ClassCastException.
            return ((SdkPaymentMethodsListFragmentComponentProvider) GalroTroDaggerUtils.getViewComponent(requireContext())).provideSdkPaymentMethodsListFragmentComponent();
        }
    }

    @Override
    protected void onAfterCreateView(FragmentCreationState fragmentCreationState, Bundle savedInstanceState) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState);
        switch (fragmentCreationState) {
            case RESTORATION:
                if (fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id != -1) {
                    loadPaymentMethods()
                            .compose(rxBinder.rebind(fragmentState.pendingPaymentMethodsStateCallbackIdHolder.id, this, fragmentState.pendingPaymentMethodsStateCallbackIdHolder))
                            .subscribe(getPaymentMethodsObserver());
                }
                if (fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id != -1) {
                    // Delete and set-default are rebuilt from the view models saved in
                    // fragmentState, because the clicked row view that started them no longer
                    // exists.
                    final SdkPaymentMethodViewModel pendingDefaultPaymentMethod = fragmentState.pendingDefaultPaymentMethod;
                    setAsDefault(pendingDefaultPaymentMethod.paymentMethod)
                            .compose(rxBinder.rebind(fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder.id, this, fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder))
                            .subscribe(getSetAsDefaultPaymentMethodSubscriber(pendingDefaultPaymentMethod));
                }

                if (fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id != -1) {
                    final SdkPaymentMethodViewModel pendingDeletePaymentMethod = fragmentState.pendingDeletePaymentMethod;
                    KotlinRxUtilsKt.toV1(rxPaymentMethodsStore.delete(pendingDeletePaymentMethod.paymentMethod))
                            .toObservable()
                            .compose(rxBinder.rebind(fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder.id, this, fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder))
                            .subscribe(getDeletePaymentMethodObserver(pendingDeletePaymentMethod));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes again on every resume, bound to the lifecycle. onAuthUserUpdated filters out
        // repeat emissions of the same user, so each resume does not trigger a refetch.
        KotlinRxUtilsKt.toNullableV1(sdkAuthController
                .authUserUpdates())
                .compose(bindToLifecycle())
                .subscribe(this::onAuthUserUpdated);
    }

    @Override
    protected void trackScreenView() {
        // Analytics is optional, so screen tracking is skipped when no callback was injected.
        if (analyticsCallback != null) {
            analyticsCallback.onScreenShown();
        }
    }

    /**
     * Reloads on the first emission, or when the user differs from the stored one under
     * nullSafeEquals. Because authUser and isFirstUserLoad are parcelled, a restored fragment that
     * receives the same user again keeps its restored list and does not refetch.
     */
    private void onAuthUserUpdated(final AuthUser authUser) {
        boolean firstUserLoad = fragmentState.isFirstUserLoad;
        AuthUser previousUser = fragmentState.authUser;

        fragmentState.authUser = authUser;

        if (firstUserLoad) {
            fragmentState.isFirstUserLoad = false;
        }

        if (firstUserLoad || !ObjectUtils.nullSafeEquals(previousUser, authUser)) {
            loadPaymentMethods().subscribe(getPaymentMethodsObserver());
        }
    }

    /**
     * Forwards the row's payment method to the listener. It does nothing when no listener is set.
     */
    private void editPaymentMethod(SdkPaymentMethodView view, SdkPaymentMethodViewModel paymentMethodViewModel) {
        if (listener != null) {
            listener.onEditPaymentMethodClicked(view, paymentMethodViewModel.paymentMethod);
        }
    }

    /**
     * Turns the store's list call into a v1 Observable, wraps it with
     * RxBinderUtils.getObservableOnFirstResume, and binds it to
     * pendingPaymentMethodsStateCallbackIdHolder. It is returned unsubscribed, and every caller
     * subscribes it with getPaymentMethodsObserver.
     */
    public Observable<List<PaymentMethod>> loadPaymentMethods() {
        Observable<List<PaymentMethod>> observable =
                KotlinRxUtilsKt.toV1(rxPaymentMethodsStore.list()).toObservable();

        return RxBinderUtils.getObservableOnFirstResume(this, observable)
                .compose(rxBinder.bind(this, fragmentState.pendingPaymentMethodsStateCallbackIdHolder));
    }

    @SuppressWarnings("WeakerAccess")
    public void onAddPaymentClick(View v) {
        if (listener != null) {
            listener.onAddPaymentClicked(v);
        }
    }

    /**
     * onStart shows loading, onNext rebuilds the list, and completed redraws it and picks empty or
     * content. HTTP and unknown errors show the network error state, API errors show the general
     * error state, and unauthorized responses go to the listener. Every outcome marks the initial
     * load as done.
     */
    private ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError> getPaymentMethodsObserver() {
        return new ApiSubscriber<List<PaymentMethod>, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onStart() {
                setStateLoading();
            }

            @Override
            public void completed() {
                // A full data-set refresh is needed because setPaymentMethods replaced every item
                // without per-item notifications.
                adapter.notifyDataSetChanged();
                updateState();
            }

            @Override
            public void onNext(List<PaymentMethod> paymentMethods) {
                setLoadedTrue();
                setPaymentMethods(paymentMethods);
            }

            @Override
            public void onHttpError(HttpException retrofitError, final String url, final String urlPath) {
                setLoadedTrue();
                setNetworkErrorState();
            }

            @SuppressWarnings("WeakerAccess")
            @Override
            public void onApiErrors(ApiErrorsResponseApiError errorsResponse, List<ApiError> errors) {
                setLoadedTrue();
                setGeneralErrorState();
            }

            @Override
            public void onUnauthorized(HttpException e, List<ApiError> errors) {
                setLoadedTrue();
                handleUnauthorized();
            }

            @Override
            public void onUnknownError(Throwable e) {
                logger.e(TAG, "Unknown error", e);
                setLoadedTrue();
                setNetworkErrorState();
            }

            // Sets fragmentState.initialLoad once; later calls leave it true.
            public void setLoadedTrue() {
                if (!fragmentState.initialLoad) {
                    fragmentState.initialLoad = true;
                }
            }
        };
    }

    /**
     * Clears and rebuilds the view-model list, marking each model selected exactly when its method
     * is the default. Adapter notification is left to the caller. fragmentState.selected is only
     * overwritten here, never cleared, so the previous selection stays when the new list has no
     * default and does not hold exactly one method.
     */
    public void setPaymentMethods(final List<PaymentMethod> paymentMethods) {
        fragmentState.paymentMethods.clear();

        boolean hasRecoupmentPaymentMethod = false;
        for (final PaymentMethod paymentMethod : paymentMethods) {
            final SdkPaymentMethodViewModel model = new SdkPaymentMethodViewModel(paymentMethod, paymentMethod.isDefault);
            fragmentState.paymentMethods.add(model);

            if (model.isSelected) {
                // If several methods were flagged as default, the last one in the list becomes the
                // selection.
                fragmentState.selected = model;
            }

            // Each eligible method overwrites the activity result, so the last eligible method in
            // the list is the one carried as the PAYMENT_METHOD extra. For example, [A default, B
            // eligible] selects A but sets RESULT_OK with B.
            if (paymentMethod.eligibleForRecoupment) {
                hasRecoupmentPaymentMethod = true;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", paymentMethod);
                getActivity().setResult(AppCompatActivity.RESULT_OK, resultIntent);
            }
        }

        // When no method is eligible, the activity result becomes RESULT_NO_RECOUPMENT with no
        // data.
        if (!hasRecoupmentPaymentMethod) {
            getActivity().setResult(SdkPaymentMethodsActivity.RESULT_NO_RECOUPMENT);
        }

        // A single method with no default is selected automatically. For example, a list of just
        // [C] with no default marks C as selected.
        if (fragmentState.selected == null && fragmentState.paymentMethods.size() == 1) {
            final SdkPaymentMethodViewModel model = fragmentState.paymentMethods.get(0);
            fragmentState.selected = model;
            model.isSelected = true;
        }

        // The listener always hears the outcome, including null when nothing is selected, followed
        // by onInitialLoad.
        if (fragmentState.selected != null) {
            listener.onPaymentMethodSelected(fragmentState.selected.paymentMethod);
        } else {
            listener.onPaymentMethodSelected(null);
        }

        listener.onInitialLoad();
    }

    private void updateState() {
        // Picks between the empty and content states from the adapter. It is called after every
        // insert, removal or full reload.
        if (adapter.isEmpty()) {
            setStateEmpty();
        } else {
            setStateContent();
        }
    }

    /**
     * Each helper passes a MultiStateView state id. Only the empty id is a named constant, because
     * it has to match the provider registration.
     */
    private void setStateLoading() {
        multiStateView.setContentState(1);
    }

    private void setStateContent() {
        multiStateView.setContentState(0);
    }

    private void setStateEmpty() {
        multiStateView.setContentState(MSV_STATE_EMPTY);
    }

    private void setGeneralErrorState() {
        multiStateView.setContentState(3);
    }

    private void setNetworkErrorState() {
        multiStateView.setContentState(2);
    }

    @Override
    public void onDeleteClicked(SdkPaymentMethodView view) {
        // The row is shown as loading, and its view model is saved in fragmentState so that
        // restoration can reissue the delete for the same method.
        final SdkPaymentMethodViewModel viewModel = view.getData();

        adapter.setLoading(viewModel, true);

        fragmentState.pendingDeletePaymentMethod = viewModel;
        KotlinRxUtilsKt.toV1(rxPaymentMethodsStore.delete(viewModel.paymentMethod))
                .toObservable()
                .compose(rxBinder.bind(this, fragmentState.pendingDeletePaymentMethodStateCallbackIdHolder))
                .subscribe(getDeletePaymentMethodObserver(viewModel));
    }

    /**
     * On success, the method is removed by token and the isDefault value from the clicked view
     * model is passed along. API, HTTP and unknown errors clear the row's loading state, and an
     * API error also shows the first error when the list is not empty. Unauthorized responses go
     * to the listener and leave the row loading.
     */
    private Observer<DeletePaymentMethodResponse> getDeletePaymentMethodObserver(final SdkPaymentMethodViewModel viewModel) {
        return new ApiSubscriber<DeletePaymentMethodResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onApiErrors(ApiErrorsResponseApiError apiErrorsResponseApiError, List<ApiError> errors) {
                adapter.setLoading(viewModel, false);

                if (!errors.isEmpty()) {
                    showError(errors.get(0));
                }
            }

            @Override
            public void onUnauthorized(HttpException e, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpException retrofitError, String genericMessage, final String url) {
                adapter.setLoading(viewModel, false);
            }

            @Override
            public void onUnknownError(Throwable t) {
                adapter.setLoading(viewModel, false);
            }

            @Override
            public void onNext(DeletePaymentMethodResponse paymentMethodsResponse) {
                removePaymentMethod(viewModel.paymentMethod.getToken(), viewModel.paymentMethod.isDefault);
            }
        };
    }

    /**
     * Shared by click handling and restoration, so both paths issue the same store request.
     */
    public Observable<Void> setAsDefault(PaymentMethod paymentMethod) {
        return KotlinRxUtilsKt.toV1(rxPaymentMethodsStore.setDefaultPaymentMethod(paymentMethod)).toObservable();
    }

    @Override
    public void onSetAsDefaultClicked(SdkPaymentMethodView view) {
        // Recorded in fragmentState before the request starts, so the completion handler and
        // restoration can both find the target method.
        final SdkPaymentMethodViewModel data = view.getData();
        fragmentState.pendingDefaultPaymentMethod = data;
        adapter.setLoading(data, true);
        setAsDefault(data.paymentMethod)
                .compose(rxBinder.bind(this, fragmentState.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder))
                .subscribe(getSetAsDefaultPaymentMethodSubscriber(data));
    }

    @Override
    public void onChecked(SdkPaymentMethodView view) {
        selectPaymentMethod(view.getData());
    }

    @Override
    public void onEditClicked(final SdkPaymentMethodView view) {
        editPaymentMethod(view, view.getData());
    }

    /**
     * Compares tokens to set isSelected on every row and notifies only the rows that changed. For
     * example, with [A selected, B], selecting B notifies index 0 and index 1. It then stores the
     * item and reports it to the listener.
     */
    public void selectPaymentMethod(SdkPaymentMethodViewModel item) {
        int index = 0;
        for (SdkPaymentMethodViewModel child : fragmentState.paymentMethods) {
            boolean previousValue = child.isSelected;
            child.isSelected = item.paymentMethod.getToken().equals(child.paymentMethod.getToken());

            if (previousValue != child.isSelected) {
                adapter.notifyItemChanged(index);
            }
            index++;
        }
        fragmentState.selected = item;
        listener.onPaymentMethodSelected(item.paymentMethod);
    }

    /**
     * completed marks the pending method as default locally, and onEnd clears the row's loading
     * indicator after the request ends. HTTP and unknown errors show their own messages, while API
     * errors, onNext and onStart do nothing.
     */
    private Observer<Void> getSetAsDefaultPaymentMethodSubscriber(final SdkPaymentMethodViewModel data) {
        return new ApiSubscriber<Void, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onHttpError(HttpException retrofitError, String genericMessage, final String url) {
                showError(getString(R.string.sge_error_network_payment_method_default));
            }

            @Override
            public void onUnauthorized(HttpException e, List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onUnknownError(Throwable t) {
                showError(getString(R.string.sge_error_unknown_payment_method_default));
            }

            @Override
            public void completed() {
                // Reads the method from fragmentState rather than from data. After restoration
                // this is the parcelled copy that the rebuilt request was issued for.
                setPaymentMethodAsDefault(fragmentState.pendingDefaultPaymentMethod.paymentMethod);
            }

            @Override
            public void onEnd() {
                adapter.setLoading(data, false);
            }

            @Override
            public void onApiErrors(ApiErrorsResponseApiError errorsResponse, List<ApiError> errors) {}

            @Override
            public void onNext(Void none) {}

            @Override
            public void onStart() {}
        };
    }

    /**
     * On success, the list is replaced with the server's response, and the first eligible method
     * in it is returned to the calling activity, which then finishes. If none is eligible, the
     * activity stays open with the result that setPaymentMethods chose.
     */
    private Observer<PaymentMethodsResponse> getUpgradeRecoupmentSubscriber() {
        return new ApiSubscriber<PaymentMethodsResponse, ApiErrorsResponseApiError, ApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                setPaymentMethods(paymentMethodsResponse.paymentMethods);

                for (final PaymentMethod paymentMethod : paymentMethodsResponse.paymentMethods) {
                    if (returnRecoupment(paymentMethod)) {
                        break;
                    }
                }
            }

            @Override
            public void onApiErrors(final ApiErrorsResponseApiError bodyAs, final List<ApiError> errors) {
                showError(errors.get(0));
            }

            @Override
            public void onUnauthorized(final HttpException e, final List<ApiError> errors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(final HttpException ex, final String message, final String url) {
                showError(getString(R.string.sge_error_network_issue));
            }

            @Override
            public void onUnknownError(final Throwable t) {
                showError(getString(R.string.sge_error_network_issue));
            }
        };
    }

    /**
     * Every unauthorized response from the four observers ends up here. It does nothing when no
     * listener is set.
     */
    private void handleUnauthorized() {
        if (listener != null) {
            listener.onUserUnauthorized();
        }
    }

    /**
     * Appends the new method as a selected row, notifies its insertion, and updates the state so
     * an empty view switches to content. selectPaymentMethod then deselects the other rows. In
     * RECOUPMENT mode the upgrade flow starts immediately.
     */
    public void addPaymentMethod(PaymentMethod paymentMethod) {
        final List<SdkPaymentMethodViewModel> paymentMethods = fragmentState.paymentMethods;
        final SdkPaymentMethodViewModel model = new SdkPaymentMethodViewModel(paymentMethod, true);

        paymentMethods.add(model);
        adapter.notifyItemInserted(paymentMethods.indexOf(model));
        updateState();
        selectPaymentMethod(model);

        if (getSelectionMode() == SelectionMode.RECOUPMENT) {
            upgradeToRecoupment(paymentMethod);
        }
    }

    /**
     * Replaces the row whose token matches, or appends the method when no row matches, such as
     * after it was deleted elsewhere. The result is then selected, and in RECOUPMENT mode it is
     * upgraded, just as in addPaymentMethod.
     */
    public void editPaymentMethod(PaymentMethod paymentMethod) {
        final List<SdkPaymentMethodViewModel> paymentMethods = fragmentState.paymentMethods;
        final SdkPaymentMethodViewModel model = new SdkPaymentMethodViewModel(paymentMethod, true);
        final int index = Lists.findIndexOf(paymentMethods,
                paymentMethodViewModel -> paymentMethodViewModel.paymentMethod.getToken().equals(paymentMethod.getToken()));

        if (index == -1) {
            paymentMethods.add(model);
            adapter.notifyItemInserted(paymentMethods.indexOf(model));
        } else {
            paymentMethods.set(index, model);
            adapter.notifyItemChanged(index);
        }

        updateState();
        selectPaymentMethod(model);

        if (getSelectionMode() == SelectionMode.RECOUPMENT) {
            upgradeToRecoupment(paymentMethod);
        }
    }

    /**
     * Removes the first row whose token matches, using the iterator so the list can be changed
     * during the loop. It notifies that index and reports the deletion. Removing an eligible or
     * default method reloads the whole list so those flags are fetched again. An unknown token
     * changes nothing.
     */
    public void removePaymentMethod(String token, boolean wasDefault) {
        Iterator<SdkPaymentMethodViewModel> iterator = fragmentState.paymentMethods.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final SdkPaymentMethodViewModel paymentMethodViewModel = iterator.next();
            if (paymentMethodViewModel.paymentMethod.getToken().equals(token)) {
                iterator.remove();
                adapter.notifyItemRemoved(index);
                updateState();
                listener.onPaymentMethodDeleted(paymentMethodViewModel.paymentMethod);

                if (paymentMethodViewModel.paymentMethod.eligibleForRecoupment || wasDefault) {
                    loadPaymentMethods().subscribe(getPaymentMethodsObserver());
                }
                return;
            }
            index++;
        }
    }

    /**
     * Swaps in the new PaymentMethod on the first row with the same token and keeps that row's
     * selection flag. In RECOUPMENT mode an eligible method is returned to the calling activity
     * and the activity finishes. The listener is told about the method even when no row matched.
     */
    public void updatePaymentMethod(PaymentMethod updatedPaymentMethod) {
        int index = 0;
        for (SdkPaymentMethodViewModel paymentMethodViewModel : fragmentState.paymentMethods) {
            if (paymentMethodViewModel.paymentMethod.getToken().equals(updatedPaymentMethod.getToken())) {
                paymentMethodViewModel.paymentMethod = updatedPaymentMethod;
                adapter.notifyItemChanged(index);
                break;
            }
            index++;
        }

        if (getSelectionMode() == SelectionMode.RECOUPMENT) {
            returnRecoupment(updatedPaymentMethod);
        }

        listener.onPaymentMethodSelected(updatedPaymentMethod);
    }

    /**
     * Sets isDefault to true on the row whose token matches and false on every other row,
     * notifying only rows whose flag changed. It changes the PaymentMethod objects inside the view
     * models and leaves isSelected untouched.
     */
    public void setPaymentMethodAsDefault(PaymentMethod defaultPaymentMethod) {
        int index = 0;
        for (SdkPaymentMethodViewModel paymentMethodViewModel : fragmentState.paymentMethods) {
            boolean previousValue = paymentMethodViewModel.paymentMethod.isDefault;
            paymentMethodViewModel.paymentMethod.isDefault = paymentMethodViewModel.paymentMethod.getToken().equals(defaultPaymentMethod.getToken());

            if (previousValue != paymentMethodViewModel.paymentMethod.isDefault) {
                adapter.notifyItemChanged(index);
            }
            index++;
        }
    }

    public boolean hasLoadedPaymentMethods() {
        // Answers from the adapter's item count, not from fragmentState.initialLoad.
        return adapter.getItemCount() > 0;
    }

    /**
     * Constant order matters because newInstance stores ordinals, with RADIO as 0, MANAGEMENT as 1
     * and RECOUPMENT as 2.
     */
    public enum SelectionMode {
        RADIO,
        MANAGEMENT,
        RECOUPMENT,
    }

    /**
     * Fragment state that survives recreation through Parcel. writeToParcel and the Parcel
     * constructor must handle the same fields in the same order, so any new field has to be added
     * to both.
     */
    public static final class PaymentMethodsFragmentState implements Parcelable {
        public RxBinder.StateCallbackIdHolder pendingPaymentMethodsStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder pendingDeletePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();

        /**
         * The list the adapter displays. Every mutation in the fragment goes through this
         * instance.
         */
        public ArrayList<SdkPaymentMethodViewModel> paymentMethods = new ArrayList<>();
        public SdkPaymentMethodViewModel selected;
        /**
         * Targets of the set-default and delete requests in flight, kept so that restoration can
         * rebuild them.
         */
        public SdkPaymentMethodViewModel pendingDefaultPaymentMethod;
        public SdkPaymentMethodViewModel pendingDeletePaymentMethod;
        public RxBinder.StateCallbackIdHolder pendingUpgradePaymentMethodStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        /**
         * Set to true by the list observer after the first load attempt ends, whether it succeeded
         * or failed.
         */
        public boolean initialLoad;
        /**
         * Compared together with authUser by onAuthUserUpdated to decide whether a user emission
         * should reload the list.
         */
        public boolean isFirstUserLoad = true;
        public AuthUser authUser;

        public PaymentMethodsFragmentState() {}

        /**
         * Reads fields in exactly the order writeToParcel writes them; a mismatch would feed one
         * field's bytes to another.
         */
        protected PaymentMethodsFragmentState(@NonNull Parcel in) {
            this.pendingPaymentMethodsStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingDeletePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.paymentMethods = in.createTypedArrayList(SdkPaymentMethodViewModel.CREATOR);
            this.pendingDefaultPaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            this.pendingDeletePaymentMethod = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            this.selected = in.readParcelable(SdkPaymentMethodViewModel.class.getClassLoader());
            // Booleans travel as single bytes, and any non-zero byte reads back as true.
            this.initialLoad = in.readByte() != 0;
            this.pendingUpgradePaymentMethodStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.isFirstUserLoad = in.readByte() != 0;
            this.authUser = in.readParcelable(AuthUser.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeParcelable(this.pendingPaymentMethodsStateCallbackIdHolder, flags);
            dest.writeParcelable(this.pendingSetAsDefaultPaymentMethodStateCallbackIdHolder, flags);
            dest.writeParcelable(this.pendingDeletePaymentMethodStateCallbackIdHolder, flags);
            dest.writeTypedList(this.paymentMethods);
            dest.writeParcelable(this.pendingDefaultPaymentMethod, flags);
            dest.writeParcelable(this.pendingDeletePaymentMethod, flags);
            dest.writeParcelable(this.selected, flags);
            dest.writeByte(this.initialLoad ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.pendingUpgradePaymentMethodStateCallbackIdHolder, flags);
            dest.writeByte(this.isFirstUserLoad ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.authUser, flags);
        }

        /**
         * Rebuilds the state through the Parcel constructor.
         */
        public static final Creator<PaymentMethodsFragmentState> CREATOR = new Creator<PaymentMethodsFragmentState>() {
            @Override
            public PaymentMethodsFragmentState createFromParcel(@NonNull Parcel source) {
                return new PaymentMethodsFragmentState(source);
            }

            @Override
            public PaymentMethodsFragmentState[] newArray(int size) {
                return new PaymentMethodsFragmentState[size];
            }
        };
    }

    /**
     * Implemented by whatever generateFragmentComponent receives, or by the view component it
     * falls back to.
     */
    public interface SdkPaymentMethodsListFragmentComponentProvider {
        SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent();
    }

    /**
     * Host callbacks. setPaymentMethods, selectPaymentMethod, removePaymentMethod and
     * updatePaymentMethod call these without null checks, while the add, edit and unauthorized
     * paths check first.
     */
    public interface SdkPaymentMethodsListFragmentListener {
        void onPaymentMethodSelected(PaymentMethod method);

        void onAddPaymentClicked(View view);

        void onEditPaymentMethodClicked(SdkPaymentMethodView view, PaymentMethod paymentMethod);

        void onPaymentMethodDeleted(PaymentMethod paymentMethod);

        void onUserUnauthorized();

        void onInitialLoad();
    }
}
