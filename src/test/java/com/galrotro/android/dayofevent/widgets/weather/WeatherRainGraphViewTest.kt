/*
 * Draws the rain graph view onto a canvas that records only line and rectangle coordinates, and
 * checks where the axis, guides and x tick land in a 400 by 200 view. Expected heights are derived
 * from the first line's y, taken as the axis, so the test does not depend on the graph's bottom
 * margin.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.graphics.Canvas
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherRainGraphViewTest {

    /**
     * Lines and rects are kept as coordinate arrays in draw order. Their paint is ignored, and any
     * other drawing falls through to the plain Canvas.
     */
    private class RecordingCanvas : Canvas() {
        val lines = mutableListOf<FloatArray>()
        val rects = mutableListOf<FloatArray>()
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines += floatArrayOf(startX, startY, stopX, stopY)
        }
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
            rects += floatArrayOf(left, top, right, bottom)
        }
    }

    @Test
    fun guidesAndTicksAreScaledFromDataUnitsToTheView() {
        val view = WeatherRainGraphView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SgSdkTheme))
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 200)
        view.graph = Graph(
            minY = 0f,
            maxY = 4f,
            yLabels = listOf(Graph.Label(0f, "none"), Graph.Label(1f, "light"), Graph.Label(3f, "heavy")),
            colors = Graph.Colors("#2255ff"),
            xLabels = listOf(Graph.Label(5f, "in 30 min")),
            data = listOf(Graph.GraphPoint(0f, 0f, 0f), Graph.GraphPoint(10f, 2f, 0f)),
        )

        val canvas = RecordingCanvas()
        view.draw(canvas)

        // The x axis comes first, at the bottom of the graph area; one dashed guide follows per
        // positive y label, at the height that its value takes on the graph.
        val axisY = canvas.lines[0][1]
        assertEquals(3, canvas.lines.size)
        // With maxY 4, the guide for 1 sits a quarter of the way up from the axis. For an axis at
        // y = 160 it would be at 120, and the guide for 3 at 40.
        assertEquals(axisY * (1 - 1f / 4f), canvas.lines[1][1], 0.01f)
        assertEquals(axisY * (1 - 3f / 4f), canvas.lines[2][1], 0.01f)
        // The second guide runs to x = 400, the view's full width.
        assertEquals(400f, canvas.lines[2][2], 0.01f)
        // The tick of x = 5 stands half way along the data's 0..10 span.
        assertEquals(200f, (canvas.rects[0][0] + canvas.rects[0][2]) / 2, 0.01f)
        assertEquals(axisY, canvas.rects[0][1], 0.01f)
    }
}
