package com.galrotro.android.sdk.network

import javax.inject.Qualifier

/**
 * Qualifies the API client whose calls may take up to a minute, for requests that the server is
 * slow to answer.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LongTimeout
