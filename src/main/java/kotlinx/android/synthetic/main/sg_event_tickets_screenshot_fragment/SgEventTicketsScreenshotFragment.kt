// The views of layout sg_event_tickets_screenshot_fragment, as the kotlinx.android.synthetic plugin
// (not available with this Kotlin) named them for a fragment showing that layout.
package kotlinx.android.synthetic.main.sg_event_tickets_screenshot_fragment

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galrotro.android.dayofevent.ticketscreenshot.R
import com.galrotro.android.ui.view.DotPagerIndicatorView
import com.meetme.android.multistateview.MultiStateView

/**
 * requireView throws IllegalStateException before onCreateView and after onDestroyView. Every
 * access runs findViewById again with no cache, so keep a local when one view is used repeatedly.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.back_button: ImageView get() = requireView().findViewById(R.id.back_button)
val Fragment.pager: ViewPager get() = requireView().findViewById(R.id.pager)
val Fragment.pager_indicator: DotPagerIndicatorView get() = requireView().findViewById(R.id.pager_indicator)
val Fragment.multi_state_view: MultiStateView get() = requireView().findViewById(R.id.multi_state_view)
