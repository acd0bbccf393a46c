package com.galrotro.android.dayofevent.ticketsale

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.transfer.awaitUntil
import com.galrotro.android.transfer.views
import org.robolectric.shadows.ShadowDialog

// A sale's steps on the screens as the user takes them, for the tests that sell.

/** Opens the sale screen of the event's ticket group shown on [screen] (Sell), once it has priced the sale ([listText]). */
internal fun SdkOnApiStub.sell(screen: Activity, listText: String) {
    // Sell appears only once the ticket group has loaded. Clicking earlier would find no view.
    check(settle { texts(screen).contains("Sell") })
    click(screen, R.id.view_target_sell)
    // On failure the message lists the screen's texts.
    check(settle { texts(screen).contains(listText) }) { texts(screen) }
}

/** On the payout screens: the seller's details, then the bank option with [routing]'s numbers, confirmed, and used. */
internal fun SdkOnApiStub.addBankPayout(screen: Activity, routing: String) {
    addPayout(screen, "Bank account")
    enterBank(screen, routing)
    usePayout(screen)
}

/** On the payout screens: the seller's details, then the payout option [option] picked. */
internal fun SdkOnApiStub.addPayout(screen: Activity, option: String) {
    tap(screen, "Add a payout method")
    type(screen, R.id.first_name, "Jordan")
    type(screen, R.id.last_name, "Reyes")
    type(screen, R.id.email, "jordan@example.com")
    click(screen, R.id.date_of_birth)
    // DatePicker months are zero-based, so 4 is May and the field must read "May 12, 1990".
    awaitUntil({ ShadowDialog.getLatestDialog() as? DatePickerDialog }) { it != null }!!.apply {
        datePicker.updateDate(1990, 4, 12)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    check(settle { texts(screen).contains("May 12, 1990") })
    type(screen, R.id.address1, "1 Center Court")
    type(screen, R.id.city, "Cleveland")
    type(screen, R.id.state, "OH")
    type(screen, R.id.postal_code, "44115")
    click(screen, R.id.continue_button)
    tap(screen, option)
}

/**
 * Taps [listText] on the sale screen once it has priced the sale with the payout method [payout] (its payout row shows
 * it) and has stopped loading, as the seller waits for it.
 */
internal fun SdkOnApiStub.list(screen: Activity, payout: String, listText: String) {
    fun shown(id: Int) = views(screen.window.decorView).filter { it.id == id && it.isShown }
    // Waits until the payout row names [payout] and the send button is enabled. Until both are
    // true, tapping [listText] could act on a sale that is not ready.
    check(settle { shown(R.id.text_payout_method).any { (it as TextView).text.toString() == payout } && shown(R.id.progress_send_button).any { it.isEnabled } }) { texts(screen) }
    tap(screen, listText)
}

internal fun SdkOnApiStub.usePayout(screen: Activity) {
    check(settle { views(screen.window.decorView).any { it.id == R.id.use_payout_button && it.isShown && it.isEnabled } })
    click(screen, R.id.use_payout_button)
}

internal fun SdkOnApiStub.enterBank(screen: Activity, routing: String) {
    type(screen, R.id.routing_number, routing)
    type(screen, R.id.account_number, "123456789")
    click(screen, R.id.bank_connect)
    // The bank is added only after the dialog showing the routing number is confirmed.
    check(settle { dialogTexts().containsAll(listOf(routing, "Confirm")) })
    dialogTap("Confirm")
}

internal fun dialogTexts() = views(ShadowDialog.getLatestDialog()?.window?.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

internal fun SdkOnApiStub.dialogTap(text: String) {
    check(settle { dialogTexts().contains(text) }) { "no \"$text\" in the dialog: ${dialogTexts()}" }
    // The matching text may sit in a TextView that is not clickable, so the walk goes up to the
    // nearest clickable ancestor. The root gets the click if none is clickable.
    var view: View = views(ShadowDialog.getLatestDialog()!!.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    // Lets the work queued by the tap run before the next step.
    settle { true }
}

/**
 * first throws when no shown view has [id], so a missing target fails the step at once.
 */
internal fun SdkOnApiStub.click(screen: Activity, id: Int) = views(screen.window.decorView).first { it.id == id && it.isShown }.performClick().also { settle { true } }
