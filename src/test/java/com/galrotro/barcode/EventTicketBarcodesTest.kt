package com.galrotro.barcode

import android.graphics.Bitmap
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTicketBarcodesTest {

    private val crashReporter = Proxy.newProxyInstance(
        CrashReporter::class.java.classLoader, arrayOf(CrashReporter::class.java)
    ) { _, _, _ -> null } as CrashReporter

    private val loader = BarcodeImageLoader(SgBarcodeRenderer(300, 300, crashReporter), RequestSegmenter)

    private fun Bitmap.decode(): String {
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }

    @Test
    fun aTicketsBarcodeValueIsDrawnAsAQrCodeThatReadsBackTheValue() {
        val ticket = EventTicket(id = "t1", barcode = EventTicket.Barcode(type = null, value = "SG-4471-0032", url = null, displayValue = "4471"))

        val bitmap = loader.load(ticket.generateBarcodeUri()!!)

        assertEquals(300, bitmap.width)
        assertEquals("SG-4471-0032", bitmap.decode())
    }

    @Test
    fun aTicketWithoutBarcodeOrValueHasNothingToDraw() {
        assertNull(EventTicket(id = "t2").generateBarcodeUri())
        assertNull(EventTicket(id = "t3", barcode = EventTicket.Barcode(null, " ", null, null)).generateBarcodeUri())
    }
}
