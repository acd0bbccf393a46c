package com.galrotro.android.ui.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment

public open class FitsSystemWindowsNavHostFragment : NavHostFragment() {

    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // record the fragment id as activityId here, and set the fragment view
        // (CoordinatorLayout) id to that activityId.
        val activityId = id
        // Replaces the NavHostFragment view with a bare CoordinatorLayout, so the super call is
        // skipped on purpose and the lint warning is suppressed.
        return CoordinatorLayout(inflater.context)
            .apply {
                // Lets the layout apply window insets instead of drawing under the system bars.
                fitsSystemWindows = true
                // The view takes the fragment's own id, as the existing comment describes.
                id = activityId
            }
    }
}
