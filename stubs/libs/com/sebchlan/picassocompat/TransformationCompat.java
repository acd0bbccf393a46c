// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;

/**
 * Changes a loaded image; key() names the change for the cache.
 */
public interface TransformationCompat {
    Bitmap transform(Bitmap source);

    String key();
}
