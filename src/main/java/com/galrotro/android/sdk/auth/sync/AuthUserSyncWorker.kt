/*
 * Refreshes the signed-in user's profile in the background. When run, it checks the login state,
 * fetches the extended user record with the current access token, and stores the result back
 * through the auth controller. The companion builds a uniquely named one-shot request that needs a
 * network connection. The Injector interface lets a dependency graph fill the two injected fields
 * before run is called.
 */
package com.galrotro.android.sdk.auth.sync

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.LifecycleBoundWorkerUtils
import com.galrotro.android.work.UniqueOneTime

import javax.inject.Inject

class AuthUserSyncWorker(
    context: Context,
    workParams: WorkerParameters
) : LifecycleBoundWorker<AuthUserSyncWorker.Injector>(context, workParams, Injector.COMPONENT_NAME) {
    companion object {
        private val UNIQUE_NAME = LifecycleBoundWorkerUtils.scopedUniqueName<AuthUserSyncWorker>()

        @JvmStatic
        fun forResumeSync(): UniqueOneTime {
            return UniqueOneTime(
                UNIQUE_NAME,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(AuthUserSyncWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }
    }

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var coreGalroTroApi: CoreGalroTroApi

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun run(): Result {
        if (!authController.isLoggedIn()) {
            // A logged-out user is not an error: the job ends as a success without making any
            // network call.
            return Result.success()
        }

        return try {
            val accessToken = authController.accessToken
                ?: throw IllegalArgumentException("user is logged in but access token is null? bail")

            coreGalroTroApi.meExtended(accessToken)
                .toObservable()
                .takeUntilStopped()
                .blockingFirst()
                .let {
                    authController.setUpdatedUser(it)

                    Result.success()
                }
        } catch (throwable: Throwable) {
            // No retry, so nothing gets fetched in the background
            Result.failure()
        }
    }

    interface Injector {
        fun inject(worker: AuthUserSyncWorker)

        companion object {
            @JvmField
            val COMPONENT_NAME: String = Injector::class.java.canonicalName!!
        }
    }
}
