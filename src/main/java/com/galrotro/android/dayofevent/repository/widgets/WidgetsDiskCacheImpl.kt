/*
 * Configures the shared event disk cache for widget responses. It supplies the parsing type, reads
 * the event id from each response as its key, and lists and resolves cache files in the widgets
 * cache directory through the file manager. The Gson TypeToken keeps the full generic type for
 * deserialization. A response is cached only when meta.cache is exactly true, so a null meta or a
 * null flag turns caching off.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

class WidgetsDiskCacheImpl constructor(
    private val fileManager: DayOfEventRepositoryFileManager,
    @DayOfEventCache writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter
) : DayOfEventDiskCacheImpl<WidgetsResponse>(
    kClass = WidgetsResponse::class,
    type = object : TypeToken<WidgetsResponse>() {}.type,
    eventId = { response -> response.eventId },
    allFiles = { fileManager.getWidgetsCacheDir().listFiles() },
    getFile = { identifier -> fileManager.getWidgetsCacheFile(identifier) },
    shouldCache = { response -> response.meta?.cache == true },
    writeScheduler = writeScheduler,
    gson = gson,
    crashReporter = crashReporter
), WidgetsDiskCache
