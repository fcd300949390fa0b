/* Stand-in for OkGo's PostRequest (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body = RequestBody.create(new byte[0], null);

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(json == null ? "" : json, HttpParams.MEDIA_TYPE_JSON);
        return this;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.post(body);
    }
}
