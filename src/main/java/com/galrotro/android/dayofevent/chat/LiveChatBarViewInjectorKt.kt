/*
 * Finds the view component registered for this Context under the chat bar injector's name, or
 * null.
 */
@file:JvmName("LiveChatBarViewInjectorKt")

package com.galrotro.android.dayofevent.chat

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.getViewInjector() =
    GalroTroDaggerUtils.getViewComponent(this, LiveChatBarViewInjector.COMPONENT_NAME) as LiveChatBarViewInjector?
