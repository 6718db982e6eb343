/*
 * Fills a grid with at most three cells: the photos from photoPaths, followed by an "add photo"
 * slot when addable is true. getItemCount and getItemViewType together decide which cells exist.
 * View type 1 inflates item_add_photo and type 2 inflates item_added_photo. A photo is read as a
 * local file path, or with remoteSource it is passed to Glide as a plain string.
 */
package com.dravibex.driver.module.my.advice.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravibex.driver.R;

import java.io.File;
import java.util.ArrayList;

public class PhotoGridAdapter extends RecyclerView.Adapter {
    /**
     * Both constructors keep the caller's list reference, so the caller's later edits show up in
     * the next count and bind.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to true, and remoteSource defaults to false; the two-argument constructor keeps
     * both defaults.
     */
    private boolean addable = true;

    private boolean remoteSource;

    public PhotoGridAdapter(Context context, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public PhotoGridAdapter(Context context, ArrayList<String> photoPaths,
                            boolean remoteSource,boolean addable) {
        this.photoPaths = photoPaths;
        this.context = context;
        this.remoteSource = remoteSource;
        this.addable = addable;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder photoViewHolder, int i) {
        PhotoViewHolder viewHolder = (PhotoViewHolder)photoViewHolder;
        bindPhoto(viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhotoViewHolder viewHolder = createPhotoViewHolder(viewGroup, i);
        return viewHolder;
    }

    /**
     * The viewType values come from getItemViewType: 1 is the add slot and 2 is a photo cell.
     */
    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_add_photo, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_added_photo, parent, false);
                break;
            default:
                break;
        }
        return new PhotoViewHolder(view);
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        // Only photo cells load an image; the add slot keeps its layout as inflated.
        if (getItemViewType(position) == 2) {
            // When this check returns false, no Glide request is made for the cell.
            boolean canLoadImage = me.iwf.photopicker.utils.a_2.a(holder.imageView.getContext());

            if (!remoteSource) {
                //本地图片
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                if (canLoadImage) {
                    RequestOptions options = new RequestOptions();
                    options
                            .centerCrop()
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp);
                    // centerCrop fills the cell; the placeholder shows while loading, the error
                    // drawable shows on failure, and thumbnail(0.1f) first shows a version at a
                    // tenth of full size.
                    Glide.with(context)
                            .load(uri)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(holder.imageView);
                }
            } else {
                if (canLoadImage) {
                    //网络图片
                    RequestOptions options = new RequestOptions();
                    options
                            .centerCrop()
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp);
                    // A remote entry is passed to Glide as the stored string, with the same
                    // options as a local photo.
                    Glide.with(context)
                            .load(photoPaths.get(position))
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(holder.imageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is photos plus one add slot, minus the slot when not addable, capped at 3. For
        // example, 2 photos with addable give 3, and 2 photos without give 2. With 3 photos and
        // addable, 4 is capped to 3, so the slot disappears; with 5 photos, only the first three
        // show.
        int count = photoPaths.size() + 1;
        if (!addable) {
            count--;
        }
        if (count>3) {
            count = 3;
        }
        return count;
    }

    public int getItemViewType(int position) {
        // 1: "add photo" slot after the last photo, 2: a photo
        int viewtype = position == photoPaths.size() && position != 3 ? 1 : 2;
        return viewtype;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            // Both layouts are searched for R.id.iv_photo, but bindPhoto only uses it for photo
            // cells.
            imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }
}
