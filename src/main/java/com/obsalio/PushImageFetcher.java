/*
 * Loads notification and in-app pictures through GlideUtil, and for lists of carousel items
 * gathers every item's picture into one ordered result. The single-picture methods all go straight
 * to fetch. The three list methods share fetchAll, which looks in a static LRU cache first and
 * downloads only the pictures it lacks. Each picture that arrives is put in that cache under its
 * URL, so a later fetchAll or cached call for the same URL skips the download, and clearCache
 * drops one entry. The cache is static, so every instance shares it.
 */
package com.obsalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads push and in-app pictures with Glide. Pictures of multi-item pushes stay in memory, so
 * stepping through a carousel does not download them again.
 */
@Singleton
class PushImageFetcher implements ImageFetcher {

    interface AllCompletedListener {
        /**
         * One entry per object, in order; null where a picture could not be loaded.
         */
        void onAllCompleted(List<Bitmap> bitmaps);
    }

    /**
     * LruCache without an overridden sizeOf counts entries, so at most 24 bitmaps are kept and the
     * least recently used one is evicted first.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(24);

    private final Context context;

    @Inject
    PushImageFetcher(Context context) {
        this.context = context;
    }

    @Nullable
    static Bitmap cached(String imageUrl) {
        // A null URL is answered with null instead of being looked up, because LruCache rejects
        // null keys.
        return imageUrl == null ? null : CACHE.get(imageUrl);
    }

    @Override
    public void fetch(String imageUrl, RequestListener<Bitmap> listener) {
        GlideUtil.downloadImageWithListener(context, imageUrl, listener);
    }

    @Override
    public void fetchCarouselPictures(List<ObsalioCarouselObject> objectArray, AllCompletedListener listener) {
        fetchAll(objectArray, listener);
    }

    @Override
    public void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> objectArray, AllCompletedListener listener) {
        fetchAll(objectArray, listener);
    }

    @Override
    public void fetchSliderPictures(List<ObsalioCarouselObject> objectArray, AllCompletedListener listener) {
        fetchAll(objectArray, listener);
    }

    @Override
    public void clearCache(String imageUrl) {
        // Guarded for the same reason as cached: LruCache does not accept a null key.
        if (imageUrl != null) {
            CACHE.remove(imageUrl);
        }
    }

    @Override
    public void fetchInAppMessagePicture(String imageUrl, RequestListener<Bitmap> listener) {
        fetch(imageUrl, listener);
    }

    @Override
    public void fetchBigPicture(String imageUrl, RequestListener<Bitmap> listener) {
        fetch(imageUrl, listener);
    }

    @Override
    public void fetchLargeIcon(String imageUrl, RequestListener<Bitmap> listener) {
        fetch(imageUrl, listener);
    }

    private void fetchAll(List<ObsalioCarouselObject> objects, final AllCompletedListener listener) {
        // A null list counts as empty. The array has one slot per item and is filled by index, so
        // the result keeps item order whatever order the downloads finish in.
        final int count = objects == null ? 0 : objects.size();
        final Bitmap[] bitmaps = new Bitmap[count];
        // With no items the listener is called at once, on the calling thread, with an empty list.
        if (count == 0) {
            listener.onAllCompleted(new ArrayList<Bitmap>());
            return;
        }
        // Counts the items still outstanding; whichever result brings it to zero calls the
        // listener, so the listener runs once. For example, with three items and the first cached,
        // the loop takes it from 3 to 2 and the two downloads take it to 1 and then 0.
        final AtomicInteger remaining = new AtomicInteger(count);
        for (int i = 0; i < count; i++) {
            final int index = i;
            final String url = objects.get(i).getImageUrl();
            Bitmap cached = cached(url);
            // An item without a URL counts as finished with a null entry, like a cached one. If
            // every item is cached or has no URL, the listener runs inside this loop.
            if (cached != null || url == null) {
                bitmaps[index] = cached;
                if (remaining.decrementAndGet() == 0) listener.onAllCompleted(Arrays.asList(bitmaps));
                continue;
            }
            fetch(url, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed load leaves its slot null but still counts down, so one bad picture
                    // does not hold back the rest.
                    if (remaining.decrementAndGet() == 0) listener.onAllCompleted(Arrays.asList(bitmaps));
                    // Returning false lets Glide carry on with its own handling of the result.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    bitmaps[index] = resource;
                    CACHE.put(url, resource);
                    if (remaining.decrementAndGet() == 0) listener.onAllCompleted(Arrays.asList(bitmaps));
                    return false;
                }
            });
        }
    }
}
