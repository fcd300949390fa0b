/*
 * Shows each contact's name and number in a row and passes row taps to one listener set through
 * setOnItemClickListener. Every row view sends its click to its holder, which forwards the
 * holder's adapter position and the tapped view.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.utilmodel.ContactModel;

import java.util.List;

public class SelectPersonAdapter extends RecyclerView.Adapter<SelectPersonAdapter.MyViewHolder> {

    /**
     * Stored as given by the constructor; item count and binding read this same list.
     */
    private List<ContactModel> contatcs;
    /**
     * Each adapter instance holds its own listener.
     */
    private ClickListener clickListener;

    public SelectPersonAdapter(List<ContactModel> contatcs) {

        this.contatcs = contatcs;
    }

    @Override
    public SelectPersonAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_select_person_row, parent, false);

        return new SelectPersonAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectPersonAdapter.MyViewHolder holder, int position) {

        ContactModel model = contatcs.get(position);

        holder.tvUsername.setText(model.getName());
        holder.tvPhoneNumber.setText(model.getNumber());

    }

    @Override
    public int getItemCount() {

        return contatcs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView ivUserPhoto, tvUsername, tvPhoneNumber;

        public MyViewHolder(View view) {

            super(view);

            // The holder registers itself as the click handler for the whole row, not just its
            // text views.
            view.setOnClickListener(this);

            tvUsername = view.findViewById(R.id.tv_username);
            tvPhoneNumber = view.findViewById(R.id.tv_phone_number);

        }

        @Override
        public void onClick(View view) {
            // The listener must be set before the first tap, because it is called without a check.
            // getAdapterPosition gives the row's current position and can be
            // RecyclerView.NO_POSITION while the list is changing.
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    /**
     * Replaces any earlier listener; holders read this field when a tap happens, so existing rows
     * use the new one too.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // onClickListener Interface to control clicks on this recyclerview
    public interface ClickListener {
        void onItemClick(int position, View result);
    }
}
