package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.PanchyatData;

import java.util.List;

/**
 * Spinner of the panchayats of a block, shown by panchayat name.
 */
public class UserBlockPanchyatListAdapter extends SpinnerNameAdapter<PanchyatData> {

    public UserBlockPanchyatListAdapter(Context context, List<PanchyatData> list) {
        super(context, list);
    }

    @Override
    String getName(PanchyatData item) {
        return item.getPanchyat_master_name();
    }
}
