/*
 * Base for error modules that read an optional parsed error body through errorBodyDelegate, which
 * the subclasses call inside onError.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

abstract class ErrorBodyConsumingModule<T, ErrorBody : ApiErrorProvider<out ApiError>> internal constructor(
    internal val errorBodyDelegate: () -> ErrorBody?
) : ErrorModule<T>()
