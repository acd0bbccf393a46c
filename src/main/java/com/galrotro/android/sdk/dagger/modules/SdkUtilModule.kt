/*
 * Provides utilities built on the application context: a permission checker, a resources helper
 * and an id factory. None is scoped, so each injection gets a new instance.
 */
package com.galrotro.android.sdk.dagger.modules

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.utilities.ResourcesHelperImpl
import com.galrotro.identifying.IdFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class SdkUtilModule {

    /**
     * Each check asks the system at call time, so a permission granted or revoked later shows in
     * the next answer.
     */
    @Provides
    fun providePermissionChecker(@Named("application_context") context: Context): PermissionChecker =
        object : PermissionChecker {
            override fun hasCoarseLocation() = granted(Manifest.permission.ACCESS_COARSE_LOCATION)

            override fun hasFineLocation() = granted(Manifest.permission.ACCESS_FINE_LOCATION)

            override fun hasContactsReadPermission() = granted(Manifest.permission.READ_CONTACTS)

            // True only when the context holds the permission; any other result gives false.
            private fun granted(permission: String) =
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    @Provides
    fun provideResourceHelper(@Named("application_context") context: Context): ResourcesHelper = ResourcesHelperImpl(context)

    /**
     * Exposes the graph's IdFactory.Impl under its interface.
     */
    @Provides
    fun providesIdFactory(factory: IdFactory.Impl): IdFactory = factory
}
