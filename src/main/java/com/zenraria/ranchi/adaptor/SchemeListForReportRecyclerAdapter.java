/*
 * Binds a list of scheme report rows into a RecyclerView. Each row shows the department text given
 * at construction, the scheme name and five counts, L1 to L5, taken from its SchemeBean. The
 * counts are drawn underlined and act as links: a tap on a count above zero calls the owning
 * fragment's openTab with the level number 1 to 5, the row's bean and a title such as "L3 " plus
 * the complaints label. The list and department are held as passed, and the item count is read
 * from the list on each call.
 */
package com.zenraria.ranchi.adaptor;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.fragment.WorkInProgress1ComplaintListFragment;
import com.zenraria.ranchi.responsebean.SchemeBean;

import java.util.List;

public class SchemeListForReportRecyclerAdapter extends RecyclerView.Adapter<SchemeListForReportRecyclerAdapter.MyViewHolder> {


    /**
     * Supplies both the label strings and the openTab target, so rows are tied to this one
     * fragment type.
     */
    WorkInProgress1ComplaintListFragment fragment;
    List<SchemeBean> schemeBeenList;
    /**
     * The same department text is used for every row; it is not taken from the beans.
     */
    String dept;

    public SchemeListForReportRecyclerAdapter(WorkInProgress1ComplaintListFragment fragment, List<SchemeBean> schemeBeenList, String dept) {
        this.fragment = fragment;
        this.schemeBeenList = schemeBeenList;
        this.dept = dept;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scheme_list_item_adp, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The bean is final so the click listeners below capture this row's data; each bind
        // replaces the listeners, so a recycled holder never acts on an earlier row.
        final SchemeBean schemeBean = schemeBeenList.get(position);

        holder.tv_dept.setText(fragment.getString(R.string.label_department) + " : " + dept);
        holder.tv_scheme.setText(fragment.getString(R.string.label_scheme_name) + " : " + schemeBean.getSchemeName());

        // Prefixing with an empty string turns each count into its text form, e.g. 12 becomes
        // "12".
        holder.tv_l1.setText("" + schemeBean.getL1());
        holder.tv_l2.setText("" + schemeBean.getL2());
        holder.tv_l3.setText("" + schemeBean.getL3());
        holder.tv_l4.setText("" + schemeBean.getL4());
        holder.tv_l5.setText("" + schemeBean.getL5());


        // OR-ing in the underline flag keeps the flags already set, and repeating it on a recycled
        // view changes nothing.
        holder.tv_l1.setPaintFlags(holder.tv_l1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_l2.setPaintFlags(holder.tv_l2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_l3.setPaintFlags(holder.tv_l3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_l4.setPaintFlags(holder.tv_l4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_l5.setPaintFlags(holder.tv_l5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.tv_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of zero or less makes the tap do nothing, so empty levels open no tab; a
                // count of 4 here opens level 1 with the title "L1 " plus the complaints label.
                if (schemeBean.getL1() > 0) {
                    fragment.openTab(1, schemeBean, "L1 " + fragment.getString(R.string.label_complaints));
                }
            }
        });
        holder.tv_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean.getL2() > 0) {
                    fragment.openTab(2, schemeBean, "L2 " + fragment.getString(R.string.label_complaints));
                }
            }
        });

        holder.tv_l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean.getL3() > 0) {
                    fragment.openTab(3, schemeBean, "L3 " + fragment.getString(R.string.label_complaints));
                }
            }
        });
        holder.tv_l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean.getL4() > 0) {
                    fragment.openTab(4, schemeBean, "L4 " + fragment.getString(R.string.label_complaints));
                }
            }
        });
        holder.tv_l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean.getL5() > 0) {
                    fragment.openTab(5, schemeBean, "L5 " + fragment.getString(R.string.label_complaints));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Rows follow the list size, so an empty list shows no rows.
        return schemeBeenList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        TextView tv_scheme, tv_l1, tv_l2, tv_l3, tv_l4, tv_l5, tv_dept;

        public MyViewHolder(View view) {
            super(view);
            tv_scheme = (TextView) view.findViewById(R.id.tv_scheme);
            tv_l1 = (TextView) view.findViewById(R.id.tv_l1);
            tv_l2 = (TextView) view.findViewById(R.id.tv_l2);
            tv_l3 = (TextView) view.findViewById(R.id.tv_l3);
            tv_l4 = (TextView) view.findViewById(R.id.tv_l4);
            tv_l5 = (TextView) view.findViewById(R.id.tv_l5);
            tv_dept = (TextView) view.findViewById(R.id.tv_dept);

        }
    }


}
