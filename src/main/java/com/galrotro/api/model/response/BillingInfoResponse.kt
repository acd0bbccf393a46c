package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Billing info response: the fields of the billing form for a country.
 *
 * @property fields the fields of the form
 */
@Parcelize
data class BillingInfoResponse(
    @JvmField val country: String,
    @JvmField val fields: List<BillingInfoField>
) : Parcelable {
    /**
     * Types nested in a companion object are reached through Companion, as in
     * BillingInfoResponse.Companion.BillingInfoField, so moving them changes every import.
     */
    companion object {
        /**
         * Contains the data for each field in the form.
         *
         * @property required whether the field is required
         * @property name the name of the field
         * @property label the label shown for the field
         * @property type describes whether it is an options field or a text field
         * @property options the options of an options field, otherwise null
         * @property validators the validators of the field, if any
         */
        @Parcelize
        data class BillingInfoField(
            @JvmField val required: Boolean,
            @JvmField val name: String,
            @JvmField val label: String,
            @JvmField val type: BillingInfoFieldType,
            @JvmField val options: List<BillingInfoFieldOption>? = null,
            @JvmField val validators: List<BillingInfoFieldValidator>? = null
        ) : Parcelable {
            companion object {
                enum class BillingInfoFieldType {
                    /**
                     * Gson matches the JSON string "options", not the constant name, so the
                     * constant can be renamed but the string must stay as sent.
                     */
                    @SerializedName("options")
                    OPTIONS,

                    /**
                     * Same rule as above: the wire value is "text".
                     */
                    @SerializedName("text")
                    TEXT;
                }

                /**
                 * An option of an options field.
                 *
                 * @property value value of the option
                 * @property label label of the option
                 * @property shortLabel shorter version of the label
                 */
                @Parcelize
                data class BillingInfoFieldOption(
                    @JvmField val value: String,
                    @JvmField val label: String,
                    @SerializedName("short_label")
                    @JvmField val shortLabel: String
                ) : Parcelable

                /**
                 * A rule checked against the field's input, with the message shown when it fails;
                 * errorMessage is read from "error_message".
                 */
                @Parcelize
                data class BillingInfoFieldValidator(
                    val type: BillingInfoFieldValidatorType,
                    val data: BillingInfoFieldValidatorData,
                    @SerializedName("error_message")
                    val errorMessage: String
                ) : Parcelable {
                    companion object {
                        enum class BillingInfoFieldValidatorType {
                            /**
                             * Regular expression is the only validator type this enum can parse.
                             */
                            @SerializedName("regexp")
                            REGEXP;
                        }

                        /**
                         * With no SerializedName here, the JSON key must be exactly "java", so
                         * renaming this property breaks parsing.
                         */
                        @Parcelize
                        data class BillingInfoFieldValidatorData(
                            val java: String
                        ) : Parcelable
                    }
                }
            }
        }
    }
}
