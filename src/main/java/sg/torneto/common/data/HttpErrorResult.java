/*
 * Error details for a failed network request: a numeric code, a message, and a flag saying whether
 * the message should be shown. The Throwable constructor derives these from the exception type.
 */
package sg.torneto.common.data;

import android.text.TextUtils;

import com.lzy.okgo.exception.HttpException;

import java.net.UnknownHostException;

public class HttpErrorResult {
    public int code;
    public String msg;
    /**
     * 是否需要显示
     */
    public boolean show;

    public HttpErrorResult() {
    }

    public HttpErrorResult(int code, String msg, boolean show) {
        this.code = code;
        this.msg = msg;
        this.show = show;
    }

    public HttpErrorResult(Throwable e, boolean show) {
        // A null throwable leaves code at 0, msg at null and show at false.
        if (e == null) {
            return;
        }
        this.msg = e.getMessage();
        // Only an okgo HttpException supplies a code; every other throwable keeps code 0.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            this.code = httpException.code();
        } else if (e instanceof UnknownHostException) {
            this.msg = "Poor network connection, please check your network.";
        }
        // Also covers exceptions with no message, so past this point msg is never empty.
        if (TextUtils.isEmpty(msg)) {
            this.msg = "The network request failed, please try again.";
        }
        this.show = show;
    }
}
