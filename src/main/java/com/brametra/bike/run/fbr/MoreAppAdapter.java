/*
 * Binds a list of MoreAppData entries to grid cells for a RecyclerView. Each cell shows one logo
 * loaded by Glide from a fixed base path plus the entry's logo name, and a tap on it opens the
 * entry's link through an ACTION_VIEW intent.
 */
package com.brametra.bike.run.fbr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    /**
     * Must be set to a non-null list before the RecyclerView asks for getItemCount.
     */
    ArrayList<MoreAppData> mMoreAppData = null;
    Context context;

    public MoreAppAdapter(ArrayList<MoreAppData> arrayList, Context context)
    {
        this.mMoreAppData = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The placeholder drawable is shown until the logo has loaded, and then the loaded image
        // cross-fades in.
        Glide.with(context)
                .load("http://store.example/More%20Apps/" + mMoreAppData.get(position).getLogo())
                .placeholder(R.drawable.loading)
                .crossFade()
                .into(holder.moreAppThumbnail);
        // The click listener is set again on every bind, and it uses the position passed to that
        // bind.
        holder.moreAppThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreAppData.get(position).getLink())));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mMoreAppData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView moreAppThumbnail;

        public MyViewHolder(View view) {
            super(view);
            moreAppThumbnail = view.findViewById(R.id.more_app_thumbnail);
        }
    }




}
