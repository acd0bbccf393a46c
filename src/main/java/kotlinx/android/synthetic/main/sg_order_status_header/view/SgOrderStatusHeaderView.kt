// The views of layout sg_order_status_header, as the kotlinx.android.synthetic plugin (not
// available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sg_order_status_header.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * Each property calls findViewById on every read and searches this view's subtree again, so read
 * it once into a local variable when it is used repeatedly.
 */
val View.view_click_target: View get() = findViewById(R.id.view_click_target)
val View.recycler_important_items: RecyclerView get() = findViewById(R.id.recycler_important_items)
val View.image_status: ImageView get() = findViewById(R.id.image_status)
/**
 * The result is cast to the declared type GalroTroTextView; if the layout holds a view of another
 * class under this id, reading the property throws ClassCastException.
 */
val View.text_status: GalroTroTextView get() = findViewById(R.id.text_status)
val View.text_title_primary: GalroTroTextView get() = findViewById(R.id.text_title_primary)
val View.text_title_secondary: GalroTroTextView get() = findViewById(R.id.text_title_secondary)
val View.text_message_primary: GalroTroTextView get() = findViewById(R.id.text_message_primary)
val View.text_message_secondary: GalroTroTextView get() = findViewById(R.id.text_message_secondary)
val View.image_details: ImageView get() = findViewById(R.id.image_details)
val View.view_divider_open: View get() = findViewById(R.id.view_divider_open)
