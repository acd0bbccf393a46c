/*
 * Represents one error returned by the API: a numeric code, a general message, and optional short,
 * verbose and hint variants, plus category and parameter kept as the raw strings the API sent.
 * Gson fills the fields by name, and the snake_case keys are mapped through SerializedName. The
 * typed category and parameter are looked up on each call through the enums' fromString. Builder
 * is the way to set the private fields from outside. writeToParcel and CREATOR handle the same
 * seven fields in the same fixed order.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiError(
    /**
     * Be aware that there are a set information about an error, the API provides
     * multiples descriptions, in case there are expectations that one version of description
     * may be empty or null
     */
    var code: Int = 0,
    /**
     * General description of the error
     */
    var message: String? = null,
    /**
     * Short description of the error
     */
    @SerializedName(value = "short_message")
    private var shortMessage: String? = null,
    /**
     * More detailed description of the error
     */
    @SerializedName(value = "verbose_message")
    private var verboseMessage: String? = null,
    /**
     * Message suggestion to recover user from error
     */
    @SerializedName(value = "hint_message")
    private var hintMessage: String? = null,

    private var category: String? = null,
    private var parameter: String? = null
) : Parcelable, ApiErrorClass {

    /**
     * The code is resolved on every call, so changing code afterwards changes the result.
     */
    override fun getErrorCode(): ErrorCode = ErrorCode.fromCode(code)
    /**
     * The parameter and the category just below come back null when the raw string is null or
     * matches no constant's apiValue.
     */
    override fun getParameter() = ApiErrorParameter.fromString(parameter)
    override fun getCategory() = ApiErrorCategory.fromString(category)

    /**
     * These three getters fall back to message when the variant is null or empty. For example,
     * shortMessage "" with message "Card declined" gives "Card declined". If both are null, the
     * result is null.
     */
    val shortMessageOrMessageIfEmpty: String? get() = if (shortMessage.isNullOrEmpty()) message else shortMessage
    val verboseMessageOrMessageIfEmpty: String? get() = if (verboseMessage.isNullOrEmpty()) message else verboseMessage
    val hintMessageOrMessageIfEmpty: String? get() = if (hintMessage.isNullOrEmpty()) message else hintMessage

    /**
     * Kotlin lets a nested class write the outer class's private fields, so this is the way to set
     * shortMessage, category and the others after construction.
     */
    class Builder {

        /**
         * build returns this same instance, so setter calls made after build change the object
         * that was already handed out.
         */
        private val apiError: ApiError

        constructor(code: Int, message: String?) {
            this.apiError = ApiError()
            this.apiError.code = code
            this.apiError.message = message
        }

        constructor(errorCode: ErrorCode, message: String?) {
            this.apiError = ApiError()
            this.apiError.code = errorCode.code
            this.apiError.message = message
        }

        /**
         * Copies all seven fields into a new ApiError, so later setters leave the source object
         * unchanged.
         */
        constructor(apiError: ApiError) {
            this.apiError = ApiError()
            this.apiError.code = apiError.code
            this.apiError.message = apiError.message
            this.apiError.shortMessage = apiError.shortMessage
            this.apiError.verboseMessage = apiError.verboseMessage
            this.apiError.hintMessage = apiError.hintMessage
            this.apiError.category = apiError.category
            this.apiError.parameter = apiError.parameter
        }

        fun setShortMessage(shortMessage: String?): Builder {
            apiError.shortMessage = shortMessage
            return this
        }

        fun setVerboseMessage(verboseMessage: String?): Builder {
            apiError.verboseMessage = verboseMessage
            return this
        }

        fun setHintMessage(hintMessage: String?): Builder {
            apiError.hintMessage = hintMessage
            return this
        }

        fun setCategory(category: String?): Builder {
            apiError.category = category
            return this
        }

        /**
         * Stores the constant's apiValue, so getCategory maps it back to the same constant.
         */
        fun setCategory(apiErrorCategory: ApiErrorCategory): Builder {
            apiError.category = apiErrorCategory.apiValue
            return this
        }

        fun setParameter(parameter: String?): Builder {
            apiError.parameter = parameter
            return this
        }

        /**
         * As with the category overload, the apiValue is stored so that getParameter maps it back
         * to the same constant.
         */
        fun setParameter(apiErrorParameter: ApiErrorParameter): Builder {
            apiError.parameter = apiErrorParameter.apiValue
            return this
        }

        fun build() = apiError

    }

    companion object CREATOR : Parcelable.Creator<ApiError> {

        /**
         * Reads the values in the order writeToParcel writes them. The positional arguments follow
         * the constructor's order: code, message, short, verbose, hint, category, parameter.
         */
        override fun createFromParcel(parcel: Parcel): ApiError = ApiError(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    /**
     * This order must stay identical to createFromParcel, because parcels carry no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
        out.writeString(shortMessage)
        out.writeString(verboseMessage)
        out.writeString(hintMessage)
        out.writeString(category)
        out.writeString(parameter)
    }

}
