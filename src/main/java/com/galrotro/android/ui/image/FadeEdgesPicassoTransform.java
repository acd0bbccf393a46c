/*
 * Turns a loaded image into a desaturated copy whose left and right edges blend into a colour, for
 * use as a Picasso-style transformation. The Builder collects the context, colour resources, edge
 * widths and an overall alpha, and build() passes them to the constructor that takes arguments.
 * transform() draws onto a fresh ARGB_8888 canvas in a fixed order: grayscale image, then left
 * gradient, then right gradient, then the alpha mask. It then recycles the input bitmap.
 */
package com.galrotro.android.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.sebchlan.picassocompat.TransformationCompat;

public class FadeEdgesPicassoTransform implements TransformationCompat {

    /**
     * Used only to resolve the two colour resource ids at draw time.
     */
    private Context context;
    private final float contentAlpha;
    private final float leftGradientWidth;
    private final float rightGradientWidth;
    private final int outerColorRes;
    private final int innerColorRes;

    /**
     * Any call throws, so instances come only from the Builder through the other constructor.
     */
    private FadeEdgesPicassoTransform() {
        throw new AssertionError("no new instances");
    }

    private FadeEdgesPicassoTransform(Context context, float contentAlpha, float leftGradientWidth, float rightGradientWidth, int outerColorRes, int innerColorRes) {
        this.context = context;
        this.contentAlpha = contentAlpha;
        this.leftGradientWidth = leftGradientWidth;
        this.rightGradientWidth = rightGradientWidth;
        this.outerColorRes = outerColorRes;
        this.innerColorRes = innerColorRes;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The output keeps the source dimensions, so the gradient widths are fractions of the
        // source width.
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Order matters: the gradients are painted over the grayscale pixels with default
        // blending. The alpha pass must run last so that it scales the alpha of everything already
        // drawn, gradients included.
        drawImageInGrayscale(source, canvas);
        drawLeftEdgeGradient(targetWidth, targetHeight, canvas);
        drawRightEdgeGradient(targetWidth, targetHeight, canvas);
        drawAlpha(canvas);

        // The source is recycled here, so the caller must not use the input bitmap after transform
        // returns; the new bitmap takes its place.
        source.recycle();

        return bitmap;
    }

    private void drawAlpha(Canvas canvas) {
        // Converts the fraction to a byte: 1.0 gives 255 (no change) and 0.5 gives 127. Shifted
        // into the top byte, it forms a colour whose only relevant part is its alpha.
        int alpha = ((int) (contentAlpha * 255f)) & 0xFF;
        // DST_IN keeps the existing pixels and multiplies their alpha by this colour's alpha, so
        // with 127 a fully opaque pixel ends near half opacity.
        canvas.drawColor(alpha << 24, PorterDuff.Mode.DST_IN);
    }

    private void drawImageInGrayscale(Bitmap source, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColorFilter(getGrayscaleFilter());
        canvas.drawBitmap(source, 0f, 0f, paint);
    }

    private ColorMatrixColorFilter getGrayscaleFilter() {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each pixel into a luminance-weighted gray and keeps its alpha.
        cm.setSaturation(0f);
        return new ColorMatrixColorFilter(cm);
    }

    private void drawRightEdgeGradient(int targetWidth, int targetHeight, Canvas canvas) {
        Paint rightEdgeGradient = new Paint();
        // rightGradientWidth is a fraction of the width measured from the right edge, so the
        // default 0.35 starts the right fade at 65% of the width. Example: width 200 gives x1 =
        // 130.
        float x1 = targetWidth * (1f - rightGradientWidth);
        float y1 = 0f;
        float x2 = targetWidth;
        float y2 = 0f;
        // Runs from the inner colour at x1 to the outer colour at the right edge. Because the
        // rectangle spans exactly x1 to x2, the MIRROR tiling never shows.
        rightEdgeGradient.setShader(new LinearGradient(x1, y1, x2, y2, ContextCompat.getColor(context, innerColorRes), ContextCompat.getColor(context, outerColorRes), Shader.TileMode.MIRROR));
        canvas.drawRect(new RectF(x1, y1, x2, targetHeight), rightEdgeGradient);
    }

    private void drawLeftEdgeGradient(int targetWidth, int targetHeight, Canvas canvas) {
        Paint leftGradient = new Paint();
        float x1 = 0f;
        float y1 = 0f;
        // Example: a width of 200 with the default 0.35 gives x2 = 70.
        float x2 = targetWidth * leftGradientWidth;
        float y2 = 0f;
        // Colours run the opposite way to the right edge: outer at x = 0, inner at x2. With the
        // defaults that is white fading to transparent, so the image shows through from 35% of the
        // width onward.
        leftGradient.setShader(new LinearGradient(x1, y1, x2, y2, ContextCompat.getColor(context, outerColorRes), ContextCompat.getColor(context, innerColorRes), Shader.TileMode.MIRROR));
        canvas.drawRect(new RectF(x1, y1, x2, targetHeight), leftGradient);
    }

    @Override
    public String key() {
        // Joins every drawing parameter so that differently configured transforms get different
        // cache keys; the context is not part of the key.
        return "fadeEdges" + innerColorRes + outerColorRes + contentAlpha + leftGradientWidth + rightGradientWidth;
    }

    /**
     * Defaults: fully opaque content, a transparent inner colour, a white outer colour, and each
     * edge fading over 35% of the width.
     */
    public static final class Builder {

        private final Context context;
        private float contentAlpha = 1f;
        private int innerColorRes = android.R.color.transparent;
        private int outerColorRes = android.R.color.white;
        private float leftGradientWidth = 0.35f;
        private float rightGradientWidth = 0.35f;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A fraction from 0 to 1 that drawAlpha applies to the alpha of the whole result.
         */
        public Builder setContentAlpha(float contentAlpha) {
            this.contentAlpha = contentAlpha;
            return this;
        }

        public Builder setOuterColorRes(int outerColorRes) {
            this.outerColorRes = outerColorRes;
            return this;
        }

        public Builder setInnerColorRes(int innerColorRes) {
            this.innerColorRes = innerColorRes;
            return this;
        }

        public Builder setLeftGradientWidth(float leftGradientWidth) {
            this.leftGradientWidth = leftGradientWidth;
            return this;
        }

        public Builder setRightGradientWidth(float rightGradientWidth) {
            this.rightGradientWidth = rightGradientWidth;
            return this;
        }

        public FadeEdgesPicassoTransform build() {
            return new FadeEdgesPicassoTransform(context, contentAlpha, leftGradientWidth, rightGradientWidth, outerColorRes, innerColorRes);
        }
    }
}
