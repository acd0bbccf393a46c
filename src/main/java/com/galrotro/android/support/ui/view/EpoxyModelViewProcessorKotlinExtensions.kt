/*
 * Kotlin DSL helpers that let an Epoxy ModelCollector create, configure and add models for three
 * support views.
 */
package com.galrotro.android.support.ui.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.contactSupportTopicItemView(modelInitializer: ContactSupportTopicItemViewModelBuilder.() -> Unit) {
    // The initializer runs on the fresh model before it is added, so the props it sets are already
    // in place when the model is collected.
    add(ContactSupportTopicItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.supportContactMethodItemView(modelInitializer: SupportContactMethodItemViewModelBuilder.() -> Unit) {
    add(SupportContactMethodItemViewModel_().apply(modelInitializer))
}

fun ModelCollector.supportLoadingView(modelInitializer: SupportLoadingViewModelBuilder.() -> Unit) {
    add(SupportLoadingViewModel_().apply(modelInitializer))
}
