/*
 * Inflates a layout into a view group, then fetches the generic list view injector from its
 * context's view component.
 */
@file:JvmName("GenericListWidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets.genericlist

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(layoutId: Int): GenericListWidgetViewInjector {
  View.inflate(context, layoutId, this)
  return context.viewInjector
}

/**
 * The cast fails with a ClassCastException if the component returned for this name is not this
 * injector.
 */
val Context.viewInjector: GenericListWidgetViewInjector
  get() = (GalroTroDaggerUtils.getViewComponent(
    this,
    GenericListWidgetViewInjector.COMPONENT_NAME
  ) as GenericListWidgetViewInjector)
