// The views of layout sg_order_status_multiple_parent, as the kotlinx.android.synthetic plugin (not
// available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sg_order_status_multiple_parent.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.orderstatus.R

/**
 * Searched again on each access; the receiver must be the layout's root or an ancestor.
 */
val View.recycler_order_statuses: RecyclerView get() = findViewById(R.id.recycler_order_statuses)
