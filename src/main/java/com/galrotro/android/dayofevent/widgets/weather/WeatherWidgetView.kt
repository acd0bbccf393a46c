/*
 * Fills a weather widget's layout from a Weather model. The constructor inflates the layout once,
 * and onChanged reads weather.data to set the icon, the title, the temperatures, the summary, up
 * to four hourly slots and the rain graph. The weather property must be assigned before onChanged
 * is called. Each call looks views up by id and sets every section's visibility in both branches,
 * so a call with fewer hourly entries hides the slots that an earlier call had filled.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.TempUnit
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.setImageResourceOrGone
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper

internal class WeatherWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var widgetData: WidgetData
    override val shouldSetPadding: Boolean = false
    override var shouldSetBottomMargin: Boolean = false

    /**
     * onChanged reads this first, so it must be set before each call; otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var weather: Weather

    init {
        inflate(context, R.layout.sg_widgets_weather_view, this)
        setTransitionGroupCompat(true)
    }

    fun onChanged() {
        val data = weather.data

        findViewById<ImageView>(R.id.image_icon).setImageResourceOrGone(data.main.primary?.icon?.largeIcon)

        // A missing title or postfix date becomes an empty string, so the format below always gets
        // two arguments. The line is hidden only when the whole formatted string is empty, which
        // also depends on the format's own literal text.
        val title = data.title?.text.orEmpty()
        val dayDate = data.title?.datetimeLocalPostfix?.let {
            DateHelper.getDayDate(
                context,
                it.time,
                true
            )
        }.orEmpty()
        findViewById<GalroTroTextView>(R.id.text_title).setTextOrGoneIfEmpty(resources.getString(R.string.sg_weather_title_with_postfix_format, title, dayDate))

        val tempPrimaryValue = data.main.primary?.tempPrimary
        val tempSecondaryValue = data.main.primary?.tempSecondary

        // With a secondary value, only the secondary text goes through suffixing. Without one, the
        // primary text does. For example, primary 20 and secondary 68 give the primary the plain
        // degree format of 20 and the secondary suffixing of the degree format of 68. With no
        // secondary value, the primary is the text passed through suffixing.
        val tempPrimaryText = if (tempSecondaryValue != null) tempPrimaryValue?.getDegreeSuffixed() else tempPrimaryValue?.getDegreeSuffixed()?.let { data.tempUnit.suffixing(it) }
        val tempSecondaryText = tempSecondaryValue?.getDegreeSuffixed()?.let { data.tempUnit.suffixing(it) }
        findViewById<GalroTroTextView>(R.id.text_temp_primary).setTextOrGoneIfEmpty(tempPrimaryText)
        findViewById<GalroTroTextView>(R.id.text_temp_secondary).setTextOrGoneIfEmpty(tempSecondaryText)
        // The divider shows only when both temperature texts are non-null and non-empty, so a
        // single temperature is shown without a separator.
        findViewById<WeatherTempDividerView>(R.id.view_temp_divider).isVisible = !tempPrimaryText.isNullOrEmpty() && !tempSecondaryText.isNullOrEmpty()

        findViewById<GalroTroTextView>(R.id.text_summary).setTextOrGoneIfEmpty(data.main.summary)

        val hourlyData = data.hourly?.data

        // The top keyline belongs to the hourly row and is hidden when the list is null or empty.
        findViewById<View>(R.id.view_keyline_top).isVisible = !hourlyData.isNullOrEmpty()
        // Slot N shows hourlyData[N - 1] only when the list has at least N entries, and entries
        // after the fourth are ignored. For example, a list of size 2 fills slots one and two and
        // hides slots three and four.
        if (!hourlyData.isNullOrEmpty()) {
            hourlyData.first()
                .run {
                    findViewById<View>(R.id.section_one).isVisible = true
                    findViewById<GalroTroTextView>(R.id.section_one_time).setTextOrGoneIfEmpty(date?.let { DateHelper.getTime(context, it.time, true) })
                    findViewById<GalroTroTextView>(R.id.section_one_temp).setTextOrGoneIfEmpty(temp.getDegreeSuffixed())
                    findViewById<ImageView>(R.id.section_one_icon).setImageResourceOrGone(icon?.smallIcon)
                    findViewById<GalroTroTextView>(R.id.section_one_icon_text).setTextOrGoneIfEmpty(iconText)
                }
        } else {
            // Each child is hidden as well as its container, so none of the slot's views stay
            // visible.
            findViewById<View>(R.id.section_one).isVisible = false

            findViewById<GalroTroTextView>(R.id.section_one_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_one_temp).isVisible = false
            findViewById<ImageView>(R.id.section_one_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_one_icon_text).isVisible = false
        }
        // The size check keeps the index in range, and the same pattern guards slots three and
        // four.
        if (hourlyData != null && hourlyData.size >= 2) {
            hourlyData[1]
                .run {
                    findViewById<View>(R.id.section_two).isVisible = true
                    findViewById<GalroTroTextView>(R.id.section_two_time).setTextOrGoneIfEmpty(date?.let { DateHelper.getTime(context, it.time, true) })
                    findViewById<GalroTroTextView>(R.id.section_two_temp).setTextOrGoneIfEmpty(temp.getDegreeSuffixed())
                    findViewById<ImageView>(R.id.section_two_icon).setImageResourceOrGone(icon?.smallIcon)
                    findViewById<GalroTroTextView>(R.id.section_two_icon_text).setTextOrGoneIfEmpty(iconText)
                }
        } else {
            findViewById<View>(R.id.section_two).isVisible = false

            findViewById<GalroTroTextView>(R.id.section_two_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_two_temp).isVisible = false
            findViewById<ImageView>(R.id.section_two_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_two_icon_text).isVisible = false
        }
        if (hourlyData != null && hourlyData.size >= 3) {
            hourlyData[2]
                .run {
                    findViewById<View>(R.id.section_three).isVisible = true
                    findViewById<GalroTroTextView>(R.id.section_three_time).setTextOrGoneIfEmpty(date?.let { DateHelper.getTime(context, it.time, true) })
                    findViewById<GalroTroTextView>(R.id.section_three_temp).setTextOrGoneIfEmpty(temp.getDegreeSuffixed())
                    findViewById<ImageView>(R.id.section_three_icon).setImageResourceOrGone(icon?.smallIcon)
                    findViewById<GalroTroTextView>(R.id.section_three_icon_text).setTextOrGoneIfEmpty(iconText)
                }
        } else {
            findViewById<View>(R.id.section_three).isVisible = false

            findViewById<GalroTroTextView>(R.id.section_three_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_three_temp).isVisible = false
            findViewById<ImageView>(R.id.section_three_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_three_icon_text).isVisible = false
        }
        if (hourlyData != null && hourlyData.size >= 4) {
            hourlyData[3]
                .run {
                    findViewById<View>(R.id.section_four).isVisible = true
                    findViewById<GalroTroTextView>(R.id.section_four_time).setTextOrGoneIfEmpty(date?.let { DateHelper.getTime(context, it.time, true) })
                    findViewById<GalroTroTextView>(R.id.section_four_temp).setTextOrGoneIfEmpty(temp.getDegreeSuffixed())
                    findViewById<ImageView>(R.id.section_four_icon).setImageResourceOrGone(icon?.smallIcon)
                    findViewById<GalroTroTextView>(R.id.section_four_icon_text).setTextOrGoneIfEmpty(iconText)
                }
        } else {
            findViewById<View>(R.id.section_four).isVisible = false

            findViewById<GalroTroTextView>(R.id.section_four_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_four_temp).isVisible = false
            findViewById<ImageView>(R.id.section_four_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_four_icon_text).isVisible = false
        }

        // isInvisible keeps the bottom keyline's space in the layout when there is no graph. The
        // rain view uses isVisible, so it is removed from the layout entirely.
        findViewById<View>(R.id.view_keyline_bottom).isInvisible = data.graph == null

        findViewById<WeatherRainGraphView>(R.id.view_rain).isVisible = data.graph != null
        // The graph is assigned even when null, so the rain view never keeps a graph from an
        // earlier call.
        findViewById<WeatherRainGraphView>(R.id.view_rain).graph = data.graph
    }

    /**
     * Formats the Int receiver through the degree string resource, using the view's current
     * resources.
     */
    private fun Int.getDegreeSuffixed(): String = resources.getString(R.string.sg_weather_temp_with_degree_format, this)

    // The unit is not appended; the value is returned as is.
    private fun TempUnit?.suffixing(value: String): String {
        return value
    }
}
