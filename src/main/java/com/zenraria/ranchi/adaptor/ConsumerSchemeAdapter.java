/*
 * Shows schemes as grid cells, each with the scheme name and an image loaded through Universal
 * Image Loader. The constructor configures the loader and builds the display options once, and
 * each bind then asks the loader to fetch the image for that row. The image address is a fixed
 * base followed by the scheme's image name, and a placeholder icon stands in while loading, for an
 * empty address and on failure.
 */
package com.zenraria.ranchi.adaptor;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraria.ranchi.R;
import com.zenraria.ranchi.responsebean.SchemeData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class ConsumerSchemeAdapter extends RecyclerView.Adapter<ConsumerSchemeAdapter.MyViewHolder> {
    Context context;
    List<SchemeData> schemeDataList;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public ConsumerSchemeAdapter(Context context, List<SchemeData> schemeDataList) {
        this.context = context;
        this.schemeDataList = schemeDataList;
        // getInstance returns the one process-wide loader, so the init call configures it for the
        // whole app with defaults built from this context.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
        // Caching in memory and on disk lets rows scrolled back into view reuse images. new
        // Handler() with no Looper binds to the calling thread, so the constructor must run on a
        // thread that has one, such as the main thread.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .handler(new Handler())
                .showImageOnLoading(R.mipmap.loading_icon)
                .showImageForEmptyUri(R.mipmap.loading_icon)
                .showImageOnFail(R.mipmap.loading_icon)
                .build();

    }

    @Override
    public ConsumerSchemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_grid_adp, parent, false);
        return new ConsumerSchemeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ConsumerSchemeAdapter.MyViewHolder holder, final int position) {
        SchemeData schemeData = schemeDataList.get(position);
        holder.tv_name.setText(schemeData.getSchemes_name());

        // A null image name is concatenated as the text "null", so the request is still sent and
        // the failure placeholder is shown instead of the empty-address one.
        imageLoader.displayImage("http://images.example/crm//ranchi/" + schemeData.getScheme_image(), holder.imageView, options);
    }

    @Override
    public int getItemCount() {
        return schemeDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
