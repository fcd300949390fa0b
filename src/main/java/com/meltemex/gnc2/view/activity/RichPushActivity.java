/*
 * newIntent returns a configured Intent but does not start it; the caller launches it. onCreate
 * passes the web view from the activity_rich_push layout to Obsalio.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.obsalio.Obsalio;
import com.meltemex.gnc2.R;

/**
 * Displays rich push content through Obsalio.
 */
public class RichPushActivity extends BaseActivity {

    private static final String EXTRA_PUSH_ID = "extra.push.id";

    public static Intent newIntent(Context context, String pushId) {
        Intent intent = new Intent(context, RichPushActivity.class);
        intent.putExtra(EXTRA_PUSH_ID, pushId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, and getLayoutId supplies the layout that holds
        // rich_push_webview.
        Obsalio.handleWebContent((WebView) findViewById(R.id.rich_push_webview));
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_rich_push;
    }

}
