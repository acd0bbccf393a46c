// The views of layout sge_tickets_event_tickets_listing_transfer_view, as the
// kotlinx.android.synthetic plugin (not available with this Kotlin) named them on a view holding
// that layout.
package kotlinx.android.synthetic.main.sge_tickets_event_tickets_listing_transfer_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * label, icon, price and description are common names, so importing another layout's extension of
 * the same name makes calls ambiguous. Each access runs findViewById again.
 */
val View.label: TextView get() = findViewById(R.id.label)
val View.icon: ImageView get() = findViewById(R.id.icon)
val View.progressCancel: View get() = findViewById(R.id.progressCancel)
val View.buttonFirst: GalroTroButton get() = findViewById(R.id.buttonFirst)
val View.buttonSecond: GalroTroButton get() = findViewById(R.id.buttonSecond)
val View.price: TextView get() = findViewById(R.id.price)
val View.description: TextView get() = findViewById(R.id.description)
