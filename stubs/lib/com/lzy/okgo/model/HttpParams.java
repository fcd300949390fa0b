/* Stand-in for OkGo's HttpParams (see com.lzy.okgo.OkGo): only the JSON media type is used. */
package com.lzy.okgo.model;

import okhttp3.MediaType;

public class HttpParams {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
}
