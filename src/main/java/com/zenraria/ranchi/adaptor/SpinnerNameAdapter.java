package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter that shows one name for each list element, in list order, so spinner position i
 * is element i of the list the screen holds. The subclasses say which name an element shows.
 */
public abstract class SpinnerNameAdapter<T> extends BaseAdapter {
    Context context;
    List<T> list;

    public SpinnerNameAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String getName(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return row(i, view, viewGroup, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return row(i, view, viewGroup, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int i, View view, ViewGroup viewGroup, int layout) {
        // Both platform rows are a single TextView.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        }
        ((TextView) view).setText(getName(list.get(i)));
        return view;
    }
}
