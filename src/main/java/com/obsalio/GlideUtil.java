/*
 * Wraps Glide image loading for several call patterns: loading into an ImageView, into
 * notification or simple targets, background loads that report through a listener, download-only
 * caching, and blocking Bitmap fetches. Each static method builds its own request from Glide.with
 * for the given context. The three helpers that display or report an image set default request
 * options with DiskCacheStrategy.ALL. The simple-target, download-only and blocking helpers keep
 * Glide's default caching.
 */
package com.obsalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.concurrent.ExecutionException;

class GlideUtil {
    /**
     * A null view is ignored, and no request is made. The view's own context selects the Glide
     * request manager, so no separate context argument is needed.
     */
    static void downloadImage(final String url, final ImageView view) {
        if (view != null) {
            Glide.with(view.getContext())
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(url)
                    .into(view);
        }
    }

    /**
     * submit() starts the load without a display target, so the bitmap or failure reaches the
     * caller only through the listener. The returned future is discarded, so the load cannot be
     * waited on or cancelled from here.
     */
    static void downloadImageWithListener(Context context, String url, RequestListener<Bitmap> listener) {
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(url)
                .listener(listener)
                .submit();
    }

    static void downloadIntoNotificationTarget(NotificationTarget target, Context context, String image) {
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(image)
                .into(target);
    }

    static void loadDownloadedImage(Context context, String imageUrl, SimpleTarget<Bitmap> imageFetchingCompletedListener) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(imageFetchingCompletedListener);
    }

    /**
     * download() fetches the source into Glide's cache without decoding a bitmap, so a later load
     * of the same URL can be served from the cache.
     */
    static void downloadOnly(Context context, String imageUrl) {
        Glide.with(context)
                .download(imageUrl)
                .submit();
    }

    /**
     * Blocks the calling thread on get() until the bitmap is decoded. Returns null both when
     * interrupted and when the load fails, so callers cannot tell the two apart.
     */
    static Bitmap loadImageBitmap(Context context, final String imageUrl) {
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get();
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }

    /**
     * Same as the two-argument version, but submit(width, height) asks Glide for a bitmap sized to
     * those pixel bounds, for example 200 by 100, instead of the source's original size.
     */
    static Bitmap loadImageBitmap(Context context, final String imageUrl, int width, int height) {
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(width, height)
                    .get();
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }
}
