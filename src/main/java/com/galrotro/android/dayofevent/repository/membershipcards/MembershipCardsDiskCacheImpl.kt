/*
 * Sets up the shared day-of-event disk cache for membership card responses. Each response is keyed
 * by its meta cache key, entries are listed from the membership cards cache directory, and files
 * are looked up through the file manager.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

/**
 * The constructor only forwards arguments to DayOfEventDiskCacheImpl. The anonymous TypeToken
 * keeps the full generic response type for Gson, and the always-true lambda is passed unchanged.
 */
class MembershipCardsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter
) : DayOfEventDiskCacheImpl<MembershipCardsResponse>(
    MembershipCardsResponse::class,
    object : TypeToken<MembershipCardsResponse>() {}.type,
    { it.meta.cacheKey },
    { fileManager.getMembershipCardsCacheDir().listFiles() },
    fileManager::getMembershipCardsCacheFile,
    { true },
    writeScheduler,
    gson,
    crashReporter
), MembershipCardsDiskCache
