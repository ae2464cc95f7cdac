/*
 * Feeds a RecyclerView grid of up to nine picked images, followed by a trailing add cell while
 * fewer than nine are held. The adapter keeps its own list, which is filled on construction and
 * replaced by setImages. Image cells show a thumbnail and a delete control, and tapping a
 * thumbnail previews every path starting at that index. Tapping the add cell opens the picker for
 * the free slots, appends the results, fires the change listener and then redraws. Sizing the add
 * cell uses the RecyclerView captured on attach, so binding relies on attachment having happened
 * first.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NineImagesAddAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list: callers' lists are copied into it, so later edits to a passed list
     * do not reach the grid, while getImages hands out this live list.
     */
    private List<ImageItem> images = new ArrayList<>();
    private Activity activity;
    private NineImagesAddLayout.OnAddChangeListener listener;
    private WeakReference<RecyclerView> recyclerView;
    private int spacing;

    public NineImagesAddAdapter(List<ImageItem> images, Activity activity) {
        this.activity = activity;
        // Twice 10dp in pixels, taken off the RecyclerView width before dividing by three to size
        // the add cell.
        spacing = ScreenUtils.dpToPx(10.0F) * 2;
        this.images.addAll(images);

    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell until the nine-image cap is reached; e.g. 4 images give
        // 5 items, while 9 images give 9 items and no add cell.
        if (images.size() < 9) {
            return images.size() + 1;
        } else
            return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == images.size() && images.size() < 9) {
            // View type 1 marks the add cell at position images.size(), which exists only below
            // nine images; onCreateViewHolder inflates the add layout for it.
            return 1;
        }
        // Every image position falls back to the default type and so gets an ImageHolder.
        return super.getItemViewType(position);
    }

    public void setOnChangeListener(NineImagesAddLayout.OnAddChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held weakly so the adapter does not keep the RecyclerView alive; onBindViewHolder
        // dereferences it to measure the grid width.
        this.recyclerView = new WeakReference<RecyclerView>(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            // Image cells only occur at positions below images.size(), so this index is in range
            // when bound.
            final ImageItem item = images.get(position);
            ((ImageHolder) holder).deleteView.setVisibility(View.VISIBLE);
            ((ImageHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time; the full notifyDataSetChanged
                    // below rebinds every cell and brings the add cell back once the count drops
                    // below nine.
                    images.remove(position);
                    if (listener != null) listener.onChanged();
                    notifyDataSetChanged();
                }
            });
            ((ImageHolder) holder).tagView.setVisibility(View.INVISIBLE);
            // Both callbacks return false, so Glide carries on with its normal handling of success
            // or failure; load_failed is handed to GlideUtils as the last argument.
            GlideUtils.loadImageSized(((ImageHolder) holder).imageView.getContext(),
                    item.getPath(), ((ImageHolder) holder).imageView, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model,
                                                       Target target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            return false;
                        }
                    }, R.drawable.load_failed);
            ((ImageHolder) holder).imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path list is rebuilt at click time, so the preview reflects
                            // additions or deletions made after this cell was bound, and it opens
                            // at this cell's position.
                            List<String> imageList = new ArrayList<>();
                            for (ImageItem imageItem : images) {
                                imageList.add(imageItem.getPath());
                            }

                            PictureUtils.previewImagesWithOption(activity, imageList, position, false);
                        }
                    });
        } else if (holder instanceof AddHolder) {
            // Posted so it runs after the RecyclerView has been measured; e.g. a width of 1080
            // with spacing 60 gives a 340 by 340 add cell.
            recyclerView.get().post(new Runnable() {
                @Override
                public void run() {
                    // Width and height get the same value, keeping the add cell square at one
                    // third of the usable width.
                    ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    lp.height = lp.width = (recyclerView.get().getMeasuredWidth() - spacing) / 3;
                    holder.itemView.setLayoutParams(lp);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the picker for at most the free slots; e.g. 6 held images allow 3 more.
                    int remaining = 9 - images.size();
                    PictureUtils.selectPictures(activity, remaining, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia localMedia : result) {
                                ImageItem item = new ImageItem();
                                // getCompressPath() is used when it is non-empty; otherwise getPath() is
                                // used.
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    item.setPath(localMedia.getCompressPath());
                                } else {
                                    item.setPath(localMedia.getPath());
                                }
                                images.add(item);
                            }
                            // The listener is told before the redraw, and this runs even when the
                            // result list is empty.
                            if (listener != null) listener.onChanged();
                            notifyDataSetChanged();
                        }

                        // Cancelling the picker leaves the list unchanged.
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for the add position.
        if (viewType == 1) {
            return new AddHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nine_add,
                            parent, false));
        } else {
            return new ImageHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imgs_nine_edit,
                            parent, false));
        }
    }

    /**
     * Add cell holder with no fields; its click handler and size are set in onBindViewHolder.
     */
    static class AddHolder extends RecyclerView.ViewHolder {
        public AddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the tag, delete and image views of one image cell; every bind hides the tag and shows
     * the delete control.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        private TextView tagView, deleteView;
        private ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }
}
