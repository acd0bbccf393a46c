/*
 * Binds the shared day-of-event disk cache to EventTicketsResponse. The lambdas tell the base
 * class how to read an event id from a response, list every file in the event tickets cache
 * directory, find the file for one id, and decide whether a response is cached. Gson and the
 * TypeToken type handle serialization.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

/**
 * shouldCache compares with true, so a null meta or a null cache flag both mean the response is
 * not cached.
 */
public class EventTicketsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache writeScheduler: Scheduler,
    public override val gson: Gson,
    public override val crashReporter: CrashReporter
) :
    DayOfEventDiskCacheImpl<EventTicketsResponse>(
        kClass = EventTicketsResponse::class,
        type = object : TypeToken<EventTicketsResponse>() {}.type,
        eventId = { it.eventId },
        allFiles = { fileManager.getEventTicketsCacheDir().listFiles() },
        getFile = { id -> fileManager.getEventTicketsCacheFile(id) },
        shouldCache = { response -> response.meta?.cache == true },
        writeScheduler = writeScheduler,
        gson = gson,
        crashReporter = crashReporter
    ),
    EventTicketsDiskCache
