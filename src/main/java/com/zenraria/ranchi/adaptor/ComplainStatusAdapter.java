package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.requestbean.ComplainStatusModel;

import java.util.List;

/**
 * Spinner of the statuses a complaint may move to, shown by name.
 */
public class ComplainStatusAdapter extends SpinnerNameAdapter<ComplainStatusModel> {

    public ComplainStatusAdapter(Context context, List<ComplainStatusModel> list) {
        super(context, list);
    }

    @Override
    String getName(ComplainStatusModel item) {
        return item.getStatus_name();
    }
}
