/*
 * A functional conversion from one model type to another, which may throw ParseException.
 */
package com.galrotro.android.gson.adapter

import java.text.ParseException

public fun interface ModelMapper<From, To> {
  @Throws(ParseException::class)
  public operator fun invoke(from: From): To
}
