/*
 * Builds and styles a bottom-anchored banner for one in-app message and reports what happens to it
 * through an OnVisibilityChangedListener. generateLayoutParams() supplies the size and bottom
 * offset used to place the banner. inflate() picks a left or right layout, wires clicks and
 * backgrounds, then posts the styling step to the activity's UI thread. Sizes are percentages of
 * the screen read from the theme attributes in typedArray, and the screen dimension used swaps
 * with orientation. onShown fires once text is set or an image load finishes, while taps on the
 * cancel button or the container report onDismiss or onOpen.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Bottom-anchored in-app message banner whose size, margin and look come from the
 * ObsalioInAppMessageStyle theme attributes.
 */
class InAppMessageView extends FrameLayout implements View.OnClickListener {

    /**
     * Style attributes resolved once in the constructor and read by every size, color, drawable
     * and font getter below.
     */
    private final TypedArray typedArray;
    private final InAppMessage inAppMessage;
    private final ImageFetcher imageFetcher;
    private final OnVisibilityChangedListener visibilityChangedListener;
    /**
     * Used only to post the styling step onto the UI thread.
     */
    private final Activity currentActivity;

    InAppMessageView(@NonNull Context context, @NonNull InAppMessage inAppMessage, @NonNull ImageFetcher imageFetcher, @NonNull OnVisibilityChangedListener visibilityChangedListener, @NonNull Activity currentActivity) {
        super(context);
        this.inAppMessage = inAppMessage;
        this.imageFetcher = imageFetcher;
        this.visibilityChangedListener = visibilityChangedListener;
        this.typedArray = context.getTheme().obtainStyledAttributes(R.style.ObsalioInAppMessageStyle, R.styleable.InAppMessageStyle);
        this.currentActivity = currentActivity;
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id; both ids exist only after inflate() has added a layout, and
        // clicks on any other view are ignored.
        if (view.getId() == R.id.cancel_action) {
            this.visibilityChangedListener.onDismiss(this, this.inAppMessage);
        } else if (view.getId() == R.id.container) {
            this.visibilityChangedListener.onOpen(this, this.inAppMessage);
        }
    }

    FrameLayout.LayoutParams generateLayoutParams() {
        // Example in portrait on a 1080x1920 screen with width 90, height 10, weight 5 and a 16 px
        // large margin: width = 1080*90/100 + 32 = 1004, height = 1920*10/100 + 32 = 224.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getViewWidth(), getViewHeight());
        // Only the bottom margin is set; with weight 5 in the example above it is 1920*5/100 = 96
        // px.
        lp.setMargins(0, 0, 0, this.getViewWeight());
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;

        return lp;
    }

    void inflate() {
        // 1 = right direction, 0 = left direction
        if (inAppMessage.getDirection() == 1) {
            inflate(getContext(), R.layout.obsalio_layout_right_in_app_message, this);
        } else if (inAppMessage.getDirection() == 0){
            inflate(getContext(), R.layout.obsalio_layout_left_in_app_message, this);
        } else {
            // Any other direction value leaves the view empty: no layout, click listeners or
            // styling is applied, and no listener callback fires.
            return;
        }

        LinearLayout containerLayout = findViewById(R.id.container);
        containerLayout.setOnClickListener(this);
        // The background and the cancel icon come from the theme, with bundled drawables as
        // fallbacks.
        containerLayout.setBackgroundDrawable(getContainerLayoutBackground());

        ImageView cancelAction = findViewById(R.id.cancel_action);
        cancelAction.setOnClickListener(this);
        cancelAction.setBackgroundDrawable(getCancelActionDrawable());

        applyStyleToInAppMessageView();
    }

    private void applyStyleToInAppMessageView() {
        // The style switch runs later on the UI thread, so the text and image views are filled
        // after inflate() has returned; styles other than 0, 1 and 2 set nothing and never report
        // onShown.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (inAppMessage.getStyle()) {
                    case 0:
                        applyStyleNoImage();
                        break;
                    case 1:
                        applyStyleImageAndText();
                        break;
                    case 2:
                        applyStyleFullImage();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void applyStyleFullImage() {
        // The full-image style sizes the image like the banner without its margins and sets no
        // text.
        setImageView(getImageWidth(), getImageHeight());
    }

    private void applyStyleImageAndText() {
        // Both sides use the image height, giving a square image beside the text.
        setImageView(getImageHeight(), getImageHeight());
        setTextAndHeaderView();
    }

    private void applyStyleNoImage() {
        // Also the fallback when an image fails to load, so the banner still reports onShown with
        // whatever header and text it has.
        setTextAndHeaderView();
        visibilityChangedListener.onShown(this, inAppMessage);
    }

    private void setImageView(final int imageWidth, final int imageHeight) {
        // With an empty image string nothing is fetched, so style 2 fires no callback at all and
        // style 1 only sets its text.
        if (!TextUtils.isEmpty(inAppMessage.getImage())) {
            final ImageView image = findViewById(R.id.image);

            imageFetcher.fetchInAppMessagePicture(inAppMessage.getImage(), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    applyStyleNoImage();
                    // Returning false leaves the load result to the fetch's default handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    image.setVisibility(View.VISIBLE);
                    // The size is applied to the existing layout params, and requestLayout() makes
                    // it take effect before the bitmap is set.
                    image.getLayoutParams().width = imageWidth;
                    image.getLayoutParams().height = imageHeight;
                    image.requestLayout();
                    image.setImageBitmap(resource);
                    visibilityChangedListener.onShown(InAppMessageView.this, inAppMessage);
                    return false;
                }
            });
        }
    }

    private void setTextAndHeaderView() {
        TextView titleView = findViewById(R.id.title);
        TextView textView = findViewById(R.id.text);

        if (!TextUtils.isEmpty(inAppMessage.getHeader())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTitleSize());
            titleView.setTextColor(getTitleColor());
            titleView.setTypeface(getTitleAndTextFont(titleView.getTypeface()));
            titleView.setText(inAppMessage.getHeader());

            // A header takes one line, so the body is held to two lines instead of three.
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(3);
        }

        if (!TextUtils.isEmpty(inAppMessage.getText())) {
            textView.setVisibility(View.VISIBLE);

            // Sizes come from getDimensionPixelSize and are already pixels, hence COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            textView.setTextColor(getTextColor());
            textView.setTypeface(getTitleAndTextFont(textView.getTypeface()));
            textView.setText(inAppMessage.getText());
        }
    }

    private int getImageWidth() {
        // Uses heightPixels in landscape and widthPixels in portrait; for example, 90 on a
        // 1080-wide portrait screen gives 1080*90/100 = 972 px, truncated to int only at the end.
        int imageWidth = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageWidth, getResources().getInteger(R.integer.obsalio_default_vertical_width));

        double imageWidth_Double = 0d;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageWidth_Double = getResources().getDisplayMetrics().heightPixels * imageWidth / 100d;
        } else {
            imageWidth_Double = getResources().getDisplayMetrics().widthPixels * imageWidth / 100d;
        }

        return (int) imageWidth_Double;
    }

    private int getImageHeight() {

        // Mirror of getImageWidth: widthPixels in landscape, heightPixels in portrait; 10 on a
        // 1920-tall portrait screen gives 192 px.
        int imageHeight = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageHeight, getResources().getInteger(R.integer.obsalio_default_vertical_height));

        double heightImage_Double = 0d;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            heightImage_Double = getResources().getDisplayMetrics().widthPixels * imageHeight / 100d;
        } else {
            heightImage_Double = getResources().getDisplayMetrics().heightPixels * imageHeight / 100d;
        }

        return (int) heightImage_Double;
    }

    private int getViewWidth() {
        // Same percentage as getImageWidth plus the large margin on both sides, so the banner is
        // two margins wider than a full-width image.
        int viewWidth = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageWidth, getResources().getInteger(R.integer.obsalio_default_vertical_width));

        double viewWidth_Double = 0d;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewWidth_Double = (getResources().getDisplayMetrics().heightPixels * viewWidth / 100d) + 2 * getResources().getDimensionPixelOffset(R.dimen.obsalio_layout_large_margin);
        } else {
            viewWidth_Double = (getResources().getDisplayMetrics().widthPixels * viewWidth / 100d) + 2 * getResources().getDimensionPixelOffset(R.dimen.obsalio_layout_large_margin);
        }

        return (int) viewWidth_Double;
    }

    private int getViewHeight() {
        // Same percentage as getImageHeight plus two large margins, taken from the same screen
        // side.
        int viewHeight = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageHeight, getResources().getInteger(R.integer.obsalio_default_vertical_height));

        double viewHeight_Double = 0d;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewHeight_Double = (getResources().getDisplayMetrics().widthPixels * viewHeight / 100d) + 2 * getResources().getDimensionPixelOffset(R.dimen.obsalio_layout_large_margin);
        } else {
            viewHeight_Double = (getResources().getDisplayMetrics().heightPixels * viewHeight / 100d) + 2 * getResources().getDimensionPixelOffset(R.dimen.obsalio_layout_large_margin);
        }

        return (int) viewHeight_Double;
    }

    private int getViewWeight() {
        // The bottom offset used as the margin in generateLayoutParams, taken as a percentage of
        // the same side as the height.
        int viewWeight = typedArray.getInteger(R.styleable.InAppMessageStyle_inAppMessageWeight, getResources().getInteger(R.integer.obsalio_default_vertical_weight));

        double viewWeight_Double = 0d;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewWeight_Double = getResources().getDisplayMetrics().widthPixels * viewWeight / 100d;
        } else {
            viewWeight_Double = getResources().getDisplayMetrics().heightPixels * viewWeight / 100d;
        }

        return (int) viewWeight_Double;
    }

    private Drawable getContainerLayoutBackground() {
        // Tries the attribute first as a drawable and then as a color. A missing value, a color
        // equal to the default light background, or any exception all fall back to the bundled
        // banner background.
        try {
            Drawable containerBackground = typedArray.getDrawable(R.styleable.InAppMessageStyle_inAppMessageBackground);

            if (containerBackground != null) {
                return containerBackground;
            }

            int containerColor = typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageBackground, getResources().getColor(android.R.color.background_light));

            if (containerColor == getResources().getColor(android.R.color.background_light)) {
                return getResources().getDrawable(R.drawable.obsalio_bg_in_app_message);
            } else {
                return new ColorDrawable(containerColor);
            }
        } catch (Exception e) {
            return getResources().getDrawable(R.drawable.obsalio_bg_in_app_message);
        }
    }

    private Drawable getCancelActionDrawable() {
        try {
            // A missing attribute or any exception falls back to the bundled cancel icon.
            Drawable cancelDrawable = typedArray.getDrawable(R.styleable.InAppMessageStyle_inAppMessageCancelButtonDrawable);

            if (cancelDrawable != null) {
                return cancelDrawable;
            }
        } catch (Exception ex) {
        }

        return getResources().getDrawable(R.drawable.obsalio_ic_action_cancel);
    }

    private float getTitleSize() {
        return typedArray.getDimensionPixelSize(R.styleable.InAppMessageStyle_inAppMessageTitleSize, getResources().getDimensionPixelSize(R.dimen.obsalio_text_default_size));
    }

    private int getTitleColor() {
        return typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageTitleColor, getResources().getColor(android.R.color.primary_text_light));
    }

    private float getTextSize() {
        return typedArray.getDimensionPixelSize(R.styleable.InAppMessageStyle_inAppMessageTextSize, getResources().getDimensionPixelSize(R.dimen.obsalio_text_small_size));
    }

    private int getTextColor() {
        return typedArray.getColor(R.styleable.InAppMessageStyle_inAppMessageTextColor, getResources().getColor(android.R.color.primary_text_light));
    }

    private Typeface getTitleAndTextFont(Typeface typeface) {
        // Loads the font asset named by the theme; if reading the path or loading the asset
        // throws, the typeface passed in is returned unchanged.
        try {
            String path = typedArray.getString(R.styleable.InAppMessageStyle_inAppMessageFontPath);
            return Typeface.createFromAsset(getResources().getAssets(), path);
        } catch (Exception e) {
        }

        return typeface;
    }

    /**
     * Every callback carries both the view and the message it shows.
     */
    interface OnVisibilityChangedListener {
        void onDismiss(InAppMessageView view, InAppMessage inAppMessage);

        void onOpen(InAppMessageView view, InAppMessage inAppMessage);

        void onShown(InAppMessageView view, InAppMessage inAppMessage);
    }
}
