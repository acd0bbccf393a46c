// The views of layout sge_tickets_event_tickets_card_recycler_view, as the kotlinx.android.synthetic
// plugin (not available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sge_tickets_event_tickets_card_recycler_view.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.eventtickets.R

/**
 * Generic names like recycler_view clash easily with other layouts' extensions, so import from
 * this package explicitly.
 */
val View.headline_text: TextView get() = findViewById(R.id.headline_text)
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
