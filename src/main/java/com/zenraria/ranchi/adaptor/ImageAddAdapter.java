/*
 * RecyclerView adapter over a list of photo file paths. On each bind it decodes the file to a
 * small thumbnail with BitmapUtils and sets a tap that passes the path to ZoomImageActivity. The
 * adapter keeps the caller's list itself, so the owner must notify it after changing that list.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.ZoomImageActivity;
import com.zenraria.ranchi.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each captured photo small in the grid. Tapping one opens it in ZoomImageActivity.
 */
public class ImageAddAdapter extends RecyclerView.Adapter<ImageAddAdapter.MyViewHolder> {
    Context context;
    ArrayList<String> filePaths;

    public ImageAddAdapter(Context context, ArrayList<String> filePaths) {
        // The list reference is stored as given, so later additions by the caller are what
        // getItemCount counts.
        this.context = context;
        this.filePaths = filePaths;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;

        public MyViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_add_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // final so the click listener captures this position's path at bind time; a recycled
        // holder gets a new listener on its next bind.
        final String path = filePaths.get(i);
        // Decoded on every bind; a file that cannot be decoded leaves the cell empty.
        holder.image_view.setImageBitmap(BitmapUtils.decodeSampledBitmapFromPath(context, new File(path), 100, 100));
        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ZoomImageActivity reads "image_uri" as a file path.
                Intent intent = new Intent(context, ZoomImageActivity.class);
                intent.putExtra("image_uri", path);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell per path, zero when the list is empty.
        return filePaths.size();
    }
}
