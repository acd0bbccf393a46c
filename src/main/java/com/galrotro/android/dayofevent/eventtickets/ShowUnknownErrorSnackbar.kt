/*
 * Callable action that shows the fragment's error snackbar with the generic unknown-error string.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class ShowUnknownErrorSnackbar(
    private val fragment: EventTicketsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showErrorSnackbar(R.string.sg_error_unknown)
    }
}
