package com.galrotro.android.work

import androidx.work.WorkInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

/**
 * Schedules and cancels the SDK's background work; each call completes once WorkManager has taken
 * the operation in.
 */
public interface GalroTroWorkManager {
    public fun enqueue(request: GalroTroWorkRequest): Completable

    /**
     * Emits the WorkInfo of every request that carries [tag], or an empty list when none does.
     */
    public fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>>

    public fun cancel(request: GalroTroUniqueWorkRequest): Completable

    public fun cancelWorkByUniqueName(name: String): Completable

    /**
     * [id] is the id of the underlying WorkRequest.
     */
    public fun cancelWorkById(id: UUID): Completable
}
