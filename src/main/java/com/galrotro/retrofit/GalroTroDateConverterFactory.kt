/*
 * Formats Date parameters for Retrofit URLs and form fields with the shared UTC format from
 * GalroTroApiDates.
 */
package com.galrotro.retrofit

import com.galrotro.api.util.GalroTroApiDates

import java.lang.reflect.Type
import java.util.Date

import retrofit2.Converter
import retrofit2.Retrofit

class GalroTroDateConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Only an exact Date type matches, and other types get null so Retrofit tries its
        // remaining factories.
        return if (type == Date::class.java) CONVERTER else null
    }

    companion object {
        private val CONVERTER = Converter<Date, String> {
            GalroTroApiDates.DATE_FORMAT_UTC.get()!!.format(it)
        }
    }
}
