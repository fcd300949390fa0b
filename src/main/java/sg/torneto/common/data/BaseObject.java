/*
 * Reflection helpers that copy a subclass's declared fields into and out of Bundles and URL query
 * strings. getClassFieldNameAndType collects each non-null field as a name, a short type name and
 * a value, and toBundle switches on that type name to choose the typed put method. toParam walks
 * the same fields to build an encoded key=value string: toH5Param keeps the field names, and
 * toUrlParam turns camelCase names into dash-separated lower case. Only fields declared on the
 * runtime class itself are read, not inherited ones.
 */
package sg.torneto.common.data;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sg.torneto.common.network.api.bean.ObjectInfo;

/**
 * 类反射工具
 */
public class BaseObject {

    /**
     * Bundle 转 class Object
     *
     * @param target 要转化的对象
     * @param bundle 接口参数
     * @return 转化的对象Object，失败返回null
     */
    public static Object bundleToObject(Class target, Bundle bundle) {
        Object object = null;
        try {
            // Needs a public no-argument constructor. Any reflection failure, including a bundle
            // value of the wrong type, makes the method return null.
            object = Class.forName(target.getName()).newInstance();
            Field[] fields = target.getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                // A field with no key in the bundle is set to null, which throws for primitive
                // fields and so nulls the whole result.
                f.set(object, bundle.get(f.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    /**
     * 获取类参数实例，并按照格式转化
     *
     * @param target
     * @return
     */
    public List<ObjectInfo> getClassFieldNameAndType(Class target) {
        Field[] field = target.getDeclaredFields(); //私有的也能获取到
        List<ObjectInfo> objectInfoList = new ArrayList<>();
        try {
            for (Field f : field) {
                f.setAccessible(true); //私有
                // Keeps only the part after the last dot. For example, java.lang.String becomes
                // String, while primitive types stay int, long and so on.
                String[] names = f.getType().getName().split("\\.");
                Object value = f.get(this);
                // Null fields are skipped. Primitive fields are boxed here and so are never null.
                if (value != null) {
                    objectInfoList.add(new ObjectInfo(f.getName(), names[names.length - 1], value));
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, and the fields collected so far are still returned.
            e.printStackTrace();
        }
        return objectInfoList;
    }

    /**
     * 类对象对应的参数转化为bundle
     *
     * @return
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        List<ObjectInfo> list = getClassFieldNameAndType(this.getClass());

        for (ObjectInfo o : list) {
            // Type names outside these five kinds, such as Double or nested objects, are left out
            // without notice.
            if ("String".equals(o.type)) {
                bundle.putString(o.name, (String) o.value);
            } else if ("Long".equals(o.type) || "long".equals(o.type)) {
                bundle.putLong(o.name, (Long) o.value);
            } else if ("Integer".equals(o.type) || "int".equals(o.type)) {
                bundle.putInt(o.name, (Integer) o.value);
            } else if ("Float".equals(o.type) || "float".equals(o.type)) {
                bundle.putFloat(o.name, (Float) o.value);
            } else if ("Boolean".equals(o.type) || "boolean".equals(o.type)) {
                bundle.putBoolean(o.name, (Boolean) o.value);
            }
        }

        return bundle;
    }

    /**
     * 类对象参数转化为 key=value&key=value 形式的字符串，参数为空的属性名直接丢弃
     *
     * @param isHump true：驼峰属性名转为-连接的小写形式
     * @return
     */
    public String toParam(boolean isHump) {
        // Returns an empty string when no field is set or when reflection fails.
        String json = "";
        Field[] fields = getClass().getDeclaredFields();
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (Field f : fields) {
                f.setAccessible(true);
                Object value = f.get(this);
                if (value == null) {
                    continue;
                }
                if (isHump) {
                    // Only the values go through Uri.encode; names are written as they are. For
                    // example, nickName "a b" with isHump gives nick-name=a%20b.
                    stringBuffer.append(String.format("%s=%s&", convertUrlName(f.getName()), Uri.encode(value.toString())));
                } else {
                    stringBuffer.append(String.format("%s=%s&", f.getName(), Uri.encode(value.toString())));
                }
            }
            // Removes the '&' appended after the last pair.
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            }
            json = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * h5参数转化
     *
     * @return
     */
    public String toH5Param() {
        return toParam(false);
    }

    /**
     * url参数转化
     *
     * @return
     */
    public String toUrlParam() {
        return toParam(true);
    }

    /**
     * 返回a-b-c样式的参数
     *
     * @param humpName 类属性名
     * @return
     */
    private String convertUrlName(String humpName) {
        // A null or empty name is returned unchanged.
        if (TextUtils.isEmpty(humpName)) {
            return humpName;
        }

        char[] chars = humpName.toCharArray();
        StringBuffer urlName = new StringBuffer();

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 'A' && c <= 'Z') {
                urlName.append("-");
                // Adding 32 turns an ASCII capital into its lower case, so appId becomes app-id; a
                // leading capital produces a leading dash.
                urlName.append((char) (chars[i] + 32));
            } else {
                urlName.append(c);
            }
        }

        return urlName.toString();
    }
}
