/* Stand-in for the Facebook SDK 3.x WebDialog (see ../SessionState.java): app requests need sign-in, so it says so. */
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class WebDialog {
    private final AlertDialog dialog;

    WebDialog(Context context, String title) {
        dialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage("Facebook ile giriş bu sürümde kullanılamıyor.").setPositiveButton(android.R.string.ok, null).create();
    }

    public void show() {
        dialog.show();
    }

    public static class RequestsDialogBuilder {
        private final Context context;
        private final Bundle params;

        public RequestsDialogBuilder(Context context, String applicationId, Bundle params) {
            this.context = context;
            this.params = params;
        }

        /**
         * Ignores applicationId and shows a plain alert with a fixed message, where the SDK loads
         * its app requests web page.
         */
        public WebDialog build() {
            return new WebDialog(context, params == null ? null : params.getString("title"));
        }
    }
}
