/*
 * Hosts a RecyclerView that shows an editable image grid through NineImagesAddAdapter, and picks
 * columns and spacing from the image count each time showImages runs. init inflates the layout,
 * finds the RecyclerView and a footer view, and reads the editable flag from XML attributes.
 * showImages swaps in a layout manager and an item decoration, creates the adapter on the first
 * call or replaces its list later, and pushes the current listener into it. getImages and getSize
 * read the adapter's list, so they need showImages to have run first. OnAddChangeListener receives
 * both list changes and finger lifts on the grid.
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

public class NineImagesAddLayout extends RelativeLayout {

    private RecyclerView recyclerView;
    private NineImagesAddAdapter adapter;
    private View footerView;
    private OnAddChangeListener listener;
    /**
     * Set only from XML attributes; when true the grid uses three columns whatever the image
     * count.
     */
    private boolean editable;

    public NineImagesAddLayout(Context context) {
        super(context);
        // Created from code with no attributes, so editable stays false.
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Index 1 of the NineImagesLayout styleable supplies editable, defaulting to false.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NineImagesLayout);
            typedArray.getDimension(2, 4.0F);
            typedArray.getBoolean(3, false);
            editable = typedArray.getBoolean(1, false);
            // Recycled straight after reading, as TypedArray requires.
            typedArray.recycle();
        }

        // Clears any existing children so the inflated layout is the only content.
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_nine, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        //禁用滑动事件
        recyclerView.setNestedScrollingEnabled(false);
        // The footer is shown under the single-list, two-image and four-image layouts and hidden
        // under the three-column grid.
        footerView = rootView.findViewById(R.id.view);
    }

    public void showImages(List<ImageItem> imgUrl, Activity activity) {
        //每次执行这个方法的时候，就清空所有的ItemDecoration ；
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(i));
        }
        // The grid branch covers 2, 3 or more than 4 images, or any count when editable; without
        // editable, 0, 1 and 4 images fall to the branches below. E.g. 3 images give three columns
        // and 2 images give two, but with editable even 2 images use three columns.
        if (imgUrl.size() > 1 && imgUrl.size() < 4 || imgUrl.size() > 4 || editable) {
            if (imgUrl.size() == 2 && !editable) {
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
            // Without editable, zero or one image uses a single vertical list instead of a grid.
            LinearLayoutManager m = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(m);//单张和没图
        }
        // The adapter is built only once; later calls replace its list through setImages, which
        // also calls notifyDataSetChanged.
        if (adapter == null) {
            adapter = new NineImagesAddAdapter(imgUrl, activity);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setImages(imgUrl);
        }
        // Re-applied on every call, so a listener set through setOnClickListenter reaches the
        // adapter only at the next showImages.
        adapter.setOnChangeListener(listener);
        // Each call installs a fresh touch listener in place of the previous one.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On finger lift, onTouchUp is reported and the event is consumed whenever
                    // either scaled scroll factor is positive. The RecyclerView then does not
                    // handle that lift itself.
                    float hs = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(getContext()), getContext());
                    float vs = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(getContext()), getContext());
                    if (hs > 0 || vs > 0) {
                        if (listener != null) listener.onTouchUp();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public List<String> getImages() {
        // Returns null rather than an empty list when nothing is held; adapter is created in
        // showImages, so calling this earlier throws.
        if (adapter.getImages() != null && adapter.getImages().size() > 0) {
            List<String> imageList = new ArrayList<>();
            for (ImageItem imageItem : adapter.getImages()) {
                imageList.add(imageItem.getPath());
            }
            return imageList;
        } else {
            return null;
        }
    }

    /**
     * Counts images only, never the add cell.
     */
    public int getSize() {
        if (adapter.getImages() != null && adapter.getImages().size() > 0) {
            return adapter.getImages().size();
        } else {
            return 0;
        }
    }

    public void setEdit(Activity activity) {
        // An empty list leaves only the add cell, since the adapter count is the list size plus
        // one below nine.
        showImages(new ArrayList<>(), activity);
    }

    /**
     * Stored for the next showImages call, which passes it on to the adapter.
     */
    public void setOnClickListenter(OnAddChangeListener listener) {
        this.listener = listener;
    }

    public NineImagesAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NineImagesAddLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    //三列时的间距
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 4dp in pixels, the base gap for three-column cells.
         */
        private int spacing;

        public GridSpacItemDecoration() {
            spacing = ScreenUtils.dpToPx(4.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Column 0 gets the full gap on its right, column 1 half on each side and column 2 the
            // full gap on its left, so each inner seam totals 1.5 times spacing; e.g. 12px gives
            // 12 plus 6, an 18px seam.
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
                // Positions 3 and up lie below the first row; their top gap of 1.5 times spacing
                // matches the column seams, e.g. 18px for 12px spacing.
                outRect.top = (int) (spacing * 1.5);
            } else {
                outRect.top = 0;
            }
        }
    }

    //两列时的间距
    public class GridSpacItemDecoration2 extends RecyclerView.ItemDecoration {
        /**
         * 4dp in pixels, the gap between two-column cells.
         */
        private int spacing;

        public GridSpacItemDecoration2() {
            spacing = ScreenUtils.dpToPx(4.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


            // The left column keeps half the gap on its right and the right column half on its
            // left, so each seam equals spacing; e.g. 12px gives 6 plus 6.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = spacing / 2;
            }
            if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = spacing / 2;
            }
            //如果不是第一行的，才有上间距
            if (parent.getChildAdapterPosition(view) >= 2) {
                // Positions 2 and up begin the second row and get a full spacing above, equal to
                // the column seam.
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Reports a list change after a delete or a pick, and a finger lift on the grid.
     */
    public interface OnAddChangeListener {
        void onTouchUp();

        void onChanged();
    }
}
