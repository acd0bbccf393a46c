// The views of layout sg_tickets_carousel_fragment, as the kotlinx.android.synthetic plugin (not
// available with this Kotlin) named them for a fragment showing that layout.
package kotlinx.android.synthetic.main.sg_tickets_carousel_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * Each getter calls requireView, so use these only while the fragment's view exists; every access
 * searches the hierarchy again.
 */
val Fragment.recycler_tickets: RecyclerView get() = requireView().findViewById(R.id.recycler_tickets)
val Fragment.view_sell_send_bar: TicketsSellSendBarView get() = requireView().findViewById(R.id.view_sell_send_bar)
val Fragment.event_info: GalroTroTextView get() = requireView().findViewById(R.id.event_info)
val Fragment.date: GalroTroTextView get() = requireView().findViewById(R.id.date)
