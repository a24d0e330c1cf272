/*
 * Feeds a spinner with DepartmentBean items, each row showing getDeptName, so position i is
 * element i of the list.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;

import com.zenraria.ranchi.responsebean.DepartmentBean;

import java.util.List;

/**
 * Spinner of the officer's departments, shown by DeptName.
 */
public class DepartmentAdapter extends SpinnerNameAdapter<DepartmentBean> {

    public DepartmentAdapter(Context context, List<DepartmentBean> list) {
        super(context, list);
    }

    @Override
    String getName(DepartmentBean item) {
        return item.getDeptName();
    }
}
