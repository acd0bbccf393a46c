package com.galrotro.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.StringProvider;
import com.galrotro.android.rx.binder.PauseState;
import com.galrotro.android.rx.binder.PauseStateProvider;
import com.galrotro.android.ui.fragments.ErrorParentViewProvider;
import com.galrotro.android.ui.fragments.FragmentUtils;
import com.galrotro.android.ui.loaders.FragmentLoader;
import com.galrotro.android.ui.loaders.FragmentLoaderCallback;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.domain.common.model.error.ApiError;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Base fragment that keeps its injection component in a loader so it survives configuration
 * changes and reports which kind of creation happened.
 */
public abstract class BaseGalroTroFragment<FragmentState extends Parcelable, FragmentComponent> extends RxFragment implements ActivityProvider, PauseStateProvider, FragmentManager.OnBackStackChangedListener, StringProvider, ComponentProvider, ErrorParentViewProvider {

    private static final int DURATION_ERROR_MESSAGE_MS = 4000;
    private static final String STATE_KEY_SUBCLASS_STATE = "fragment.subclassState";

    protected boolean isFinished;

    @Inject
    public Logger logger;

    /**
     * BehaviorRelay replays the latest pause state to late subscribers and has no value until the
     * first onResume.
     */
    private BehaviorRelay<PauseState> pauseState = BehaviorRelay.create();

    private FragmentLoader<FragmentComponent> loader;
    private boolean wasFragmentComponentNull;
    public FragmentState fragmentState;
    private FragmentCreationState fragmentCreationState;
    private boolean hasTrackedScreenView;

    private boolean isVisibleToUser;

    @CallSuper
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Without this class loader, reading a FragmentState parcelable out of the intent extras
        // can fail to find the class.
        if (activity.getIntent() != null) {
            // allows us to interact with FragmentState in the Intent
            activity.getIntent().setExtrasClassLoader(BaseGalroTroFragment.class.getClassLoader());
        }

        // re-track the screen view when this fragment returns to the top of the back stack
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @CallSuper
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Loader id 0 is shared by every fragment using this loader manager; an existing loader is
        // reused rather than replaced.
        loader = (FragmentLoader<FragmentComponent>) getLoaderManager().initLoader(0, null, new FragmentLoaderCallback<>(getContext()));

        // A null marker means the loader is new, so any saved bundle comes from process death
        // rather than a configuration change.
        wasFragmentComponentNull = (loader.memoryObject == null);

        if (wasFragmentComponentNull) {
            // mark the loader so a later recreation is recognized as a restoration
            loader.memoryObject = new Object();
        }

        Object parentComponent = ComponentProviderUtils.findParentComponent(this);

        // A component kept by the loader is reused; only a new loader builds one from the parent.
        if (loader.fragmentComponent == null) {
            loader.fragmentComponent = generateFragmentComponent(parentComponent);
        }

        // With no own component, the parent component itself must be this fragment's injector.
        if (loader.fragmentComponent == null) {
            if (parentComponent == null) {
                FragmentActivity activity = getActivity();
                String activityName = (activity != null) ? activity.getClass().getCanonicalName() : "null";
                throw new IllegalStateException("parent component was null when fragment component was also null. If you didn't implement "
                        + getClass().getCanonicalName() + "#generateFragmentComponent, you probably expected your host activity (" + activityName + ") to implement your FragmentComponent");
            }

            try {
                //noinspection unchecked -> if this crashes: the parent component isn't your fragments injector
                injectSelf((FragmentComponent) parentComponent);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(parentComponent.getClass().getSimpleName()
                        + " must implement " + getClass().getSimpleName() + "'s injector", e);
            }
        } else {
            injectSelf(loader.fragmentComponent);
        }

        // Runs after injection, so subclass fields are already populated.
        onCreate();

        // A saved bundle wins over createInitialState, which is then never called.
        if (savedInstanceState != null) {
            // try to recover fragment state
            fragmentState = savedInstanceState.getParcelable(STATE_KEY_SUBCLASS_STATE);
        } else {
            fragmentState = createInitialState();
        }

        // New with a bundle is REVIVAL, retained with a bundle is RESTORATION, no bundle is always
        // INITIAL.
        if (savedInstanceState == null) {
            fragmentCreationState = FragmentCreationState.INITIAL;
        } else if (wasFragmentComponentNull) {
            fragmentCreationState = FragmentCreationState.REVIVAL;
        } else {
            fragmentCreationState = FragmentCreationState.RESTORATION;
        }

        // notify subclasses BEFORE createView and super.onCreate() are run
        onBeforeCreateView(fragmentCreationState, savedInstanceState);

        // run RxFragment's work
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return onCreateCustomView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Subclasses see the creation state only once view state is restored.
        onAfterCreateView(fragmentCreationState, savedInstanceState);

        // in case setUserVisibleHint was called before all this took place, re-set it
        if (isVisibleToUser) {
            setUserVisibleHint(true);
        }
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so the hint can be re-applied after the view is restored.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Written before super so the subclass state is in the bundle whatever the superclass
        // adds.
        outState.putParcelable(STATE_KEY_SUBCLASS_STATE, fragmentState);
        super.onSaveInstanceState(outState);
    }

    /**
     * @return true if the hosting activity is finishing - fragment transactions should exit immediately
     */
    protected boolean isActivityFinishing() {
        final Activity activity = getActivity();
        return activity != null && activity.isFinishing();
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public Observable<PauseState> pauseState() {
        return pauseState;
    }

    public Observable<PauseState> pauseStateActual() {
        return pauseState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        logger.v(getClass().getSimpleName(), String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode, data));

        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();

        // Assumes an attached activity while resumed; getActivity is not null-checked.
        if (hasOptionsMenu()) {
            // invalidate the options menu on resume.
            // This is useful when a fragment has menu items to show when it is the top-most fragment, rather than when it is buried
            activity.supportInvalidateOptionsMenu();
        }

        pauseState.accept(PauseState.RESUMED);

        // Guards against tracking twice while the flag is set; hiding, pausing or leaving the top
        // of the back stack clears it.
        if (!hasTrackedScreenView) {
            hasTrackedScreenView = true;
            trackScreenView();
        }
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            this.hasTrackedScreenView = false;
        }
    }

    @Override
    public void onBackStackChanged() {
        // Only a resumed fragment is on top, so only then is a view tracked; otherwise the flag is
        // reset for the next return.
        if (isResumed()) {
            if (!hasTrackedScreenView) {
                hasTrackedScreenView = true;
                trackScreenView();
            }
        } else {
            hasTrackedScreenView = false;
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitted before super.onPause so subscribers react while the fragment is still in a
        // consistent state.
        pauseState.accept(PauseState.PAUSED);
        this.hasTrackedScreenView = false;
        super.onPause();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // Must match the registration in onAttach or the fragment manager keeps a reference to a
        // detached fragment.
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDetach();
    }

    /**
     * Enables the up button and, where supported, removes the action bar elevation
     */
    public void setActionBar(ActionBar bar) {
        bar.setDisplayHomeAsUpEnabled(true);

        // Action bar elevation is only settable from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bar.setElevation(0);
        }
    }

    /**
     * Shows an error message snackbar
     */
    public void showError(final CharSequence message) {
        ViewUtils.makeErrorSnackbar(getSnackbarParentView(), message, DURATION_ERROR_MESSAGE_MS).show();
    }

    public void showError(final @StringRes int message) {
        showError(getString(message));
    }

    public void showError(final ApiError message) {
        FragmentUtils.showError(this, message);
    }

    public void showError(final @StringRes int messageResourceId, final @StringRes int actionResourceId, final View.OnClickListener actionClickListener) {
        FragmentUtils.showError(this, messageResourceId, actionResourceId, actionClickListener);
    }

    public void showError(final ApiError message, final @StringRes int actionResourceId, final View.OnClickListener actionClickListener) {
        FragmentUtils.showError(this, message, actionResourceId, actionClickListener);
    }

    public void showError(final CharSequence message, final CharSequence actionMessage, final View.OnClickListener actionClickListener) {
        FragmentUtils.showError(this, message, actionMessage, actionClickListener);
    }

    @Override
    public View getErrorParentView() {
        return getView();
    }

    /**
     * Allow subclasses to set a specific view that will be used as the root view when creating snackbars.
     * Useful for when multiple views exist in a fragment to interact with
     *
     * @return a custom view, or the fragment's root view by default
     */
    protected View getSnackbarParentView() {
        return getView();
    }

    //region UI utilities
    public void setUpNavigationToolbar(Toolbar toolbar,
                                       @StringRes int titleRes,
                                       View.OnClickListener navigationOnClickListener,
                                       @MenuRes Integer menuRes,
                                       Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        setUpNavigationToolbar(toolbar, getString(titleRes), navigationOnClickListener,
                menuRes, onMenuItemClickListener);
    }

    public void setUpNavigationToolbar(Toolbar toolbar,
                                       CharSequence title,
                                       View.OnClickListener navigationOnClickListener,
                                       @MenuRes Integer menuRes,
                                       Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        toolbar.setNavigationIcon(DrawableUtil.getBackArrowDrawable(toolbar.getContext()));
        // A null listener falls back to onNavigationClick, which subclasses can override.
        toolbar.setNavigationOnClickListener(navigationOnClickListener == null ? (view) -> {
            onNavigationClick();
        } : navigationOnClickListener);

        // An empty or null title leaves any existing toolbar title unchanged.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        // The menu click listener and setUpMenu apply only when a menu resource is given.
        if (menuRes != null) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);

            setUpMenu(toolbar.getMenu());
        }
    }

    protected void setUpMenu(Menu menu) {
        // nop -> subclass this function to make changes
    }

    public void onNavigationClick() {
        // override for custom navigation behavior

        if (isAdded() && isResumed()) {
            getActivity().onBackPressed();
        }
    }
    //endregion

    @Override
    public FragmentComponent getComponent() {
        // Falls back to the activity's component, cast unchecked, and returns null if neither
        // exists.
        return loader.fragmentComponent != null ? loader.fragmentComponent
                : (getActivity() instanceof ComponentProvider ? (FragmentComponent) ((ComponentProvider) getActivity()).getComponent()
                : null);
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * @return the fragment's internal state container
     */
    public FragmentState getState() {
        return fragmentState;
    }

    @Override
    public String resolveString(int stringId) {
        return getString(stringId);
    }

    /**
     * Allows subclasses to provide a default, un-parcelled fragment state.
     * The container will be used to create a fragment's views
     * <p/>
     * If a fragment was persisted/restored, this may not be called, as its state will be restored.
     * This method is still a good place to create initial state for your fragments
     *
     * @return the default fragment state, if your fragment state is moderately simple
     * @see #getState()
     */
    protected FragmentState createInitialState() {
        return null;
    }

    /**
     * Called on fragment creation to inject the fragment (if a component wasn't yet persisted for context).
     *
     * @param component the component used for injection
     */
    protected abstract void injectSelf(FragmentComponent component);

    // region Lifecycle Events
    /**
     * Allows subclasses to build their own component from the parent component.
     * If this returns null, the parent component is used for injection
     */
    protected FragmentComponent generateFragmentComponent(final Object parentComponent) {
        return null;
    }

    /**
     * Called during fragment creation, after injection
     */
    protected void onCreate() {
        // nop
    }

    /**
     * Notification that the fragment is about to recreate its view
     *
     * @param creationState      the type of creation that will be done
     * @param savedInstanceState the bundle passed into onCreate, if any
     */
    protected void onBeforeCreateView(FragmentCreationState creationState, Bundle savedInstanceState) {
        // nop
    }

    /**
     * Notification that the fragment view has been successfully and fully created/restored
     *
     * @param creationState      the type of creation that will be done
     * @param savedInstanceState the bundle passed into onViewStateRestored, if any
     */
    protected void onAfterCreateView(FragmentCreationState creationState, Bundle savedInstanceState) {
        // nop
    }

    protected abstract View onCreateCustomView(final LayoutInflater inflater,
                                               final ViewGroup container,
                                               final Bundle savedInstanceState);

    protected abstract void trackScreenView();
    // endregion

    // region Creation states
    public enum FragmentCreationState {
        /**
         * The fragment was initially created, with no saved state
         */
        INITIAL,

        /**
         * The fragment was recreated from saved state after its loader data was lost
         */
        REVIVAL,

        /**
         * The fragment was recreated from saved state with its loader data still present
         */
        RESTORATION,
    }
    // endregion
}
