package com.meltemex.gnc2.view.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.meltemex.gnc2.R;

import java.util.List;

/**
 * The letters of the index beside the contact list, one row (lv_alphabet_row) each.
 */
public class AlphabetAdapter extends ArrayAdapter<String> {

    public AlphabetAdapter(Context context, int resource, List<String> letters) {
        super(context, resource, R.id.tv_letter, letters);
    }
}
