/*
 * Shows a list of RegionCode entries and puts a check icon on the one whose id equals
 * selectedRegionId. Rows are made by inflating the region item layout into a RegionViewHolder,
 * whose base constructor binds and themes its views. onBindViewHolder then copies the country
 * names and region code from the region at each position. The public fields regions,
 * selectedRegionId and selectedIconRes are read on each bind. A tap on a row's layout goes to an
 * ItemLongClickListener built from this adapter and the holder.
 */
package com.sysabex.dssgate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ThemeStyler;
import com.sysabex.dssgate.ItemLongClickListener;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.view.DGTextView;
import listener.ItemActionListener;

import java.util.List;

/**
 * Adapter for a list of regions.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    public List<RegionCode> regions;
    /**
     * Compared with RegionCode.getId() on each bind. If no region has this id, every check icon
     * stays hidden.
     */
    public int selectedRegionId;

    public ItemActionListener selectionListener;
    /**
     * Set into every row's check image on each bind; only the image's visibility differs between
     * rows.
     */
    public @DrawableRes int selectedIconRes;

    public RegionAdapter() {
        // Not usable; throws on every call
        throw null;
    }

    public RegionAdapter(int unused) {
    }

    /**
     * A RecyclerView.ViewHolder for displaying a region item
     */
    public static final class RegionViewHolder extends BaseViewHolder {

        public ImageView checkImage;
        public DGTextView countryName;
        public DGTextView countryEnglishName;
        public DGTextView regionCode;
        public LinearLayout itemLayout;

        public RegionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViews(View rootView) {
            // Runs inside the BaseViewHolder constructor, so these fields are set before
            // applyTheme is called.
            this.countryName = rootView.findViewById(R.id.country_name);
            this.countryEnglishName = rootView.findViewById(R.id.country_english_name);
            this.regionCode = rootView.findViewById(R.id.country_region_code);
            this.checkImage = rootView.findViewById(R.id.selectedImage);
            this.itemLayout = rootView.findViewById(R.id.item_region_linear_layout);
        }

        @Override
        public void applyTheme(ThemeStyler themeStyler) {
            // The country name and the region code use the title colour, and the English name uses
            // the description colour.
            themeStyler.applyTitleColor(countryName);
            themeStyler.applyTitleColor(regionCode);
            themeStyler.applyDescriptionColor(countryEnglishName);
        }
    }

    @Override
    public RegionAdapter.RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View to_inflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dg_item_region, parent, false);

        return new RegionViewHolder(to_inflate);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        RegionCode region = regions.get(position);
        holder.checkImage.setImageResource(selectedIconRes);
        // INVISIBLE rather than GONE keeps the icon's space, so text lines up across rows. For
        // example, with selectedRegionId 5, only the row whose region id is 5 shows the icon.
        holder.checkImage.setVisibility((region.getId() == selectedRegionId) ? View.VISIBLE : View.INVISIBLE);
        holder.countryName.setText(region.getCountryName());
        holder.countryEnglishName.setText(region.getCountryNameEn());
        holder.regionCode.setText(region.getRegionCode());
        // ItemLongClickListener is registered through setOnClickListener, so it runs on ordinary
        // clicks of the row. It is replaced on each bind to match the holder's new position.
        holder.itemLayout.setOnClickListener(new ItemLongClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // regions must be non-null before RecyclerView asks for the item count.
        return regions.size();
    }
}
