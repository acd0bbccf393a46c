// The views of layout sge_tickets_event_tickets_pointer_compact_view, as the kotlinx.android.synthetic
// plugin (not available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sge_tickets_event_tickets_pointer_compact_view.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.widgets.GalroTroTextView

val View.layout_constraint: ConstraintLayout get() = findViewById(R.id.layout_constraint)
val View.view_background: EventTicketsImageBackgroundView get() = findViewById(R.id.view_background)
val View.image_logo_secondary: ImageView get() = findViewById(R.id.image_logo_secondary)
/**
 * text_title_primary and text_title_secondary also exist, on View, for sg_order_status_header in
 * another package with another R. Which one a call uses depends only on the import.
 */
val View.text_title_primary: GalroTroTextView get() = findViewById(R.id.text_title_primary)
val View.text_title_secondary: GalroTroTextView get() = findViewById(R.id.text_title_secondary)
val View.text_datetime: GalroTroTextView get() = findViewById(R.id.text_datetime)
