package com.meltemex.gnc2.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.utilmodel.ProgressRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MultipartBody;

/**
 * Helpers of the older version: JSON, phone numbers, profile pictures, sharing, restart.
 */
public class Utils {

    /** Production backends and app ids; false selects the test ones. */
    public static boolean PROD = true;

    private static final Gson GSON = new Gson();

    /** A random id made on first use and kept in the app's preferences, so it stays the same per install. */
    public static String generateUniqueId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gnc_device", Context.MODE_PRIVATE);
        String id = prefs.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    /** The captcha image of the login service for this device. */
    public static String getCaptchaUrl(String chainId, String captchaVersion, String deviceUniqueId, Context context) {
        return Uri.parse(context.getString(R.string.base_login_auth_url)).buildUpon()
                .appendEncodedPath("BigLdapProxy/SDK/AuthAPI/captcha.json")
                .appendQueryParameter("chainId", chainId)
                .appendQueryParameter("captchaVersion", captchaVersion)
                .appendQueryParameter("deviceUniqueId", deviceUniqueId)
                .build().toString();
    }

    /** The 10-digit number (5xxxxxxxxx) of what the user typed: digits only, without a leading 90 or 0. */
    public static String getAppropriatePhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** "5551234567" (or with a leading 0/90) as "555 123 45 67". */
    public static String formattedPhoneNumber(String phone) {
        String d = getAppropriatePhone(phone);
        if (d.length() != 10) {
            return d;
        }
        return d.substring(0, 3) + " " + d.substring(3, 6) + " " + d.substring(6, 8) + " " + d.substring(8);
    }

    public static String getJsonObject(Object object) {
        return GSON.toJson(object);
    }

    /** The object that the JSON text describes, or null when there is no text. */
    public static Object getObjectFromJson(String json, Class<?> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static Spanned getHtmlString(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    private static File profileImageFile(Context context, String msisdn) {
        return new File(context.getFilesDir(), "profile_" + msisdn + ".jpg");
    }

    /** The (new, empty) file the profile picture of this user is written to; null if it cannot be made. */
    public static File createProfileImageFile(Context context, String msisdn) {
        File file = profileImageFile(context, msisdn);
        try {
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /** The stored profile picture of this user, or null when there is none. */
    public static Bitmap getProfileImageFile(Context context, String msisdn) {
        if (context == null || msisdn == null) {
            return null;
        }
        File file = profileImageFile(context, msisdn);
        return file.length() > 0 ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Offers the picture to the apps that can share an image. */
    public static void share(Bitmap bitmap, Context context) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "gnc", null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        context.startActivity(Intent.createChooser(intent, "Paylaş").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static MultipartBody.Part retrofitMultipartVideo(String name, ProgressRequestBody body) {
        return MultipartBody.Part.createFormData(name, body.getFile().getName(), body);
    }

    /** The app's notification settings screen. */
    public static void redirectNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the app anew from its launcher screen in a new task and ends this process. */
    public static void hardRestartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Runtime.getRuntime().exit(0);
    }
}
