/*
 * Shows inbox push notifications in a RecyclerView, one row per pushed object. setList stores both
 * the inbox and its pushObjects list and then redraws. Each row shows the send time formatted by
 * UtilsDate, the content text, a read marker, and an optional button whose label comes from the
 * custom JSON. Tapping a row can ask the inbox to change that item's status, and the inbox
 * callback redraws the list. getList swaps a null list for an empty one, so the count is zero
 * before any data arrives.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioPushObject;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.UtilsDate;
import com.meltemex.gnc2.view.customs.TTextView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Backing rows for the adapter; set by setList, or created lazily as an empty list by getList.
     */
    List<ObsalioPushObject> list;
    ObsalioInbox inbox;

    public List<ObsalioPushObject> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * The inbox must be non-null here, because its pushObjects() is read straight away. It is also
     * kept so that row clicks can call updateStatus on it later.
     */
    public void setList(ObsalioInbox inbox) {
        this.inbox = inbox;
        this.list = inbox.pushObjects();
        notifyDataSetChanged();
    }

    public NotificationsAdapter(Context context) {
        this.context = context;
    }
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View View = LayoutInflater.from(context).inflate(R.layout.notifications_item_layout, parent, false);
        return new ViewHolder(View);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ObsalioPushObject obsalioPushObject = getList().get(position);
        Long sendDate = obsalioPushObject.getSendDate();
        // The optional "buttonName" key in the push's custom JSON decides whether the pay-now
        // strip is shown, and supplies its label.
        JsonElement buttonName = obsalioPushObject.getCustomJson().get("buttonName");
        String date = UtilsDate.date(sendDate);
        holder.tvHour.setText(date);
        holder.contentText.setText(obsalioPushObject.getPushStyle().getContentText());
        // The icon marks an unread (status 2) notification; a tapped one refreshes without it.
        holder.ivIsReadIcon.setVisibility(obsalioPushObject.getInboxStatus() == 2 ? View.VISIBLE : View.INVISIBLE);
        // When the key is missing the strip is GONE, not INVISIBLE, so the row collapses the
        // space. Recycled holders are reset in both branches.
        if (buttonName != null) {
            holder.llPayNow.setVisibility(View.VISIBLE);
            holder.tvPayNow.setText(buttonName.getAsString());
        } else {
            holder.llPayNow.setVisibility(View.GONE);
        }

        // The listener captures this bind's push object and position; the next bind of this holder
        // replaces it.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 2 triggers an update, to status 1 for this one item.
                // subList(position, position + 1) is a one-element list. The callback refreshes
                // every row and ignores obsalioError.
                if (obsalioPushObject.getInboxStatus() == 2) {
                    inbox.updateStatus(inbox.pushObjects().subList(position, position + 1),1, new ObsalioInbox.ObsalioInboxStatusCallback() {
                        @Override
                        public void onSetStatusInbox(ObsalioError obsalioError) {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinder, so each field
     * name must match that binder's assignments.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TTextView contentText;
        TTextView tvPayNow;
        LinearLayout llPayNow;
        ImageView ivIsReadIcon;
        TTextView tvHour;
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
