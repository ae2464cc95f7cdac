/*
 * RecyclerView adapter for a grid of at most nine images, in either an editable or a read-only
 * mode. getItemViewType picks one of three cells: 1 is a trailing add slot, present only when
 * editing with fewer than nine items; 2 is a single large image, used for one read-only item when
 * bigSingleLayout is false; 0, the default, is a grid cell with a delete badge. Deleting or
 * picking images edits items, calls changeListener and redraws the whole list. A large image is
 * sized after its first load by applyImageLayout, which caches the height and tag in imageInfo by
 * path so later binds apply them at once.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片九宫格
 */
public class NineImagesAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so that ImageLoadRunnable and ImageLoadListener can read it; the constructor
     * and replaceItems copy the caller's entries into this list.
     */
    List<ImageItem> items = new ArrayList<>();
    private NineImagesLayout.OnImageClickListener imageClickListener;

    private boolean showAddButton;
    private boolean bigSingleLayout;
    private Activity activity;
    /**
     * Keyed by image path; each value holds "height" in pixels as text and, for GIFs and very tall
     * images, a "type" tag label.
     */
    public Map<String, Map<String, String>> imageInfo = new HashMap<>();

    public NineImagesAdapter(List<ImageItem> items, Activity activity, boolean showAddButton, boolean bigSingleLayout) {
        this.showAddButton = showAddButton;
        this.bigSingleLayout = bigSingleLayout;
        this.activity = activity;
        // Two 10dp margins, taken off the list width before it is split into thirds for the add
        // cell.
        this.gridPadding = ScreenUtils.dpToPx(10f) * 2;
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while there are fewer than nine images: 4 items give 5,
        // and 9 give 9.
        if (showAddButton && items.size() < 9) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showAddButton && position == items.size() && items.size() < 9) {
            return 1;
        }
        // Type 2 needs exactly one item, no add button and bigSingleLayout false; every other
        // position gets type 0 from super.
        if (items.size() == 1 && !showAddButton && !bigSingleLayout) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Returns the live list, not a copy, so callers see later edits.
     */
    public List<ImageItem> getItems() {
        return items;
    }

    /**
     * Unlike user edits, this does not call changeListener.
     */
    public void replaceItems(List<ImageItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private NineImagesLayout.OnEditActionListener changeListener;

    public void setOnItemChangedListener(NineImagesLayout.OnEditActionListener listener) {
        changeListener = listener;
    }

    private int gridPadding;
    /**
     * Set on attach; used to post the add cell's sizing and to read the list width.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 cell: an editable grid image with an optional delete badge and GIF tag.
        if (holder instanceof ImageDeleteViewHolder) {
            final ImageItem item = items.get(position);
            ImageDeleteViewHolder imgHolder = ((ImageDeleteViewHolder) holder);
            imgHolder.deleteView.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
            if (showAddButton) {
                imgHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured at bind time; the full refresh below rebinds every
                        // cell, so the captured positions match the shortened list again.
                        items.remove(position);
                        if (changeListener != null) {
                            changeListener.onChanged();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            // Stays hidden until the load below shows that the image is a GIF.
            imgHolder.tagView.setVisibility(View.INVISIBLE);
            GlideUtils.loadImageSized(imgHolder.image.getContext(), item.getPath(), imgHolder.image, new RequestListener() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        // The GIF tag shows only in read-only mode.
                        if (!showAddButton && holder.itemView != null) {
                            ((ImageDeleteViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                            ((ImageDeleteViewHolder) holder).tagView.setText("GIF");
                        }
                    }
                    // Returning false lets Glide put the image into the view as usual.
                    return false;
                }
            }, R.drawable.load_failed);

            imgHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener set through setOnClickImageListener replaces the built-in
                    // preview.
                    if (imageClickListener != null) {
                        imageClickListener.onItemClick(v, position);
                        return;
                    }
                    // The preview gets every path and opens at the tapped one.
                    List<String> data = new ArrayList<>();
                    for (ImageItem imageItem : items) {
                        data.add(imageItem.getPath());
                    }
                    PictureUtils.previewImagesWithOption(activity, data, position, !showAddButton);
                }
            });
        } else if (holder instanceof AddViewHolder) {
            // Posted so the list has been measured; the cell becomes a square third of the width,
            // for example (1080 - 60) / 3 = 340 px when gridPadding is 60.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.itemView != null) {
                        RecyclerView.LayoutParams lp =
                                (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        lp.height = lp.width = (recyclerView.getMeasuredWidth() - gridPadding) / 3;
                        holder.itemView.setLayoutParams(lp);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker limit is the number of free slots, so 6 images allow 3 more.
                    int max = 9 - NineImagesAdapter.this.items.size();
                    PictureUtils.selectPictures(activity, max, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            for (LocalMedia media :
                                    result) {
                                ImageItem item = new ImageItem();
                                // Uses getCompressPath() when it is non-empty, otherwise getPath().
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    item.setPath(media.getCompressPath());
                                } else {
                                    item.setPath(media.getPath());
                                }
                                items.add(item);
                            }
                            if (changeListener != null) {
                                changeListener.onChanged();
                            }
                            // The full refresh also drops the add cell once nine images are
                            // reached.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        } else {
            // Type 2 cell: the single large image, whose height depends on the image's shape.
            ImageTagViewHolder taggedHolder = ((ImageTagViewHolder) holder);
            TextView tag = taggedHolder.tag;
            // Uses values cached by an earlier load, so the height and tag apply at once and the
            // image loads with no sizing listener.
            if (imageInfo.get(items.get(position).getPath()) != null) {
                holder.itemView.getLayoutParams().height = Integer.parseInt(imageInfo.get(items.get(position).getPath()).get("height"));
                holder.itemView.setLayoutParams(holder.itemView.getLayoutParams());
                // A missing "type", as stored for ordinary images, hides the tag.
                String tagstr = imageInfo.get(items.get(position).getPath()).get("type");
                if (!TextUtils.isEmpty(tagstr)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText(tagstr);
                } else {
                    tag.setVisibility(View.GONE);
                }
                GlideUtils.loadImageWithListener(holder.itemView.getContext(), items.get(position).getPath(), taggedHolder.image, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }, R.drawable.load_failed);
            } else {
                // On the first bind the load is posted, so the image view has a width when
                // applyImageLayout reads it after the load.
                holder.itemView.post(new ImageLoadRunnable(this, holder, position));
            }
            taggedHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.onItemClick(v, position);
                        return;
                    }
                    List<String> data = new ArrayList<>();
                    for (ImageItem imageItem : items) {
                        data.add(imageItem.getPath());
                    }
                    PictureUtils.previewImagesWithOption(activity, data, position, !showAddButton);
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 is the add cell, 2 the large image, and anything
        // else a grid cell.
        if (viewType == 1) {
            return new AddViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_nine_add, parent, false));
        } else if (viewType == 2) {
            return new ImageTagViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_nine_big, parent, false));
        } else {
            return new ImageDeleteViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_imgs_nine, parent, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView image = null;
        if (holder instanceof ImageDeleteViewHolder) {
            image = ((ImageDeleteViewHolder) holder).image;
        }
        // The holder classes are distinct, so at most one of the two checks matches.
        if (holder instanceof ImageTagViewHolder) {
            image = ((ImageTagViewHolder) holder).image;
        }
        if (image != null) {
            // Clearing the request stops a late result from landing in a reused cell.
            Glide.with(holder.itemView.getContext()).clear(image);
        }
    }

    public void setOnClickImageListener(NineImagesLayout.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ImageTagViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so that ImageLoadRunnable and ImageLoadListener can reach these views.
         */
        ImageView image;
        TextView tag;

        public ImageTagViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tag = itemView.findViewById(R.id.tv_tag);
        }
    }

    static class ImageDeleteViewHolder extends RecyclerView.ViewHolder {
        private TextView tagView;
        private ImageView image;
        private TextView deleteView;

        public ImageDeleteViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            image = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Called by ImageLoadListener once the large image is ready; the image view must already be
     * laid out, since every height is scaled from its width.
     */
    final void applyImageLayout(Object resource, ImageTagViewHolder holder, ImageItem media, TextView tag) {
        Drawable drawable = (Drawable) resource;
        int measuredWidth = holder.image.getWidth();//图片控件的宽度
        int gifRadio = 0;
        //适配不同尺寸图片
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Map<String, String> temp = new HashMap<>();
        if (resource instanceof GifDrawable) {
            tag.setVisibility(View.VISIBLE);
            tag.setText("GIF");
            temp.put("type", "GIF");
            // A GIF keeps its aspect ratio in integer pixels: a view 600 wide and a GIF 400 wide
            // by 300 high give 600 * 300 / 400 = 450.
            gifRadio = measuredWidth * intrinsicHeight / intrinsicWidth;//gif图片高度
            holder.itemView.getLayoutParams().height = gifRadio;
        } else {
            float imgRatio1 = 1.0f * intrinsicHeight / intrinsicWidth;//长图比例
            float imgRatio2 = 4.0f / 3;//控制的长图比例
            // Images taller than 4:3 are capped at 4/3 of the width: an image 1000 wide and 2000
            // high in a 600 px view gets 800.
            if (imgRatio1 > imgRatio2) {
                holder.itemView.getLayoutParams().height = (int) (4.0f * measuredWidth / 3);//控制长图高度
                // Because this is integer division, the tag needs a height at least four times the
                // width: 1000 wide by 3500 high gives 3 and no tag, while 1000 by 4000 gives 4 and
                // is tagged.
                if (intrinsicHeight / intrinsicWidth > 3) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("长图");
                    temp.put("type", "长图");
                } else {
                    tag.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the height follows the aspect ratio: 1200 wide by 900 high in a 600 px
                // view gives 450.
                tag.setVisibility(View.GONE);
                //固定控件尺寸及图片尺寸，修改控件高度
                holder.itemView.getLayoutParams().height = measuredWidth * intrinsicHeight / intrinsicWidth;
            }
        }
        // Stored as text for the Integer.parseInt in onBindViewHolder on the next bind.
        temp.put("height", "" + holder.itemView.getLayoutParams().height);
        imageInfo.put(media.getPath(), temp);
        holder.itemView.setLayoutParams(holder.itemView.getLayoutParams());
    }
}
