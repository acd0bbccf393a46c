/*
 * Parses an HttpException's error body JSON into the given class, returning null on any failure.
 */
@file:JvmName("GalroTroGsonUtilsKt")

package com.galrotro.android.gson

import retrofit2.HttpException

fun <T> HttpException.getBodyAs(clazz: Class<T>?): T? = kotlin.runCatching {
  GalroTroGson.standardGson.fromJson(response()?.errorBody()?.string(), clazz)
}.getOrNull()
