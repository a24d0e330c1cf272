package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.VillageData;

import java.util.List;

/**
 * Spinner of the villages of a panchayat, shown by village name.
 */
public class UserPanchyatVillageListAdapter extends SpinnerNameAdapter<VillageData> {

    public UserPanchyatVillageListAdapter(Context context, List<VillageData> list) {
        super(context, list);
    }

    @Override
    String getName(VillageData item) {
        return item.getVillage_master_name();
    }
}
