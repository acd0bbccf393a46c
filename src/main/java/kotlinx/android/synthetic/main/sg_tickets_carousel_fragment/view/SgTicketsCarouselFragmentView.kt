// The views of layout sg_tickets_carousel_fragment, as the kotlinx.android.synthetic plugin (not
// available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sg_tickets_carousel_fragment.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketscarousel.R

/**
 * Same id as the Fragment extension, for code that holds the layout's view instead.
 */
val View.recycler_tickets: RecyclerView get() = findViewById(R.id.recycler_tickets)
