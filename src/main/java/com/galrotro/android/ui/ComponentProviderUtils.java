package com.galrotro.android.ui;

import androidx.fragment.app.Fragment;

public class ComponentProviderUtils {

    /**
     * Search order: the fragment itself and its ancestors, then the host, then the activity; the
     * first non-null component wins.
     */
    static <T> T findParentComponent(Fragment fragment) {
        // search all parent fragments for a component
        final T parentFragmentComponent = findParentFragmentComponent(fragment);
        if (parentFragmentComponent != null) {
            return parentFragmentComponent;
        }

        // otherwise ask the fragment's host
        final Object parentFragment = fragment.getHost();
        // The host is usually the activity, so this step and the last often query the same object.
        final T parentFragmentHostComponent = componentOf(parentFragment);
        if (parentFragmentHostComponent != null) {
            return parentFragmentHostComponent;
        }

        // if that didn't work, try to use activity as injector
        return componentOf(fragment.getActivity());
    }

    private static <T> T findParentFragmentComponent(final Fragment rootFragment) {
        Fragment fragment = rootFragment;
        // The walk starts at the fragment itself, so a fragment that provides a component finds
        // its own.
        while (fragment != null) {

            final T parentFragmentComponent = componentOf(fragment);
            if (parentFragmentComponent != null) {
                return parentFragmentComponent;
            }

            fragment = fragment.getParentFragment();
        }
        return null;
    }

    private static <T> T componentOf(Object object) {
        // Any exception from getComponent, including a failed cast, yields null so the search goes
        // on.
        try {
            if (object instanceof ComponentProvider) {
                return (T) ((ComponentProvider) object).getComponent();
            }
        } catch (Exception e) {
            // a failing provider is treated as having no component
        }

        return null;
    }
}
