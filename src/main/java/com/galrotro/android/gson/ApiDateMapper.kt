/*
 * Converts between Date and the API's second-precision UTC timestamp text, keeping one
 * SimpleDateFormat per thread because that class is not thread-safe.
 */
package com.galrotro.android.gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public object ApiDateMapper {
  public val DATE_FORMAT_UTC: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
      val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
      format.timeZone = TimeZone.getTimeZone("UTC")
      return format
    }
  }

  /**
   * Throws ParseException when the text does not begin with that pattern.
   */
  @Throws(ParseException::class)
  public fun toDate(dateUtc: String): Date = DATE_FORMAT_UTC.get().parse(dateUtc)

  public fun toApiString(date: Date): String = DATE_FORMAT_UTC.get().format(date)
}
