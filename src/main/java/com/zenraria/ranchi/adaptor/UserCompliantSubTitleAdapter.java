/*
 * Feeds a spinner with CompliantSubTitle items, each row showing its subtitle text, so a selected
 * position indexes the same list.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.CompliantSubTitle;

import java.util.List;

/**
 * Spinner of complaint subtitles, shown by subtitle text.
 */
public class UserCompliantSubTitleAdapter extends SpinnerNameAdapter<CompliantSubTitle> {

    public UserCompliantSubTitleAdapter(Context context, List<CompliantSubTitle> list) {
        super(context, list);
    }

    @Override
    String getName(CompliantSubTitle item) {
        return item.getComplaint_subtitle_text();
    }
}
