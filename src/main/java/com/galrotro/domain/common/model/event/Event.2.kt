package com.galrotro.domain.common.model.event

import java.util.Date

fun Event.hasImage(): Boolean = primaryPerformer?.hasImage() ?: false

/**
 * Throws if visibleUntilUtc is null; compares against the current device clock.
 */
inline val Event.isExpired : Boolean
  get() = visibleUntilUtc!!.before(Date())
