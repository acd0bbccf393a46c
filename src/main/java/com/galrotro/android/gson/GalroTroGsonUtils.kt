/*
 * Interprets Retrofit HttpExceptions found anywhere in a throwable's cause chain. Each method
 * walks the chain to the first HttpException and parses its error body with getBodyAs. The result
 * is then either a check for an invalid access token among the errors, a routing of the failure to
 * one of an ApiErrorDelegate's four callbacks, or the parsed body itself. Parse failures are
 * swallowed and treated as having no body.
 */
package com.galrotro.android.gson

import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

@Deprecated(
  message = "Legacy code.",
  replaceWith = ReplaceWith(expression = "GalroTroApiFailureMapper", "com.galrotro.data.mapper.error.GalroTroApiFailureMapper")
)
object GalroTroGsonUtils {
  @JvmStatic
  fun <ErrorBodyT, ErrorT> isUnauthorized(
    throwable: Throwable,
    clazz: Class<out ErrorBodyT>?
  ): Boolean
    where ErrorBodyT : ApiErrorProvider<out ErrorT>, ErrorT : ApiErrorClass {
    // Only the first HttpException in the chain counts; with no such exception the result is
    // false.
    var exception: Throwable? = throwable
    while (exception != null) {
      if (exception is HttpException) {
        val errorBody = try {
          exception.getBodyAs(clazz)?.let { apiErrorProvider ->
            ApiUtils.filterNulls(apiErrorProvider.errors)
          }
        } catch (ignored: Exception) {
          null
        }

        return ApiUtils.containsInvalidAccessToken(errorBody)
      }
      exception = exception.cause
    }
    return false
  }

  @JvmStatic
  fun <ErrorBodyT, ErrorT> delegateException(
    e: Throwable,
    clazz: Class<out ErrorBodyT>?,
    delegate: ApiErrorDelegate<ErrorBodyT, ErrorT>
  ) where ErrorBodyT : ApiErrorProvider<out ErrorT>, ErrorT : ApiErrorClass {
    var exception: Throwable? = e
    while (exception != null) {
      if (exception is HttpException) {
        val errorBody =
          @Suppress("kotlin:S6611")
          try {
          exception.getBodyAs(clazz)
        } catch (ignored: Exception) {
          null
        }

        val apiErrors = errorBody?.let { ApiUtils.filterNulls(it.errors) }

        // Order matters: a body with no non-null errors goes to onHttpError, with an empty string
        // as its third argument, before the token check, so onUnauthorized and onApiErrors only
        // ever receive a non-empty list.
        if (errorBody == null || apiErrors.isNullOrEmpty()) {
          delegate.onHttpError(exception, exception.message(), "")
        } else if (ApiUtils.containsInvalidAccessToken(apiErrors)) {
          delegate.onUnauthorized(exception, apiErrors)
        } else {
          delegate.onApiErrors(errorBody, apiErrors)
        }
        return
      }
      exception = exception.cause
    }
    // Reached only when no cause is an HttpException; the original throwable is passed, not the
    // last cause.
    delegate.onUnknownError(e)
  }

  /**
   * Attempt to parse an [ErrorBody] from a [Throwable].
   *
   * @param e Throwable which should be, or be caused by, a [HttpException]
   */
  fun <ErrorBody> getErrorBody(e: Throwable, clazz: Class<out ErrorBody>): ErrorBody?
    where ErrorBody : ApiErrorProvider<*> {
    var exception: Throwable? = e
    while (exception != null) {
      if (exception is HttpException) {
        @Suppress("kotlin:S6611")
        val errorBody = try {
          exception.getBodyAs(clazz)
        } catch (ignored: Exception) {
          null
        }

        // A parse failure also yields null here, and later causes are not tried.
        return errorBody
      }
      exception = exception.cause
    }
    return null
  }
}
