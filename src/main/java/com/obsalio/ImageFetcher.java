/*
 * Contract for loading images in two ways. Single-image calls report through a Glide
 * RequestListener, and lists of carousel objects for carousel, product discovery and slider
 * layouts report through a PushImageFetcher.AllCompletedListener. It also clears the cache for one
 * URL.
 */
package com.obsalio;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;

import java.util.List;

interface ImageFetcher {
    void fetch(String imageUrl, RequestListener<Bitmap> imageFetchingCompletedListener);
    void fetchCarouselPictures(List<ObsalioCarouselObject> objectArray, PushImageFetcher.AllCompletedListener listener);
    void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> objectArray, PushImageFetcher.AllCompletedListener listener);
    void fetchSliderPictures(List<ObsalioCarouselObject> objectArray, PushImageFetcher.AllCompletedListener listener);
    void clearCache(String imageUrl);
    void fetchInAppMessagePicture(String imageUrl, RequestListener<Bitmap> imageFetchingCompletedListener);
    void fetchBigPicture(String imageUrl, RequestListener<Bitmap> imageFetchingCompletedListener);
    void fetchLargeIcon(String imageUrl, RequestListener<Bitmap> imageFetchingCompletedListener);
}
