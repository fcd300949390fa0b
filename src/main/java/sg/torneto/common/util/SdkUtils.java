package sg.torneto.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sg.torneto.common.R;
import sg.torneto.common.bean.UrlParam;

/**
 * Helpers of the SDK: strings, user info, URL flags, messages and files.
 */
public class SdkUtils {

    public static String safeStr(String s) {
        return s == null ? "" : s;
    }

    /**
     * The user info the host hands over (TgaSdk.buildUserInfo) as the JSON that SdkUserInfo reads.
     */
    public static String buildUserInfo(String txnId, String nickname, String avatar) {
        JSONObject jo = new JSONObject();
        jo.put("txnId", txnId);
        jo.put("nickname", nickname);
        jo.put("avatar", avatar);
        return jo.toJSONString();
    }

    /**
     * Encrypts data for the user-center login with the app key: AES/CBC/PKCS5 with the MD5 of the key as the AES
     * key and a random IV in front of the cipher text, all in Base64.
     */
    public static String toEncryptData(String data, String key) {
        try {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(safeStr(key).getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(safeStr(data).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(safeStr(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The language code (e.g. "tr") of a language tag, or of the device's language when the tag is empty.
     */
    public static String toStdLang(String lang) {
        Locale locale = TextUtils.isEmpty(lang) ? Locale.getDefault() : Locale.forLanguageTag(lang.replace('_', '-'));
        String code = locale.getLanguage();
        return TextUtils.isEmpty(code) ? "en" : code.toLowerCase(Locale.ROOT);
    }

    /**
     * The bar flags of a page: the given defaults, overridden by the URL's query parameters navBar and statusBar
     * ("1"/"true" shows, "0"/"false" hides).
     */
    public static UrlParam getUrlParams(String url, boolean isShowNavBar, boolean isShowStatusBar) {
        UrlParam param = new UrlParam();
        param.isShowNavBar = isShowNavBar;
        param.isShowStatusBar = isShowStatusBar;
        try {
            Uri uri = Uri.parse(safeStr(url));
            if (uri.isHierarchical()) {
                param.isShowNavBar = flag(uri.getQueryParameter(UrlParam.IS_SHOW_NAV), isShowNavBar);
                param.isShowStatusBar = flag(uri.getQueryParameter(UrlParam.IS_SHOW_STATUS), isShowStatusBar);
            }
        } catch (Exception ignored) {
        }
        return param;
    }

    private static boolean flag(String value, boolean defValue) {
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) return true;
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) return false;
        return defValue;
    }

    public static void showError(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        else ToastUtils.show(msg);
    }

    public static void showServiceErrorCode(Context context, int code) {
        Context c = context != null ? context : AppUtils.getApplication();
        if (c != null) showError(context, c.getString(R.string.tga_service_error, code));
    }

    /**
     * Deletes what the folder holds (a file: the file), and the folder itself when deleteSelf is set.
     */
    public static void deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child, true);
        }
        if (deleteSelf || file.isFile()) file.delete();
    }
}
