/*
 * Feeds a spinner with Block items, each row labelled by getBlock_master_name, in list order.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.Block;

import java.util.List;

/**
 * Spinner of blocks, shown by block name.
 */
public class UserBlockListAdapter extends SpinnerNameAdapter<Block> {

    public UserBlockListAdapter(Context context, List<Block> list) {
        super(context, list);
    }

    @Override
    String getName(Block item) {
        return item.getBlock_master_name();
    }
}
