/*
 * Adds Kotlin builder-style entry points for the three Epoxy view models: each function creates a
 * fresh generated model, runs the caller's initializer block on it, and adds the result to the
 * receiving ModelCollector.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import com.airbnb.epoxy.ModelCollector

// Generated file to expose a better Kotlin API

inline fun ModelCollector.membershipCardErrorView(
    modelInitializer: MembershipCardErrorViewModelBuilder.() -> Unit,
) {
    add(MembershipCardErrorViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.membershipCardHeaderView(
    modelInitializer: MembershipCardHeaderViewModelBuilder.() -> Unit,
) {
    add(MembershipCardHeaderViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.membershipCardLoadingView(
    modelInitializer: MembershipCardLoadingViewModelBuilder.() -> Unit,
) {
    add(MembershipCardLoadingViewModel_().apply { modelInitializer() })
}
