/*
 * Adds a BottomSheetTitleViewModel_ to an Epoxy ModelCollector after the caller's block has
 * configured it.
 */
package com.galrotro.android.support.ui

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bottomSheetTitleView(modelInitializer: BottomSheetTitleViewModelBuilder.() -> Unit) {
    add(BottomSheetTitleViewModel_().apply { modelInitializer() })
}
