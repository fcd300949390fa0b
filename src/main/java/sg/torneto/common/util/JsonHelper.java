/*
 * Thin fastjson helpers: they build a JSONObject, a JSON string or a query string from alternating
 * key/value varargs, read typed values with a fallback, and sign a key-sorted parameter map with
 * md5. Most failures are logged through SdkLogUtils and turned into a default instead of being
 * thrown.
 */
package sg.torneto.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;

import sg.torneto.common.logs.SdkLogUtils;

public class JsonHelper {

    /**
     * Arguments go key, value, key, value, and keys must be Strings. On a bad key or an odd count
     * the error is logged and the pairs put so far are returned, e.g. ("a",1,"b") gives {"a":1}.
     */
    public static JSONObject convert(Object... vals) {
        JSONObject jo = new JSONObject();
        try {
            for (int i = 0; i < vals.length; i += 2) {
                jo.put((String) vals[i], vals[i + 1]);
            }
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
        }
        return jo;
    }

    /**
     * Expects an even count. Values are inserted as-is, without URL encoding: ("id",7,"n","x")
     * gives "id=7&n=x", and fewer than two arguments give "".
     */
    public static String convertGetParam(Object... vals) {
        if (vals.length < 2) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        sb.append(String.format("%s=%s", vals[0], vals[1]));

        for (int i = 2; i < vals.length; i += 2) {
            sb.append(String.format("&%s=%s", vals[i], vals[i + 1]));
        }
        return sb.toString();
    }

    public static String convertToStr(Object... vals) {
        JSONObject jo = new JSONObject();
        try {
            for (int i = 0; i < vals.length; i += 2) {
                jo.put((String) vals[i], vals[i + 1]);
            }
            return JSON.toJSONString(jo);
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            return "";
        }
    }

    /**
     * getBoolean yields a Boolean, so a missing key fails on unboxing and returns defVal.
     */
    public static boolean getBoolean(JSONObject jo, String key, boolean defVal) {
        try {
            return jo.getBoolean(key);
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            return defVal;
        }
    }

    public static int getInt(JSONObject jo, String key, int defVal) {
        try {
            // getIntValue yields 0 for a missing key, so defVal is used only when conversion
            // throws.
            return jo.getIntValue(key);
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            return defVal;
        }
    }

    public static long getLong(JSONObject jo, String key, long defVal) {
        try {
            return jo.getLong(key);
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            return defVal;
        }
    }

    public static String getString(JSONObject jo, String key, String defVal) {
        try {
            // A missing key returns null, not defVal, since getString does not throw for it.
            return jo.getString(key);
        } catch (Exception e) {
            SdkLogUtils.e(e.getMessage());
            return defVal;
        }
    }

    /**
     * 按key顺序拼接参数后取md5，作为参数签名
     */
    public static String signParam(TreeMap<String, Object> tm) {
        if (tm == null) {
            return "";
        }

        // Example: {b=2, a=1} becomes "a=1&b=2" (the TreeMap orders keys, and the trailing '&' is
        // trimmed) before hashing; a null map gives "".
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : tm.entrySet()) {
            sb.append(String.format("%s=%s&", entry.getKey(), entry.getValue()));
        }

        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return SdkUtils.md5(sb.toString());
    }
}
