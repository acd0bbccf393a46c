// Stand-in for picassocompat (not served): a thin layer over the served Picasso 2.71828, with only the
// members that the app calls.
package com.sebchlan.picassocompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

/**
 * Makes {@link PicassoCompat} instances over Picasso.
 */
public final class PicassoBridge {

    private static PicassoCompat shared;

    private PicassoBridge() {
    }

    /**
     * The app's shared instance, made on first use with Picasso's defaults.
     */
    public static synchronized PicassoCompat init(Context context) {
        if (shared == null) {
            shared = new PicassoImpl(new Picasso.Builder(context.getApplicationContext()).build());
        }
        return shared;
    }

    public static PicassoCompat.Builder builder(Context context) {
        return new BuilderImpl(context.getApplicationContext());
    }

    private static final class BuilderImpl implements PicassoCompat.Builder {
        private final Picasso.Builder builder;

        BuilderImpl(Context context) {
            builder = new Picasso.Builder(context);
        }

        @Override
        public PicassoCompat.Builder client(OkHttpClient client) {
            builder.downloader(new OkHttp3Downloader(client));
            return this;
        }

        @Override
        public PicassoCompat build() {
            return new PicassoImpl(builder.build());
        }
    }

    private static final class PicassoImpl implements PicassoCompat {
        private final Picasso picasso;
        /**
         * Picasso holds targets weakly; each caller's target keeps its Picasso target alive here.
         */
        private final Map<TargetCompat, Target> targets = new WeakHashMap<>();

        PicassoImpl(Picasso picasso) {
            this.picasso = picasso;
        }

        @Override
        public RequestCreatorCompat load(String path) {
            return new RequestImpl(this, picasso.load(path));
        }

        @Override
        public RequestCreatorCompat load(Uri uri) {
            return new RequestImpl(this, picasso.load(uri));
        }

        @Override
        public RequestCreatorCompat load(int resourceId) {
            return new RequestImpl(this, picasso.load(resourceId));
        }

        @Override
        public void cancelRequest(ImageView view) {
            picasso.cancelRequest(view);
        }

        @Override
        public synchronized void cancelRequest(TargetCompat target) {
            Target picassoTarget = targets.remove(target);
            if (picassoTarget != null) {
                picasso.cancelRequest(picassoTarget);
            }
        }

        synchronized Target targetFor(final TargetCompat target) {
            Target picassoTarget = targets.get(target);
            if (picassoTarget == null) {
                picassoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        target.onBitmapLoaded(bitmap, LoadedFrom.valueOf(from.name()));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        target.onBitmapFailed(errorDrawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        target.onPrepareLoad(placeHolderDrawable);
                    }
                };
                targets.put(target, picassoTarget);
            }
            return picassoTarget;
        }
    }

    private static final class RequestImpl implements RequestCreatorCompat {
        private final PicassoImpl picasso;
        private final RequestCreator request;

        RequestImpl(PicassoImpl picasso, RequestCreator request) {
            this.picasso = picasso;
            this.request = request;
        }

        @Override
        public RequestCreatorCompat fit() {
            request.fit();
            return this;
        }

        @Override
        public RequestCreatorCompat centerCrop() {
            request.centerCrop();
            return this;
        }

        @Override
        public RequestCreatorCompat centerInside() {
            request.centerInside();
            return this;
        }

        @Override
        public RequestCreatorCompat resize(int targetWidth, int targetHeight) {
            request.resize(targetWidth, targetHeight);
            return this;
        }

        @Override
        public RequestCreatorCompat noFade() {
            request.noFade();
            return this;
        }

        @Override
        public RequestCreatorCompat placeholder(Drawable placeholder) {
            request.placeholder(placeholder);
            return this;
        }

        @Override
        public RequestCreatorCompat error(Drawable errorDrawable) {
            request.error(errorDrawable);
            return this;
        }

        @Override
        public RequestCreatorCompat error(int errorResId) {
            request.error(errorResId);
            return this;
        }

        @Override
        public void into(ImageView target) {
            request.into(target);
        }

        @Override
        public void into(ImageView target, final CallbackCompat callback) {
            if (callback == null) {
                request.into(target);
                return;
            }
            request.into(target, new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            });
        }

        @Override
        public void into(TargetCompat target) {
            request.into(picasso.targetFor(target));
        }

        @Override
        public void fetch() {
            request.fetch();
        }

        @Override
        public Bitmap get() throws IOException {
            return request.get();
        }
    }
}
