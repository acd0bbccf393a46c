/*
 * Caches responses as Gson files and mirrors them in an in-memory map published by a relay.
 * Construction reads every file once on the write scheduler to build the first map. Stores wait
 * for that map, write the file on the same scheduler and publish an extended map to observers.
 * Deletion acts on files only.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Stores responses on the disk using Gson and keeps them in memory once read
 */
abstract class DayOfEventDiskCacheImpl<Response : Any>(
  val kClass: KClass<Response>,
  val type: Type,
  val eventId: (Response) -> String,
  val allFiles: () -> Array<File>,
  val getFile: (String) -> File,
  val shouldCache: (response: Response) -> Boolean,
  private val writeScheduler: Scheduler,
  gson: Gson,
  crashReporter: CrashReporter
) : DayOfEventDiskCache<Response> {
  /**
   * Writes use this property, while the initial load uses the constructor argument.
   */
  open val gson: Gson = gson
  open val crashReporter: CrashReporter = crashReporter

  /**
   * Holds no value until the disk read finishes; new subscribers get the latest map at once.
   */
  override val updates: BehaviorRelay<Map<String, Response>> = BehaviorRelay.create()

  init {
    // The constructor's own gson and crash reporter are passed, since a subclass's overrides are
    // not set yet while this runs.
    initMemCache(gson, crashReporter)
  }

  private fun initMemCache(gson: Gson, crashReporter: CrashReporter) {
    // If allFiles throws, updates never gets a value, so callers waiting on firstOrError keep
    // waiting.
    Observable.defer { Observable.fromArray(*allFiles()) }
      .subscribeOn(writeScheduler)
      .observeOn(writeScheduler)
      .flatMapMaybe { file ->
        Maybe
          .fromCallable {
            // Unreadable files are reported and skipped, so the rest still load.
            FileInputStream(file).use { inputStream ->
              InputStreamReader(inputStream).use { inputReader ->
                return@fromCallable gson.fromJson(inputReader, type) as Response
              }
            }
          }
          .doOnError { throwable -> crashReporter.failsafe(throwable) }
          .onErrorComplete()
      }
      .toList()
      .map {
        // When two files give the same id, the later file wins.
        it.associateBy {
          eventId(it)
        }.toMutableMap()
      }
      .subscribe(updates::accept, crashReporter::failsafe)
  }

  override fun storeIfCacheable(response: Response): Single<Response> {
    val id = eventId(response)
    // Waits for the first map. The map published afterwards starts from the relay's latest value,
    // so stores that finish in the meantime are kept.
    return updates.firstOrError()
      // Writes are serialized on the write scheduler
      .observeOn(writeScheduler)
      .flatMap { existingCache ->
        Single
          .fromCallable {
            // Skipped or failed writes still add the response to the map and return it.
            if (shouldCache(response)) {
              val file = getFile(id)
              FileOutputStream(file).use { outputStream ->
                OutputStreamWriter(outputStream).use { outputWriter ->
                  return@fromCallable gson.toJson(response, type, outputWriter)
                }
              }
            }
          }
          .map { existingCache to response }
          .onErrorReturn { existingCache to response }
      }
      .doOnSuccess { (existingCache, _) ->
        updates.accept((updates.value ?: existingCache).plus(eventId(response) to response))
      }
      .map { (_, response) ->
        response
      }
      .subscribeOn(writeScheduler)
  }

  /**
   * Emits this id's entry from each map and skips maps that lack it.
   */
  override fun observeFile(eventId: Long): Observable<Response> =
    updates
      .flatMapMaybe { map ->
        Maybe
          .fromCallable { map[eventId.toString()] }
          .cast(kClass.java)
      }

  /**
   * Also includes responses that were stored with shouldCache false.
   */
  override fun eventIdsOnDisk(): Single<Set<String>> =
    updates.firstOrError()
      .map { it.keys }

  /**
   * Runs up to five deletes at once. The result is true only if every listed file matched; for
   * example, files a and b with the set {a} give false.
   */
  override fun deleteAll(eventIds: Set<String>): Single<Boolean> =
    Observable.defer { Observable.fromArray(*allFiles()) }
      .flatMap(
        { file ->
          Observable.fromCallable {
            if (eventIds.contains(file.nameWithoutExtension)) {
              file.delete()
              true
            } else {
              false
            }
          }
        },
        true,
        5
      )
      .toList()
      .map { results ->
        results.all { didDelete -> didDelete }
      }
      .subscribeOn(writeScheduler)
}
