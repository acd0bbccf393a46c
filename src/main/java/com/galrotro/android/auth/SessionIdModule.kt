/*
 * Provides a random UUID under the SessionId qualifier, created once per Dagger component because
 * of Singleton.
 */
package com.galrotro.android.auth

import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton

@Module
object SessionIdModule {

    @Provides
    @Singleton
    @SessionId
    fun provideSessionId(): UUID {
        return UUID.randomUUID()
    }
}
