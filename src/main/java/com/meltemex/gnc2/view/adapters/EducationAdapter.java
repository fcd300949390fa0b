/*
 * Lists a copy of the given strings as clickable rows and reports each click through
 * ItemClickListener with the row's position and text. onBindViewHolder passes each string to the
 * holder's bind, which sets the text and installs the click handler.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

import java.util.ArrayList;
import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {

    private List<String> list;
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Because the input is copied into a new list, later changes to the caller's list do not reach
     * the adapter.
     */
    public EducationAdapter(List<String> list) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    @Override
    public EducationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_education_row, parent, false);
        return new EducationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EducationViewHolder holder, int position) {
        // The listener is read at bind time, so setListener must be called before rows are bound
        // for their clicks to reach it.
        holder.bind(list.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class EducationViewHolder extends RecyclerView.ViewHolder {

        TTextView tvEducation;

        public EducationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String text, int position, ItemClickListener listener) {
            tvEducation.setText(text);
            // The lambda captures the position and text of this bind, and rebinding a recycled row
            // replaces the handler.
            tvEducation.setOnClickListener(view -> {
                listener.onItemClick(position, text);
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, String educationType);
    }
}
