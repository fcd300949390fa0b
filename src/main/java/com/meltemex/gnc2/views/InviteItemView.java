/*
 * Shows a contact's name and number, and a status that the list adapter fills through
 * ListViewItem. The status is the first true flag, checking already-in-GNC before already-invited;
 * otherwise the row offers an invitation.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.InviteAndWinUser;

/**
 * Row of a contact that can be invited: the name and number, and whether they are already in GNC or invited.
 */
public class InviteItemView extends BaseView implements ListViewItem {
    private final TextView nameTv;
    private final TextView msisdnTv;
    private final TextView statusTv;

    public InviteItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_invite_item, this);
        nameTv = findViewById(R.id.nameTv);
        msisdnTv = findViewById(R.id.msisdnTv);
        statusTv = findViewById(R.id.statusTv);
    }

    @Override
    public void bind(Object item) {
        // The item must be an InviteAndWinUser; any other type throws ClassCastException.
        InviteAndWinUser user = (InviteAndWinUser) item;
        nameTv.setText(user.getName());
        msisdnTv.setText(user.getMsisdn());
        // Order matters: a user flagged both as in GNC and as invited shows "GNÇ'li". Null flags
        // count as false.
        if (Boolean.TRUE.equals(user.isAlreadyGnc())) {
            statusTv.setText("GNÇ'li");
        } else if (Boolean.TRUE.equals(user.isAlreadyInvited())) {
            statusTv.setText("Davet edildi");
        } else {
            statusTv.setText("Davet et");
        }
    }

    /**
     * The position is ignored; the row looks the same wherever it sits.
     */
    @Override
    public void bind(Object item, int position) {
        bind(item);
    }
}
