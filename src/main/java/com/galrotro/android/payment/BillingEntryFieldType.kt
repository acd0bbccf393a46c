/*
 * Describes each billing-address entry field as a parcelable singleton that pairs a string key
 * with a layout resource and three view ids. One object tells both which layout to inflate and
 * which views inside it to look up.
 */
package com.galrotro.android.payment

import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.galrotro.android.payment.mvp.R
import kotlinx.parcelize.Parcelize

/**
 * Each of the eight types has its own name key; viewIdRes and containerRes are the same id for
 * every type except FirstName and LastName.
 */
sealed class BillingEntryFieldType(
        val name: String,
        @LayoutRes val layoutRes: Int,
        @IdRes val viewIdRes: Int,
        @IdRes val containerRes: Int,
        @IdRes val textRes: Int
) : Parcelable {
    /**
     * FirstName and LastName share one layout and one outer view id (the name container), so both
     * come from a single inflated layout and differ only in their wrap and text ids.
     */
    @Parcelize
    object FirstName : BillingEntryFieldType(
            "first_name",
            R.layout.sge_layout_billing_address_first_name_last_name,
            R.id.sge_name_container,
            R.id.sge_first_name_wrap,
            R.id.sge_first_name
    )

    @Parcelize
    object LastName : BillingEntryFieldType(
            "last_name",
            R.layout.sge_layout_billing_address_first_name_last_name,
            R.id.sge_name_container,
            R.id.sge_last_name_wrap,
            R.id.sge_last_name
    )

    /**
     * From here on, each type has its own layout and passes its wrap id as both the view id and
     * the container id.
     */
    @Parcelize
    object Address1 : BillingEntryFieldType(
            "address1",
            R.layout.sge_layout_billing_address_address_1,
            R.id.sge_address1_wrap,
            R.id.sge_address1_wrap,
            R.id.sge_address1
    )

    @Parcelize
    object Address2 : BillingEntryFieldType(
            "address2",
            R.layout.sge_layout_billing_address_address_2,
            R.id.sge_address2_wrap,
            R.id.sge_address2_wrap,
            R.id.sge_address2
    )

    @Parcelize
    object City : BillingEntryFieldType(
            "city",
            R.layout.sge_layout_billing_address_city,
            R.id.sge_city_wrap,
            R.id.sge_city_wrap,
            R.id.sge_city
    )

    @Parcelize
    object State : BillingEntryFieldType(
            "state",
            R.layout.sge_layout_billing_address_state,
            R.id.sge_state_wrap,
            R.id.sge_state_wrap,
            R.id.sge_state
    )

    @Parcelize
    object Zip : BillingEntryFieldType(
            "zip",
            R.layout.sge_layout_billing_address_zip,
            R.id.sge_zip_wrap,
            R.id.sge_zip_wrap,
            R.id.sge_zip
    )

    @Parcelize
    object Country : BillingEntryFieldType(
            "country",
            R.layout.sge_layout_billing_address_country,
            R.id.sge_country_wrap,
            R.id.sge_country_wrap,
            R.id.sge_country
    )
}
