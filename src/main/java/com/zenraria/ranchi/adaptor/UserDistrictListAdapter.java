/*
 * Feeds a spinner with District items, each row showing getDistrict_name, so position i is list
 * element i.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.requestbean.District;

import java.util.List;

/**
 * Spinner of districts, shown by district name.
 */
public class UserDistrictListAdapter extends SpinnerNameAdapter<District> {

    public UserDistrictListAdapter(Context context, List<District> list) {
        super(context, list);
    }

    @Override
    String getName(District item) {
        return item.getDistrict_name();
    }
}
