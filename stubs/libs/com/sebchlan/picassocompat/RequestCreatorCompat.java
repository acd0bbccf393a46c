// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

/**
 * One image request, built up step by step and then started with into, fetch or get.
 */
public interface RequestCreatorCompat {
    RequestCreatorCompat fit();

    RequestCreatorCompat centerCrop();

    RequestCreatorCompat centerInside();

    RequestCreatorCompat resize(int targetWidth, int targetHeight);

    RequestCreatorCompat noFade();

    RequestCreatorCompat placeholder(Drawable placeholder);

    RequestCreatorCompat error(Drawable errorDrawable);

    RequestCreatorCompat error(int errorResId);

    void into(ImageView target);

    /** Loads into the view and tells the callback how it went; the callback may be null. */
    void into(ImageView target, CallbackCompat callback);

    void into(TargetCompat target);

    /** Loads into the caches only. */
    void fetch();

    /** Loads on the calling thread, which must not be the main thread. */
    Bitmap get() throws IOException;
}
