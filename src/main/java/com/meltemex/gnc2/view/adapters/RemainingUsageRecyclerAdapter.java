/*
 * Lists remaining package balances as one flat list split into four consecutive sections: data,
 * voice, SMS and other. The caller appends each group through addData, addVoice, addSMS and
 * addOther in that order. Each call adds rows to the flat list and remembers the group, so
 * onBindViewHolder can find a row's section by comparing its position with the running totals of
 * group sizes. Each row gets a section color on its donut, a header on the section's first row and
 * a divider on its last. The constructor parses a CMS string into a zone-type map that adds a
 * second label to data rows.
 */
package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceEntity;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.view.customs.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemainingUsageRecyclerAdapter extends RecyclerView.Adapter<RemainingUsageRecyclerAdapter.ViewHolder> {

    /**
     * The flat list of all rows, created empty by getList on first use.
     */
    List<PackageBalanceEntity> list;

    /**
     * Supplies the per-section labels and the data list used for the zone-type lookup.
     */
    PackageBalanceResponse packageBalanceRespons;

    /**
     * Section boundaries come from these sizes. With 3 data and 2 voice rows, positions 0-2 are
     * data and 3-4 are voice; headers appear at 0 and 3, and dividers at 2 and 4. dataList is read
     * for every row, and each later group is read once a position passes the earlier ones.
     */
    List<PackageBalanceEntity> dataList, voiceList, smsList, otherList;

    /**
     * Maps a zone-type code to the label shown in tv_zoneType_pm.
     */
    HashMap<String, String> zoneType = new HashMap<>();

    public RemainingUsageRecyclerAdapter(PackageBalanceResponse packageBalanceResponses, Context context) {

        this.packageBalanceRespons = packageBalanceResponses;

        // Expects entries separated by ';' with a code and label separated by ','. For example,
        // "A,x;B,y" maps A to x and B to y. If the string is null, or an entry has no comma, the
        // exception is swallowed; entries read before that point are kept.
        String zoneTypes = getCmsString("data.zonetype.desc", null);

        try {

            String[] parts = zoneTypes.split(";");

            for (String part : parts) {

                String[] part1 = part.split(",");

                zoneType.put(part1[0], part1[1]);
            }

        }catch (Exception e){}

    }

    public List<PackageBalanceEntity> getList() {

        if (list == null) {

            list = new ArrayList<>();
        }
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remainin_usage_recyler_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.balancePackageName.setText(getList().get(position).getBalancePackageName());

        // A limited package shows "3" next to "/10 GB" for balance 3, granted 10 and unit GB. An
        // unlimited one shows its description and clears the granted text left by a recycled row.
        if (getList().get(position).isPackageLimited()) {

            holder.tv_balance.setText(String.valueOf(getList().get(position).getBalance()));
            holder.tv_granted_balance.setText("/"
                    .concat(String.valueOf(getList().get(position).getGrantedBalance()))
                    .concat(" ")
                    .concat(getList().get(position).getUnitType()));
        } else {

            holder.tv_balance.setText(getList().get(position).getUnlimitedDescription());
            holder.tv_granted_balance.setText("");
        }

        holder.tv_refreshDateLabel.setText(getCmsString("remaining.usages.start.end.time", null));

        holder.tv_refreshDate.setText(getList().get(position).getRefreshDate());

        // Runs for 300 ms with a tick every 6 ms. millisUntilFinished / 6 is long division: with
        // 300 ms left the factor is (50-50)/10 = 0, and near 0 ms left it is 5. The donut
        // therefore grows to percentage*5/18, the same value onFinish sets. For example, a
        // percentage of 90 ends at 25. The position is captured at bind time.
        new CountDownTimer(300, 6) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {

                float progress = (50 - (millisUntilFinished / 6)) / 10f;

                holder.donut_progress.setProgress((float) getList().get(position).getBalancePercentage() * progress / 18.0F);
            }

            public void onFinish() {

                holder.donut_progress.setProgress((float) getList().get(position).getBalancePercentage() * 5.0F / 18.0F);
            }
        }.start();

        holder.donut_progress.setProgress((float) getList().get(position).getBalancePercentage() * 5.0F / 18.0F);

        // Prefixes "%" to the rounded value, so a percentage of 90 shows "%25".
        holder.donut_progress.setText("%".concat(String.valueOf(Math.round(getList().get(position).getBalancePercentage() * 5.0 / 18.0))));

        // Only data rows show the second zone label; a reused holder must not keep one.
        holder.tv_zoneType_pm.setVisibility(View.GONE);

        if (position < dataList.size()) {

            holder.donut_progress.setFinishedStrokeColor(ContextCompat.getColor(holder.donut_progress.getContext(), R.color.internet_color));

            // The header appears only on the section's first row. INVISIBLE rather than GONE keeps
            // the header's space, so all rows in the section keep the same height.
            if (position == 0) {

                holder.tv_zone_header.setText(getCmsString("remaining.usages.internet", null));
                holder.ll_zone_header.setVisibility(View.VISIBLE);

            } else {

                holder.ll_zone_header.setVisibility(View.INVISIBLE);
            }

            // The divider appears only under the section's last row.
            if (position == (dataList.size() - 1)) {

                holder.divider.setVisibility(View.VISIBLE);

            } else {

                holder.divider.setVisibility(View.INVISIBLE);
            }

            // A null label from the response becomes empty text.
            holder.tv_zoneType.setText(packageBalanceRespons.getDataLabel() != null ? packageBalanceRespons.getDataLabel() : "");

            //check if the zoneType corresponds any key in zoneType array. if true a corresponding value is setted into second textView

            String zoneTypeLabel = zoneType.get(packageBalanceRespons.getDataList().get(position).getZoneType());

            // The lookup above indexes the response's own data list by position. This works only
            // because the data section starts at 0 and that list matches the one passed to
            // addData.
            if (zoneTypeLabel != null) {
                holder.tv_zoneType_pm.setText(zoneTypeLabel);
                holder.tv_zoneType_pm.setVisibility(View.VISIBLE);
            }else {
                holder.tv_zoneType_pm.setVisibility(View.GONE);
            }

        } else if (position < dataList.size() + voiceList.size()) {

            // Rows after the data section and before the end of the voice group.
            holder.donut_progress.setFinishedStrokeColor(ContextCompat.getColor(holder.donut_progress.getContext(), R.color.voice_color));

            // The voice header goes on the first position after the data rows; with 3 data rows,
            // that is position 3.
            if (position == dataList.size()) {

                holder.tv_zone_header.setText(getCmsString("remaining.usages.voice", null));
                holder.ll_zone_header.setVisibility(View.VISIBLE);

            } else {

                holder.ll_zone_header.setVisibility(View.INVISIBLE);
            }

            if (position == dataList.size() + voiceList.size() - 1) {

                holder.divider.setVisibility(View.VISIBLE);

            } else {

                holder.divider.setVisibility(View.INVISIBLE);
            }

            holder.tv_zoneType.setText(packageBalanceRespons.getVoiceLabel() != null ? packageBalanceRespons.getVoiceLabel() : "");

        } else if (position < dataList.size() + voiceList.size() + smsList.size()) {

            holder.donut_progress.setFinishedStrokeColor(ContextCompat.getColor(holder.donut_progress.getContext(), R.color.sms_color));

            // The SMS header goes at the data size plus the voice size.
            if (position == dataList.size() + voiceList.size()) {

                holder.tv_zone_header.setText(getCmsString("remaining.usages.sms", null));
                holder.ll_zone_header.setVisibility(View.VISIBLE);

            } else {

                holder.ll_zone_header.setVisibility(View.INVISIBLE);
            }

            if (position == dataList.size() + voiceList.size() + smsList.size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }

            holder.tv_zoneType.setText(packageBalanceRespons.getSmsLabel() != null ? packageBalanceRespons.getSmsLabel() : "");

        } else if (position < dataList.size() + voiceList.size() + smsList.size() + otherList.size()) {

            holder.donut_progress.setFinishedStrokeColor(ContextCompat.getColor(holder.donut_progress.getContext(), R.color.other_color));

            // The other header goes on the first row after data, voice and SMS.
            if (position == dataList.size() + voiceList.size() + smsList.size()) {
                holder.tv_zone_header.setText(getCmsString("remaining.usages.other", null));
                holder.ll_zone_header.setVisibility(View.VISIBLE);

            } else {

                holder.ll_zone_header.setVisibility(View.INVISIBLE);
            }

            if (position == dataList.size() + voiceList.size() + smsList.size() + otherList.size() - 1) {

                holder.divider.setVisibility(View.VISIBLE);

            } else {

                holder.divider.setVisibility(View.INVISIBLE);
            }

            holder.tv_zoneType.setText(packageBalanceRespons.getOtherLabel() != null ? packageBalanceRespons.getOtherLabel() : "");
        }

    }

    /**
     * Looks up a key on the general page, returning the caller's default when the CMS has no
     * value.
     */
    public String getCmsString(String key, String defaultVal) {

        CmsManager cmsManager = CmsManager.Companion.getInstance();

        return cmsManager.getString(PageManager.GeneralGncPageManager, key, defaultVal);
    }

    @Override
    public int getItemCount() {

        return getList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView balancePackageName, tv_balance, tv_granted_balance, tv_refreshDateLabel, tv_refreshDate, tv_zoneType, tv_zone_header, tv_zoneType_pm;

        DonutProgress donut_progress;

        View ll_zone_header, divider;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            balancePackageName = itemView.findViewById(R.id.balancePackageName);
            tv_granted_balance = itemView.findViewById(R.id.tv_granted_balance);
            tv_balance = itemView.findViewById(R.id.tv_balance);
            tv_zoneType = itemView.findViewById(R.id.tv_zoneType);
            tv_zoneType_pm = itemView.findViewById(R.id.tv_zoneType_pm);
            tv_refreshDateLabel = itemView.findViewById(R.id.tv_refreshDateLabel);
            tv_refreshDate = itemView.findViewById(R.id.tv_refreshDate);
            tv_zone_header = itemView.findViewById(R.id.tv_zone_header);
            ll_zone_header = itemView.findViewById(R.id.ll_zone_header);
            divider = itemView.findViewById(R.id.divider);
            donut_progress = itemView.findViewById(R.id.donut_progress);
        }
    }

    /**
     * Replaces the flat list and redraws every row. The group lists are left unchanged, so section
     * boundaries still come from the last add calls.
     */
    public void setList(List<PackageBalanceEntity> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<PackageBalanceEntity> data) {

        dataList = data;

        // The size before appending is where the new rows start. After 3 data rows, addVoice with
        // 2 rows reports an insert at 3 with a count of 2.
        int prePostition = getList().size();

        getList().addAll(data);

        notifyItemRangeInserted(prePostition, data.size());
    }

    public void addVoice(List<PackageBalanceEntity> data) {

        // Stores the list reference whose size sets the voice section's bounds.
        voiceList = data;

        int prePostition = getList().size();

        getList().addAll(data);

        notifyItemRangeInserted(prePostition, data.size());
    }

    public void addSMS(List<PackageBalanceEntity> data) {

        // Stores the list reference whose size sets the SMS section's bounds.
        smsList = data;

        int prePostition = getList().size();

        getList().addAll(data);

        notifyItemRangeInserted(prePostition, data.size());
    }

    public void addOther(List<PackageBalanceEntity> data) {

        // Stores the list reference whose size sets the other section's bounds.
        otherList = data;

        int prePostition = getList().size();

        getList().addAll(data);

        notifyItemRangeInserted(prePostition, data.size());
    }
}
