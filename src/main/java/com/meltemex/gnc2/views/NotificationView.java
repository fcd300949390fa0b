/*
 * Shows one notification's text and a button that opens either the rewards menu or the badges
 * menu, depending on the notification's type. Both constructors inflate view_notification and
 * inject the fields through init, so the fields are ready before bind fills the text and sets the
 * button's action.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.BadgesMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.RewardsMenuActivity;
import com.meltemex.gnc2.models.Notification;

public class NotificationView extends BaseView {
    @InjectView(R.id.textView)
    FontTextView mTextView;
    @InjectView(R.id.button)
    FontTextView mButton;

    // Creates a view from code.
    public NotificationView(Context context) {
        super(context);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_notification, this);
        ButterKnife.inject(this);
    }

    // Creates a view from an XML element.
    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(final Notification notification) {
        super.bind();
        mTextView.setText(notification.getText());
        // Each bind replaces the button's listener, so the destination follows the last bound
        // notification. Type 2 opens RewardsMenuActivity, and every other type opens
        // BadgesMenuActivity.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notification.getType() == 2) {
                    getContext().startActivity(new Intent(getContext(), RewardsMenuActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), BadgesMenuActivity.class));
                }
            }
        });
    }
}
