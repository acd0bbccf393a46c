/*
 * Makes PrefetchManagerImpl the graph's PrefetchManager, one per component; @Binds creates
 * nothing, so the graph must know how to build the implementation.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class SdkPrefetchManagerModule {
    @Binds
    @Singleton
    abstract fun bindPrefetchManager(prefetchManager: PrefetchManagerImpl): PrefetchManager
}
