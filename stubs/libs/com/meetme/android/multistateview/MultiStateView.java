// Stand-in for meetme's MultiStateView (not served): a FrameLayout that shows its content or one state
// view at a time, with only the members that the app calls.
package com.meetme.android.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its content (the children declared in the layout, state {@link #STATE_CONTENT}) or the
 * view of one other state: loading, a network error, a general error, or a custom state whose view a
 * registered {@link StateViewProvider} makes. The error views call the tap-to-retry listener when
 * tapped.
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR_NETWORK = 2;
    public static final int STATE_ERROR_GENERAL = 3;

    /**
     * Makes the view of a custom state, once, and prepares it each time before it is shown.
     */
    public interface StateViewProvider<T extends View> {
        T onCreateStateView(Context context, ViewGroup parent, int state);

        void onBeforeViewShown(int state, T view);
    }

    private final SparseArray<StateViewProvider> providers = new SparseArray<>();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnClickListener onTapToRetryClickListener;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerStateViewProvider(int state, StateViewProvider provider) {
        providers.put(state, provider);
    }

    public void setOnTapToRetryClickListener(OnClickListener listener) {
        onTapToRetryClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setContentState(int state) {
        View stateView = null;
        if (state != STATE_CONTENT) {
            stateView = stateViews.get(state);
            if (stateView == null) {
                stateView = createStateView(state);
                stateViews.put(state, stateView);
                addView(stateView);
            }
            StateViewProvider provider = providers.get(state);
            if (provider != null) {
                provider.onBeforeViewShown(state, stateView);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            boolean shown = state == STATE_CONTENT ? !isStateView : child == stateView;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View createStateView(int state) {
        StateViewProvider provider = providers.get(state);
        if (provider != null) {
            return provider.onCreateStateView(getContext(), this, state);
        }
        switch (state) {
            case STATE_LOADING:
                ProgressBar progressBar = new ProgressBar(getContext());
                progressBar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return progressBar;
            case STATE_ERROR_NETWORK:
                return errorView("No connection. Tap to retry.");
            case STATE_ERROR_GENERAL:
                return errorView("Something went wrong. Tap to retry.");
            default:
                throw new IllegalStateException("No state view provider registered for state " + state);
        }
    }

    private View errorView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (onTapToRetryClickListener != null) {
                onTapToRetryClickListener.onClick(this);
            }
        });
        return view;
    }
}
