/*
 * Shows a screen whose title, description rows and link text all come from CMS strings, and
 * records in shared preferences that it was shown. The description is one CMS string split on '|'
 * into rows, and each row is inflated into llDesc. The create button opens the installed app by
 * package name, or its store page when the app is absent. The link passes a CMS URL to
 * WebViewActivity, and the close icon finishes the screen.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.view.customs.TTextView;

public class FirstGalratorCardActivity extends Activity {

    /**
     * These fields are package-private so the generated ViewBinder in this package can assign
     * them; they stay null until ButterKnife.bind runs in onCreate.
     */
    TTextView tvTitle;
    TTextView tvCreateVirtualCard;
    TTextView tvGalratorLink;
    ImageView ivClose;
    LinearLayout llDesc;

    public static void start(Context context) {
        Intent intent = new Intent(context, FirstGalratorCardActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_first_galrator_card);
        ButterKnife.bind(this);

        tvTitle.setText(getCmsString("paycellcard.advertise.title"));

        String desc = getCmsString("paycellcard.advertise.desc");

        // Each description line is separated by '|'
        String[] arr = desc.split("\\|");
        // String.split drops trailing empty pieces, so "A|B|" gives two rows, while "A||B" keeps
        // an empty middle row.
        for (String line : arr) {
            addLayout(line);
        }

        tvGalratorLink.setText(getCmsString("paycellcard.advertise.link.title"));

        // This is written after the views are filled, so the flag is set only if onCreate got this
        // far without throwing.
        SharedPrefsUtils.saveGalratorShowed(this, true);
    }

    public void onViewClicked() {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.sysabex.galrator");

        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            // If no app handles the market: scheme, startActivity throws ActivityNotFoundException
            // and the https store page is opened instead.
            try {
                Intent openGooglePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sysabex.galrator"));
                startActivity(openGooglePlayIntent);
            } catch (ActivityNotFoundException e) {
                Intent openGooglePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sysabex.galrator"));
                startActivity(openGooglePlayIntent);
            }
        }
    }

    private void addLayout(String line) {
        // attachToRoot is false so the row takes llDesc's layout params without being attached
        // yet; addView below attaches it after its text is set.
        View view = LayoutInflater.from(this).inflate(R.layout.first_galrator_card_desc_view, llDesc, false);

        TextView tvDesc = view.findViewById(R.id.tv_desc_1);

        tvDesc.setText(line);

        llDesc.addView(view);
    }


    public void onCloseClicked() {
        finish();
    }

    public void onGalratorLinkClicked() {
        WebViewActivity.newIntent(this, getCmsString("paycellcard.advertise.link"));
    }

    private String getCmsString(String key) {
        return CmsManager.Companion.getInstance().getString(
                PageManager.GeneralGncPageManager, key, null
        );
    }
}
