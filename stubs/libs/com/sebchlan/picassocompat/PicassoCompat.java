// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

import android.net.Uri;
import android.widget.ImageView;

import okhttp3.OkHttpClient;

/**
 * Loads images; see {@link PicassoBridge} for instances.
 */
public interface PicassoCompat {
    RequestCreatorCompat load(String path);

    RequestCreatorCompat load(Uri uri);

    RequestCreatorCompat load(int resourceId);

    void cancelRequest(ImageView view);

    void cancelRequest(TargetCompat target);

    interface Builder {
        /** The HTTP client that downloads the images. */
        Builder client(OkHttpClient client);

        PicassoCompat build();
    }

    /** Where a loaded image came from. */
    enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }
}
