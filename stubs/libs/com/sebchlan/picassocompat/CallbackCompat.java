// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

public interface CallbackCompat {
    void onSuccess();

    void onError();
}
