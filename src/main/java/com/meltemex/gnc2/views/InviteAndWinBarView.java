/*
 * Fills the header and description from an InviteAndWinPage. It then sets a progress bar to the
 * number of invited users who accepted, out of all invited users. Call bind each time the page
 * data changes; the view holds no state of its own beyond its child views.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.InviteAndWinPage;
import com.meltemex.gnc2.models.InviteAndWinUser;

/**
 * Head of the invite-and-win list: the page's texts and a bar of how many invited users joined.
 */
public class InviteAndWinBarView extends BaseView {
    private final TextView headerTv;
    private final TextView descTv;
    private final ProgressBar progressBar;

    public InviteAndWinBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_invite_and_win_bar, this);
        headerTv = findViewById(R.id.headerTv);
        descTv = findViewById(R.id.descTv);
        progressBar = findViewById(R.id.progressBar);
    }

    public void bind(InviteAndWinPage page) {
        headerTv.setText(page.getHeader());
        descTv.setText(page.getDescription());
        // A null list counts as zero invited users.
        int invited = page.getInvitedUsers() == null ? 0 : page.getInvitedUsers().size();
        int joined = 0;
        if (page.getInvitedUsers() != null) {
            for (InviteAndWinUser user : page.getInvitedUsers()) {
                // Boolean.TRUE.equals counts a null accepted flag as not joined.
                if (Boolean.TRUE.equals(user.isAccepted())) {
                    joined++;
                }
            }
        }
        // The maximum is at least 1, so an empty list gives an empty bar rather than a zero
        // maximum. With 4 invited and 3 accepted, the bar shows 3 of 4.
        progressBar.setMax(Math.max(invited, 1));
        progressBar.setProgress(joined);
    }
}
