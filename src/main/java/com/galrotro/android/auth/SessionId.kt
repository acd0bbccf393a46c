package com.galrotro.android.auth

import javax.inject.Qualifier

/**
 * Qualifies the UUID that identifies this run of the SDK in the requests it sends.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionId
