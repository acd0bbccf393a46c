/*
 * Converts sensitive parameter types into strings for Retrofit requests. A ProtectedString sends
 * its wrapped value. An AccessToken becomes an authorization header value on Header parameters and
 * its raw token value on Field parameters. Other types, and an AccessToken with neither
 * annotation, get null so Retrofit falls back to other converters.
 */
package com.galrotro.retrofit

import com.galrotro.api.model.Headers
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.Header

class GalroTroSecureParameterConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return when (type) {
            ProtectedString::class.java -> protectedStringConverter
            AccessToken::class.java -> {
                val annotationClasses = annotations.map { it.annotationClass }
                // Header is checked first, so a parameter carrying both annotations gets the
                // header form.
                if (annotationClasses.contains(Header::class)) {
                    accessTokenHeaderConverter
                } else if (annotationClasses.contains(Field::class)) {
                    accessTokenFieldConverter
                } else {
                    null
                }
            }
            else -> null
        }
    }

    companion object {
        private val protectedStringConverter = Converter<ProtectedString, String> {
            it.value
        }
        private val accessTokenHeaderConverter = Converter<AccessToken, String> {
            Headers.buildGalroTroAuthorizationTokenHeader(it)
        }
        private val accessTokenFieldConverter = Converter<AccessToken, String> {
            it.value.value
        }
    }
}
