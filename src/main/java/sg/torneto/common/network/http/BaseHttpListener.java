package sg.torneto.common.network.http;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A listener for HttpUtilEx that also turns the response body into its type argument T (read from the subclass's
 * declaration, e.g. {@code new BaseHttpListener<SdkHttpResult<SdkInfo>>() {...}}); a String T gets the body as is.
 */
public abstract class BaseHttpListener<T> implements IHttpUtilListener<T> {

    @SuppressWarnings("unchecked")
    public T getResult(String result) {
        Type type = resultType();
        if (type == null || type == String.class || type == Object.class) return (T) result;
        if (result == null || result.isEmpty()) return null;
        return JSON.parseObject(result, type);
    }

    private Type resultType() {
        for (Class<?> c = getClass(); c != null && c != BaseHttpListener.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == BaseHttpListener.class) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
        }
        return null;
    }
}
