/*
 * Binds a list of recipes to rows of the subcategory_item layout, putting each recipe's title in a
 * text view and loading its image URL with Glide. A click on a row first calls the listener with
 * that row's Image, then starts ReceipeActivity with the recipe's fields as string extras, so the
 * listener always runs before the recipe screen is asked to open.
 */
package com.dorratia.kitchenrecipe.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratia.kitchenrecipe.R;
import com.dorratia.kitchenrecipe.activity.ReceipeActivity;
import com.dorratia.kitchenrecipe.model.Image;

import java.util.ArrayList;

/**
 * One row per recipe of a category: its title and its image. A click on a row tells the listener
 * and opens the recipe.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {

    /**
     * Called with the clicked row's Image before the recipe screen starts; it must not be null,
     * because every click calls it.
     */
    public interface OnItemClickListener {
        void onItemClick(Image item);
    }

    /**
     * The caller's own list, not a copy: after changing it the caller must notify the adapter so
     * the row count and contents stay in step.
     */
    private final ArrayList<Image> images;
    private final Context mContext;
    private final OnItemClickListener listener;

    public SubCategoryAdapter(ArrayList<Image> images, Context context, String language,
                              OnItemClickListener listener) {
        this.images = images;
        this.mContext = context;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;

        MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Held as final so the click handler opens the recipe bound here, even after the holder is
        // reused for another position.
        final Image image = images.get(position);
        holder.title.setText(image.getTitle());
        // Glide loads on its own thread; a new load into the same view replaces a reused holder's
        // older request instead of showing it.
        Glide.with(mContext).load(image.getImageUrl()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(image);
                // The recipe goes to ReceipeActivity as extras; "online" means imageurl is a URL.
                Intent intent = new Intent(mContext, ReceipeActivity.class);
                intent.putExtra("content", image.getContent());
                intent.putExtra("receipe", image.getRecipe());
                intent.putExtra("imageurl", image.getImageUrl());
                intent.putExtra("title", image.getTitle());
                intent.putExtra("topic", image.getTopic());
                intent.putExtra("contenturl", image.getContentUrl());
                intent.putExtra("type", "online");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
