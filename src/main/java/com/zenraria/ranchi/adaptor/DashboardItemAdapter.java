/*
 * Renders dashboard tiles from a list of string maps, showing each map's "title" and "value"
 * entries. The colour of each tile's highlight bar depends only on its position in the list, not
 * on its data.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.R;

import java.util.List;
import java.util.Map;

public class DashboardItemAdapter extends RecyclerView.Adapter<DashboardItemAdapter.DataObjectHolder> {
    public Context context;
    /**
     * Each map is expected to hold the keys "title" and "value"; when a key is missing, Map.get
     * returns null and null is passed to setText.
     */
    private List<Map<String,String>> mDataset;

    /**
     * Static because it needs nothing from the adapter; it caches the two text views and the
     * highlight bar of one tile.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_value;
        View view_highlight;



        public DataObjectHolder(View view) {
            super(view);

            tv_title =  view.findViewById(R.id.tv_title);
            tv_value = view.findViewById(R.id.tv_value);
            view_highlight = view.findViewById(R.id.view_highlight);

        }
    }

    public DashboardItemAdapter(Context context, List<Map<String,String>> mDataset) {
        this.context= context;
        this.mDataset = mDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, final int viewType) {



        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        Map<String,String>item=mDataset.get(position);
        holder.tv_title.setText(item.get("title"));
        holder.tv_value.setText(item.get("value"));


       // Colour follows position: the first tile is blue, the second orange, the third yellow, and
       // the fourth and every later tile green. Reordering the list therefore moves the colours to
       // different data.
       if(position==0){
           holder.view_highlight.setBackgroundColor(context.getResources().getColor(R.color.blue));
       }else  if(position==1){
           holder.view_highlight.setBackgroundColor(context.getResources().getColor(R.color.orange));
       }else  if(position==2){
           holder.view_highlight.setBackgroundColor(context.getResources().getColor(R.color.yellow));
       }else{
           holder.view_highlight.setBackgroundColor(context.getResources().getColor(R.color.green));
       }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
