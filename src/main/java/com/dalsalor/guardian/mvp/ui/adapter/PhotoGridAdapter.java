/*
 * getItemCount and isAddCell both measure against selectedMedia, so the add cell, when present, is
 * always the position just past the last picture. The add cell calls the listener to open the
 * gallery. A delete removes the picture from the list and rebinds every cell, which brings the add
 * cell back once the count falls below maxCount. Each picture's thumbnail is decoded from its
 * compressed path every time its cell is bound.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, each with a delete button, and while fewer than the maximum
 * are picked an add cell that opens the gallery.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ViewHolder> {

    public interface PhotoPickListener {
        void openGallery2();
    }

    private final LayoutInflater inflater;
    private final PhotoPickListener listener;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int maxCount = 9;

    public PhotoGridAdapter(Context context, PhotoPickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /** The list is kept, not copied: a delete removes from the caller's list too. */
    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private boolean isAddCell(int position) {
        return position == selectedMedia.size();
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for the add button only while below the limit. With maxCount 9,
        // three pictures give 4 cells and position 3 is the add cell. Nine pictures give 9 cells,
        // no position equals the size, and so no add cell appears.
        return selectedMedia.size() < maxCount ? selectedMedia.size() + 1 : selectedMedia.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_photo_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.photo.setImageResource(R.drawable.ic_photo_add);
            holder.delete.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openGallery2();
                }
            });
            return;
        }
        holder.photo.setImageBitmap(thumbnail(selectedMedia.get(position).getCompressPath()));
        // Cleared because a recycled holder may have been the add cell and would otherwise still
        // open the gallery. The delete button, hidden for the add cell, is shown again below.
        holder.photo.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured from position, since earlier deletes
                // shift the cells. The range check skips a click while the holder has no position
                // (-1) or after the list has shrunk.
                int at = holder.getAdapterPosition();
                if (at >= 0 && at < selectedMedia.size()) {
                    selectedMedia.remove(at);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /** The picture scaled down to about a cell's size. */
    private static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Sampling scales by the longer side: a 4000 px side gives 4000 / 300 = 13. A side under
        // 300 px gives 0, which the floor of 1 turns into a full-size decode.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
