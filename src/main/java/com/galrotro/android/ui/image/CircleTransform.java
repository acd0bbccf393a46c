/*
 * Picasso-compatible transformation that cuts the centered square out of the image and paints it
 * as an anti-aliased circle into a new ARGB bitmap.
 */
package com.galrotro.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.sebchlan.picassocompat.TransformationCompat;

/**
 * Crops a bitmap to the largest centered circle it holds; the corners become transparent. The
 * source bitmap is recycled.
 */
public class CircleTransform implements TransformationCompat {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 200x100 source, size is 100, x is 50 and y is 0, so the middle square is kept.
        final int size = Math.min(source.getWidth(), source.getHeight());
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        final Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);

        // createBitmap may return the source itself for a square input; the comparison avoids
        // recycling it twice.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key is fixed, since the output depends only on the source.
        return "circle";
    }
}
