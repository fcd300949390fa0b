/*
 * Holds the display settings of one push notification, filled by Gson from JSON whose short keys
 * map onto the fields below. A style code picks the layout, from plain text to carousel and
 * banner. The other fields carry texts, image paths, colours, font size, sound, vibration, light,
 * priority and carousel items. Getters only hand back stored values; nothing here checks or
 * converts them.
 */
package com.obsalio;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ObsalioPushStyle {

    public static final int STYLE_TEXT = 0;
    public static final int STYLE_PICTURE = 1;
    public static final int STYLE_SLIDER = 2;
    public static final int STYLE_CAROUSEL = 3;
    public static final int STYLE_PRODUCT_DISCOVERY = 4;
    public static final int STYLE_BANNER = 5;

    /**
     * The annotation has source retention, so only lint sees it; an id outside 0 to 5 arriving in
     * the JSON is still stored in pushStyle and returned by getPushStyle.
     */
    @IntDef({ STYLE_TEXT, STYLE_PICTURE, STYLE_SLIDER, STYLE_CAROUSEL, STYLE_PRODUCT_DISCOVERY, STYLE_BANNER })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushStyle {
    }

    /**
     * Keys missing from the JSON leave the initializer value in place, so a payload with no id
     * yields STYLE_TEXT.
     */
    @SerializedName("id")
    private int pushStyle = STYLE_TEXT;
    @SerializedName("sin")
    private String smallIconName;
    @SerializedName("lip")
    private String largeIconPath;
    @SerializedName("ac")
    private String accentColor;
    @SerializedName("ctitle")
    private String contentTitle;
    @SerializedName("ctext")
    private String contentText;
    @SerializedName("bctitle")
    private String bigContentTitle;
    @SerializedName("bctext")
    private String bigContentText;
    @SerializedName("subtext")
    private String subText;
    @SerializedName("tnl")
    private String thumbnailPath;
    @SerializedName("bpp")
    private String bigPicturePath;
    @SerializedName("blip")
    private String bigLargeIconPath;
    @SerializedName("ri")
    private String rightBannerImagePath;
    @SerializedName("li")
    private String leftBannerImagePath;
    @SerializedName("ti")
    private String middleBannerImagePath;
    @SerializedName("bgi")
    private String backgroundImagePath;
    @SerializedName("tc")
    private String textColor;
    @SerializedName("tv")
    private String bannerText;
    /**
     * Primitive, so an absent tf reads as 0 rather than null, and a missing size cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("tf")
    private int textFontSize;
    @SerializedName("sound")
    private String sound;
    /**
     * Defaults to false; it becomes true only when the payload sets sv.
     */
    @SerializedName("sv")
    private boolean vibrate = false;
    @SerializedName("lc")
    private String lightColor;
    /**
     * Like vibrate, this stays false unless hp is present and true.
     */
    @SerializedName("hp")
    private boolean highPriority = false;
    /**
     * Stays null when crsl is absent, and getCarouselObjects returns this same list reference.
     */
    @SerializedName("crsl")
    private List<ObsalioCarouselObject> carouselObjects;

    /**
     * Gson can call this no-argument constructor through reflection, which is what lets the field
     * initializers above act as defaults.
     */
    ObsalioPushStyle() {
    }

    public @PushStyle
    int getPushStyle() {
        return pushStyle;
    }

    String getSmallIconName() {
        return smallIconName;
    }

    String getAccentColor() {
        return accentColor;
    }

    public @Nullable
    String getLargeIconPath() {
        return largeIconPath;
    }

    public @Nullable
    String getContentTitle() {
        return contentTitle;
    }

    public @Nullable
    String getContentText() {
        return contentText;
    }

    public @Nullable
    String getBigContentTitle() {
        return bigContentTitle;
    }

    public @Nullable
    String getBigContentText() {
        return bigContentText;
    }

    public @Nullable
    String getSubText() {
        return subText;
    }

    public @Nullable
    String getThumbnailPath() {
        return thumbnailPath;
    }

    public @Nullable
    String getBigPicturePath() {
        return bigPicturePath;
    }

    public @Nullable
    String getBigLargeIconPath() {
        return bigLargeIconPath;
    }

    public @Nullable
    String getRightBannerImagePath() {
        return rightBannerImagePath;
    }

    public @Nullable
    String getLeftBannerImagePath() {
        return leftBannerImagePath;
    }

    public @Nullable
    String getMiddleBannerImagePath() {
        return middleBannerImagePath;
    }

    public @Nullable
    String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public @Nullable
    String getTextColor() {
        return textColor;
    }

    public @Nullable
    String getBannerText() {
        return bannerText;
    }

    /**
     * Unlike the string getters, this never returns null; 0 covers both "not sent" and "sent as
     * zero".
     */
    public int getTextFontSize() {
        return textFontSize;
    }

    @Nullable
    String getSound() {
        return sound;
    }

    boolean shouldVibrate() {
        return vibrate;
    }

    @Nullable
    String getLightColor() {
        return lightColor;
    }

    boolean isHighPriority() {
        return highPriority;
    }

    @Nullable
    List<ObsalioCarouselObject> getCarouselObjects() {
        return carouselObjects;
    }

}
