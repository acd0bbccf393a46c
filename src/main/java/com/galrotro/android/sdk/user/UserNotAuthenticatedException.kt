package com.galrotro.android.sdk.user

/**
 * Thrown by the SDK's blocking clients when a call needs a signed-in user and there is none.
 */
class UserNotAuthenticatedException : Exception("No user is signed in")
