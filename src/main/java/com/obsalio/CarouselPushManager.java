/*
 * Renders carousel, slider, product discovery and banner pushes as custom notification views.
 * show() reduces the requested position into the item list and stacks a title row, a content row
 * and a style-specific item row into the base layout. It posts the result through
 * NotificationHelper's builder and notify path. Item images are read only from PushImageFetcher's
 * cache, while showBanner loads its pictures through GlideUtil. Arrows and thumbnails carry
 * broadcast PendingIntents holding the push JSON and a target position, and item taps carry
 * NotificationHelper's open intent with that item's action.
 */
package com.obsalio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the custom notification views of multi-item and banner pushes. The previous and next
 * arrows are broadcasts to ObsalioPushBroadcastReceiver, which shows the notification again at the
 * new position; tapping an item opens it with that item's action.
 */
@Singleton
class CarouselPushManager implements CarouselBuilder {
    private final Context context;
    /**
     * Creates the notification builder, posts the notification and makes the open intents for
     * tapped items.
     */
    private final NotificationHelper notificationHelper;

    @Inject
    CarouselPushManager(Context context, NotificationHelper notificationHelper) {
        this.context = context;
        this.notificationHelper = notificationHelper;
    }

    @Override
    public void show(ObsalioPushObject pushObject, String pushJson, int position) {
        ObsalioPushStyle style = pushObject.getPushStyle();
        List<ObsalioCarouselObject> items = style.getCarouselObjects();
        NotificationCompat.Builder builder = notificationHelper.createBuilder(pushObject, pushJson);
        // A missing or empty item list still posts the push, as a plain notification from the
        // builder without custom views.
        if (items == null || items.isEmpty()) {
            notificationHelper.notify(pushObject, builder.build());
            return;
        }
        int size = items.size();
        // Wraps any int into 0..size-1, negatives included: position -1 with 3 items gives ((-1 %
        // 3) + 3) % 3 = 2, and position 3 gives 0. A plain position % size would leave -1 and fail
        // in items.get.
        int current = ((position % size) + size) % size;

        // The base layout's container receives the title, content and item rows in that order.
        RemoteViews base = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_template_base);
        RemoteViews title = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_template_title);
        // Falls back to a platform info icon when the application declares no icon, which shows up
        // as resource id 0.
        title.setImageViewResource(R.id.ivAppIcon, context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info);
        title.setTextViewText(R.id.tvTitle, style.getContentTitle());
        base.addView(R.id.container, title);
        RemoteViews content = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_template_content);
        content.setTextViewText(R.id.tvContent, style.getContentText());
        base.addView(R.id.container, content);

        RemoteViews row;
        switch (style.getPushStyle()) {
            // Slider shows a single item with both arrows.
            case ObsalioPushStyle.STYLE_SLIDER:
                row = new RemoteViews(context.getPackageName(), R.layout.obsalio_slider_notification_item);
                bindItem(row, pushObject, pushJson, items, current, R.id.ivImage, R.id.tvTitleCurrent, R.id.tvContentCurrent);
                addArrows(row, pushObject, pushJson, current);
                break;
            // Product discovery shows the current item large, one thumbnail per item and a buy
            // area that opens the current item.
            case ObsalioPushStyle.STYLE_PRODUCT_DISCOVERY:
                row = new RemoteViews(context.getPackageName(), R.layout.obsalio_product_discovery_notification_item);
                bindItem(row, pushObject, pushJson, items, current, R.id.ivItemImage, R.id.tvTitleCurrent, R.id.tvContentCurrent);
                // Cleared first, so the grid ends up with exactly size thumbnails.
                row.removeAllViews(R.id.glThumps);
                for (int i = 0; i < size; i++) {
                    RemoteViews thump = new RemoteViews(context.getPackageName(), R.layout.obsalio_product_discovery_notification_thump_item);
                    // A thumbnail whose image is not cached keeps the layout's default picture.
                    // Tapping any thumbnail moves straight to its index i.
                    Bitmap bitmap = PushImageFetcher.cached(items.get(i).getImageUrl());
                    if (bitmap != null) {
                        thump.setImageViewBitmap(R.id.ivImage, bitmap);
                    }
                    thump.setOnClickPendingIntent(R.id.ivImage, moveIntent(pushObject, pushJson, i));
                    row.addView(R.id.glThumps, thump);
                }
                // The buy label is the current item's title, and tapping it opens that item.
                row.setTextViewText(R.id.tvBuy, items.get(current).getTitle());
                row.setOnClickPendingIntent(R.id.rlBuy, itemIntent(pushObject, pushJson, items, current));
                addArrows(row, pushObject, pushJson, current);
                break;
            // Any other style is treated as the carousel. It shows the current item and the next
            // one, wrapping: with 3 items at position 2 the second slot shows item 0, and with a
            // single item both slots show it.
            default:
                row = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_item);
                bindItem(row, pushObject, pushJson, items, current, R.id.ivImageCurrent, R.id.tvTitleCurrent, R.id.tvContentCurrent);
                bindItem(row, pushObject, pushJson, items, (current + 1) % size, R.id.ivImageNext, R.id.tvTitleNext, R.id.tvContentNext);
                addArrows(row, pushObject, pushJson, current);
                break;
        }
        base.addView(R.id.container, row);

        // setOnlyAlertOnce keeps sound and vibration from repeating when an arrow press posts the
        // notification again at a new position.
        builder.setCustomBigContentView(base).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setOnlyAlertOnce(true);
        notificationHelper.notify(pushObject, builder.build());
    }

    @Override
    public void showBanner(ObsalioPushObject pushObject, String pushJson) {
        ObsalioPushStyle style = pushObject.getPushStyle();
        RemoteViews banner = new RemoteViews(context.getPackageName(), R.layout.obsalio_banner_notification_item);
        setPicture(banner, R.id.ivBanner, style.getBackgroundImagePath());
        setPicture(banner, R.id.ivLeft, style.getLeftBannerImagePath());
        setPicture(banner, R.id.ivMiddle, style.getMiddleBannerImagePath());
        setPicture(banner, R.id.ivRight, style.getRightBannerImagePath());
        // Uses the banner text when it is set, otherwise the push's content text.
        banner.setTextViewText(R.id.tvBanner, style.getBannerText() != null ? style.getBannerText() : style.getContentText());
        if (!TextUtils.isEmpty(style.getTextColor())) {
            // A colour string that Color.parseColor cannot read is ignored, and the layout's text
            // colour stays.
            try {
                banner.setTextColor(R.id.tvBanner, Color.parseColor(style.getTextColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // A size of zero or below keeps the layout's size; positive values are applied in sp.
        if (style.getTextFontSize() > 0) {
            banner.setTextViewTextSize(R.id.tvBanner, TypedValue.COMPLEX_UNIT_SP, style.getTextFontSize());
        }
        NotificationCompat.Builder builder = notificationHelper.createBuilder(pushObject, pushJson);
        // The same banner view serves as both the collapsed and the expanded content.
        builder.setCustomContentView(banner).setCustomBigContentView(banner).setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notificationHelper.notify(pushObject, builder.build());
    }

    /**
     * A missing URL or a failed load hides the view with GONE, so its space collapses instead of
     * leaving an empty image.
     */
    private void setPicture(RemoteViews views, int viewId, String url) {
        Bitmap bitmap = TextUtils.isEmpty(url) ? null : GlideUtil.loadImageBitmap(context, url);
        if (bitmap != null) {
            views.setImageViewBitmap(viewId, bitmap);
            views.setViewVisibility(viewId, View.VISIBLE);
        } else {
            views.setViewVisibility(viewId, View.GONE);
        }
    }

    /**
     * Fills one item slot. An uncached image leaves the slot's default picture, but the image area
     * still opens that item when tapped.
     */
    private void bindItem(RemoteViews row, ObsalioPushObject pushObject, String pushJson, List<ObsalioCarouselObject> items,
                          int position, int imageId, int titleId, int textId) {
        ObsalioCarouselObject item = items.get(position);
        Bitmap bitmap = PushImageFetcher.cached(item.getImageUrl());
        if (bitmap != null) {
            row.setImageViewBitmap(imageId, bitmap);
        }
        row.setTextViewText(titleId, item.getTitle());
        row.setTextViewText(textId, item.getText());
        row.setOnClickPendingIntent(imageId, itemIntent(pushObject, pushJson, items, position));
    }

    /**
     * Positions current-1 and current+1 are sent unwrapped because show() reduces them later. From
     * item 0, the previous arrow carries -1, which becomes the last item.
     */
    private void addArrows(RemoteViews row, ObsalioPushObject pushObject, String pushJson, int current) {
        RemoteViews prev = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_template_prev);
        prev.setOnClickPendingIntent(R.id.ivPrev, moveIntent(pushObject, pushJson, current - 1));
        // Cleared before adding, so each corner holds one arrow even if the row layout already had
        // children there.
        row.removeAllViews(R.id.flLeftCorner);
        row.addView(R.id.flLeftCorner, prev);
        RemoteViews next = new RemoteViews(context.getPackageName(), R.layout.obsalio_carousel_notification_template_next);
        next.setOnClickPendingIntent(R.id.ivNext, moveIntent(pushObject, pushJson, current + 1));
        row.removeAllViews(R.id.flRightCorner);
        row.addView(R.id.flRightCorner, next);
    }

    private PendingIntent moveIntent(ObsalioPushObject pushObject, String pushJson, int position) {
        Intent intent = new Intent(context, ObsalioPushBroadcastReceiver.class);
        intent.setAction(ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_MOVE);
        intent.putExtra(PushManager.EXTRA_PUSH, pushJson);
        intent.putExtra(PushManager.EXTRA_ITEM_POSITION, position);
        // The request code notificationId * 31 + position + 1 keeps each position's PendingIntent
        // apart, since extras alone do not distinguish them and FLAG_UPDATE_CURRENT would
        // overwrite one target with another. For example, notification 5 at position 2 gives 158,
        // and at position -1 gives 155.
        return PendingIntent.getBroadcast(context, pushObject.notificationId() * 31 + position + 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Uses the item's own action, falling back to the push's action when the item has none. The
     * last argument is ITEM_ACTION_PREFIX followed by the item's index.
     */
    private PendingIntent itemIntent(ObsalioPushObject pushObject, String pushJson, List<ObsalioCarouselObject> items, int position) {
        ObsalioCarouselObject item = items.get(position);
        return notificationHelper.openIntent(pushObject, pushJson,
                item.getAction() != null ? item.getAction() : pushObject.getAction(), PushManager.ITEM_ACTION_PREFIX + position);
    }
}
