/*
 * Shows an invited user's name, or the number when there is no name, with "Katıldı" once the user
 * has accepted and "Davet edildi" otherwise. The adapter fills the row through ListViewItem.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.InviteAndWinUser;

/**
 * Row of a user invited in the invite-and-win campaign: the name (or number) and whether they joined.
 */
public class InvitedUserView extends BaseView implements ListViewItem {
    private final TextView nameTv;
    private final TextView statusTv;

    public InvitedUserView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_invited_user, this);
        nameTv = findViewById(R.id.nameTv);
        statusTv = findViewById(R.id.statusTv);
    }

    @Override
    public void bind(Object item) {
        InviteAndWinUser user = (InviteAndWinUser) item;
        // Falls back to the number only when the name is null; an empty name is still shown as it
        // is.
        nameTv.setText(user.getName() != null ? user.getName() : user.getMsisdn());
        // A null accepted flag counts as not joined.
        statusTv.setText(Boolean.TRUE.equals(user.isAccepted()) ? "Katıldı" : "Davet edildi");
    }

    @Override
    public void bind(Object item, int position) {
        bind(item);
    }
}
