// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Receives a loaded image; held only as long as the caller holds it.
 */
public interface TargetCompat {
    void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom from);

    void onBitmapFailed(Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
