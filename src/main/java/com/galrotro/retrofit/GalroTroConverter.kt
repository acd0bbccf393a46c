/*
 * Picks one of two Gson-backed Retrofit converters for each service method. The default is built
 * from the standard Gson. The other also registers a LenientTypeAdapterFactory. A Lenient
 * annotation on the method selects the lenient one for both response and request bodies. Retrofit
 * asks once per method when it builds the converter, and the chosen factory then does all the JSON
 * reading and writing.
 */
package com.galrotro.retrofit

import com.galrotro.android.gson.Lenient
import com.galrotro.android.gson.LenientTypeAdapterFactory
import com.galrotro.android.gson.GalroTroGson

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GalroTroConverter(
    private val defaultConverter: GsonConverterFactory = GsonConverterFactory.create(GalroTroGson.standardGson),
    private val lenientConverter: GsonConverterFactory = GsonConverterFactory.create(GalroTroGson.getBaseGsonBuilder()
        .registerTypeAdapterFactory(LenientTypeAdapterFactory())
        .create())
) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        var isLenient = false
        // responseBodyConverter method passes annotations on the
        // method to which the return type belongs.
        for (i in annotations.indices) {
            // Only the exact Lenient annotation class matches, and the first match ends the loop.
            if (annotations[i].annotationClass == Lenient::class) {
                isLenient = true
                break
            }
        }
        val converter = if (isLenient) lenientConverter else defaultConverter
        return converter.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        var isLenient = false
        // Only method annotations are checked, so Lenient placed on the body parameter alone
        // leaves the default converter in use.
        for (i in methodAnnotations.indices) {
            if (methodAnnotations[i].annotationClass == Lenient::class) {
                isLenient = true
                break
            }
        }
        val converter = if (isLenient) lenientConverter else defaultConverter
        return converter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
