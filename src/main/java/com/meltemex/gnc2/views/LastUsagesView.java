/*
 * Inflates four usage texts once, in either constructor. bind refreshes the BaseView session and
 * API client, then writes the voice, SMS, internet and other usage strings.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.LastUsage;

/**
 * The dashboard's last usages of the line: voice, SMS, internet and other.
 */
public class LastUsagesView extends BaseView {
    private TextView voiceTv, smsTv, internetTv, otherTv;

    public LastUsagesView(Context context) {
        super(context);
        init();
    }

    public LastUsagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs after BaseView's constructor, so the text fields exist before the first bind call.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_last_usages, this);
        voiceTv = findViewById(R.id.voiceTv);
        smsTv = findViewById(R.id.smsTv);
        internetTv = findViewById(R.id.internetTv);
        otherTv = findViewById(R.id.otherTv);
    }

    public void bind(LastUsage lastUsage) {
        // Refreshes the session, screen and API client even when lastUsage is null.
        super.bind();
        // Null data leaves the texts from the previous bind in place.
        if (lastUsage == null) {
            return;
        }
        voiceTv.setText(lastUsage.getVoice());
        smsTv.setText(lastUsage.getSms());
        internetTv.setText(lastUsage.getInternet());
        otherTv.setText(lastUsage.getOther());
    }
}
