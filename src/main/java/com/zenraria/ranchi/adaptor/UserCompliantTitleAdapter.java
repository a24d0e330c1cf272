/*
 * Feeds a spinner with CompliantTitle items, each row showing its title text, so the selected
 * position indexes the same list.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.CompliantTitle;

import java.util.List;

/**
 * Spinner of complaint titles, shown by title text.
 */
public class UserCompliantTitleAdapter extends SpinnerNameAdapter<CompliantTitle> {

    public UserCompliantTitleAdapter(Context context, List<CompliantTitle> list) {
        super(context, list);
    }

    @Override
    String getName(CompliantTitle item) {
        return item.getComplaint_title_text();
    }
}
