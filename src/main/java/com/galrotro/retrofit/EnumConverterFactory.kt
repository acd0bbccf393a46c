/*
 * Turns enum values into strings for Retrofit parameters, sending a constant's SerializedName
 * value when it has one and its plain name otherwise.
 */
package com.galrotro.retrofit

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit enum adapter that supports SerializedName
 */
class EnumConverterFactory : Converter.Factory() {
    private val converter = Converter<Enum<*>, String> {
        val c = it.javaClass
        // If no declared field matches, runCatching turns the exception into null and the
        // constant's name is used.
        val field = c.runCatching { getDeclaredField(it.name) }.getOrNull()
        val annotation = field?.getAnnotation(SerializedName::class.java)
        annotation?.value ?: it.name
    }

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return if (Converter.Factory.getRawType(type).isEnum) converter else null
    }
}
