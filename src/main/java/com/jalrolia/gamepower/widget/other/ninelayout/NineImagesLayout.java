/*
 * Shows an image grid through NineImagesAdapter, taking columns and spacing from the image count
 * and from the editable and fixed flags read from XML. Each showImages call resets decorations and
 * installs a layout manager. It then creates the adapter with the list and both flags, or on later
 * calls passes it the new list through replaceItems. The edit listener, and the image click
 * listener when one is set, are pushed to the adapter on every call; setmOnClickImageListener also
 * forwards at once when the adapter already exists. getImages and getSize read the adapter, so
 * they need showImages to have run first.
 */
package com.jalrolia.gamepower.widget.other.ninelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NineImagesLayout extends RelativeLayout {


    private RecyclerView recyclerView;
    private NineImagesAdapter adapter;
    private View footerView;
    private OnEditActionListener editListener;
    /**
     * Both come only from XML attributes; either one forces the grid branch, and both go to the
     * adapter when it is created.
     */
    private boolean editable, fixed;
    /**
     * Kept so a listener set before the adapter exists can still be applied in showImages.
     */
    private OnImageClickListener imageClickListener;

    public NineImagesLayout(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NineImagesLayout);
            typedArray.getDimension(2, 4.0F);
            typedArray.getBoolean(3, false);
            // Index 1 gives editable and index 0 gives fixed, both false by default.
            editable = typedArray.getBoolean(1, false);
            this.fixed = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_nine, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        //禁用滑动事件
        recyclerView.setNestedScrollingEnabled(false);
        // Focus is turned off for both touch and non-touch modes.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        footerView = rootView.findViewById(R.id.view);
    }

    public ImageView getImageView(int i) {
        // i indexes the RecyclerView's attached child views, not adapter positions; an index with
        // no child makes getChildAt return null, and the findViewById call then throws.
        View view = recyclerView.getChildAt(i);
        return view.findViewById(R.id.iv_image);
    }

    public void showImages(List<ImageItem> imgUrl, Activity activity) {
        //每次执行这个方法的时候，就清空所有的ItemDecoration ；
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(i));
        }
        // Unlike the add layout, fixed also forces the grid, and inside it 2 images always get two
        // columns even when editable or fixed. E.g. editable with 4 images gives three columns,
        // while 4 images with neither flag take the two-column branch below.
        if (imgUrl.size() > 1 && imgUrl.size() < 4 || imgUrl.size() > 4 || editable || fixed) {
            if (imgUrl.size() == 2) {
                footerView.setVisibility(View.VISIBLE);
                recyclerView.addItemDecoration(new GridSpacItemDecoration2());
                GridLayoutManager m = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(m);
            } else {
                footerView.setVisibility(View.GONE);
                recyclerView.addItemDecoration(new GridSpacItemDecoration());
                GridLayoutManager m = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(m);
            }
        } else if (imgUrl.size() == 4) {
            footerView.setVisibility(View.VISIBLE);
            recyclerView.addItemDecoration(new GridSpacItemDecoration2());
            GridLayoutManager m = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(m);//四张图
        } else {
            footerView.setVisibility(View.VISIBLE);
            // Zero or one image with neither flag uses a single vertical list.
            LinearLayoutManager m = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(m);//单张和没图
        }
        // The adapter is built once; later calls keep it and pass the new list to replaceItems.
        if (adapter == null) {
            adapter = new NineImagesAdapter(imgUrl, activity, editable, fixed);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.replaceItems(imgUrl);
        }
        // Set on every call, null included, so the adapter holds the layout's current edit
        // listener.
        adapter.setOnItemChangedListener(editListener);
        // Skipped when no image click listener has been set.
        if (imageClickListener != null) {
            adapter.setOnClickImageListener(imageClickListener);
        }
        // Each call installs a fresh touch listener in place of the previous one.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On finger lift, onTouchUp is reported and the event is consumed whenever
                    // either scaled scroll factor is positive.
                    float hs = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(getContext()), getContext());
                    float vs = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(getContext()), getContext());
                    if (hs > 0 || vs > 0) {
                        if (editListener != null) editListener.onTouchUp();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public List<String> getImages() {
        // Returns null rather than an empty list when there are no items; like getSize it
        // dereferences adapter, so showImages must run first.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            List<String> imageList = new ArrayList<>();
            for (ImageItem imageItem : adapter.getItems()) {
                imageList.add(imageItem.getPath());
            }
            return imageList;
        } else {
            return null;
        }
    }

    public int getSize() {
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            return adapter.getItems().size();
        } else {
            return 0;
        }
    }

    public void setEdit(Activity activity) {
        // Shows an empty list; with editable or fixed this takes the three-column branch,
        // otherwise the single vertical list.
        showImages(new ArrayList<>(), activity);
    }

    public void setOnClickListenter(OnEditActionListener listener) {
        // Reaches the adapter only at the next showImages call.
        this.editListener = listener;
    }

    public void setmOnClickImageListener(OnImageClickListener listener) {
        // Stored for later showImages calls and forwarded now when the adapter exists, so this
        // call works both before and after showImages.
        this.imageClickListener = listener;
        if (adapter != null)
            adapter.setOnClickImageListener(listener);
    }

    public NineImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NineImagesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    //三列时的间距
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacItemDecoration() {
            spacing = ScreenUtils.dpToPx(4.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Column 0 gets the full gap on its right, column 1 half on each side and column 2 the
            // full gap on its left, so each seam is 1.5 times spacing; e.g. 12px gives 18px seams.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.right = spacing;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.right = spacing / 2;
                outRect.left = spacing / 2;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.left = spacing;
            }
            //如果不是第一行的，才有上间距
            if (parent.getChildAdapterPosition(view) > 2) {
                // From position 3 on, rows are separated by the same 1.5 times spacing as the
                // columns.
                outRect.top = (int) (spacing * 1.5);
            } else {
                outRect.top = 0;
            }
        }
    }

    //两列时的间距
    public class GridSpacItemDecoration2 extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacItemDecoration2() {
            spacing = ScreenUtils.dpToPx(4.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


            // The half gaps on the inner edge of each column add up to one spacing between them.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = spacing / 2;
            }
            if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = spacing / 2;
            }
            //如果不是第一行的，才有上间距
            if (parent.getChildAdapterPosition(view) >= 2) {
                // Positions 2 and up get a full spacing above, equal to the column seam.
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Click callback given to the adapter through setOnClickImageListener.
     */
    public interface OnImageClickListener {
        void onItemClick(View view, int index);
    }

    /**
     * onTouchUp fires from the grid's touch listener here, and the whole listener is handed to the
     * adapter through setOnItemChangedListener.
     */
    public interface OnEditActionListener {
        void onTouchUp();

        void onChanged();
    }
}
