/*
 * Dagger module that builds one shared barcode renderer, sized from an injected named Rect, and
 * passes it to a single image loader. The loader provider takes the renderer as its input, so the
 * renderer binding has to resolve first.
 */
package com.galrotro.barcode.dagger

import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.barcode.RequestSegmenter
import com.galrotro.barcode.SgBarcodeRenderer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class BarcodeModule {

    companion object {

        /**
         * The Rect binding must carry this exact name to reach provideBarcodeRenderer.
         */
        const val BARCODE_SIZE_RECT = "BarcodeSizeRect"

        @Provides
        @Singleton
        @JvmName("provideBarcodeRenderer\$barcode_release")
        internal fun provideBarcodeRenderer(
            @Named(BARCODE_SIZE_RECT) rect: Rect,
            crashReporter: CrashReporter,
        ): BarcodeRenderer {
            // Width and height are read from the Rect once, when the singleton is built, so later
            // changes to that Rect do not resize this renderer.
            return SgBarcodeRenderer(
                barcodeWidth = rect.width(),
                barcodeHeight = rect.height(),
                crashReporter = crashReporter
            )
        }

        @Provides
        @Singleton
        @JvmName("provideBarcodeRequestHandler\$barcode_release")
        internal fun provideBarcodeRequestHandler(
            barcodeRenderer: BarcodeRenderer
        ): BarcodeImageLoader {
            // RequestSegmenter is passed by name as a value and not built here.
            return BarcodeImageLoader(
                barcodeRenderer = barcodeRenderer,
                requestSegmenter = RequestSegmenter
            )
        }
    }
}
