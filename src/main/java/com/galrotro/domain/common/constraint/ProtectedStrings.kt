package com.galrotro.domain.common.constraint

/**
 * True when there is a protected value and it is not empty.
 */
val ProtectedString?.isNotNullOrEmpty: Boolean
    get() = !this?.value.isNullOrEmpty()
