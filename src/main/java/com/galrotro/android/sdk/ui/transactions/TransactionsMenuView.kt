/*
 * A FrameLayout that inflates its own layout and starts the transactions intent when tapped; both
 * constructors reach the init block, so every construction path runs initialize once.
 */
package com.galrotro.android.sdk.ui.transactions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

public class TransactionsMenuView : FrameLayout {

    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        initialize()
    }

    private fun initialize() {
        inflate(context, R.layout.sge_view_transactions_menu, this)

        // The listener is set on the whole view, so a tap anywhere inside it starts the activity.
        this.setOnClickListener {
            context.startActivity(SdkIntentFactory.getTransactionsIntent(context))
        }
    }
}
