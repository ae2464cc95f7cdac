/*
 * A single-choice drop-down list shown as a BasePop that also restyles a caller's filter button
 * while the list is open. Callers first pass the button's views to bindFilterViews or
 * bindFilterViewsNoIcon. setData then installs show and dismiss callbacks that recolor those
 * views, fills the list adapter and selects the first row. getCurSelect, getCurSelectItem and
 * setSelect go through that adapter, so they need setData to have run. The inner ItemDecoration
 * draws a one-pixel divider under each row.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

import java.util.List;
import java.util.Objects;

public class DropDownMenuPop extends BasePop {
    @BindView(R.id.fl_pop_drop_down_menu_dismiss)
    FrameLayout fl_pop_drop_down_menu_dismiss;
    @BindView(R.id.sl_pop_drop_down_menu)
    MaxHeightScrollView sl_pop_drop_down_menu;
    @BindView(R.id.rv_pop_drop_down_menu)
    RecyclerView rv_pop_drop_down_menu;
    /**
     * Created by the first setData and reused afterwards. It is null until then, so the selection
     * methods throw NullPointerException before setData.
     */
    private DropDownMenuAdapter adapter;
    private LinearLayout filterLayout;
    private TextView filterText;
    private ImageView filterIcon;
    private ImageView filterArrow;
    /**
     * When false, onShow changes nothing, while onDismiss still resets the arrow image and color
     * and the layout background.
     */
    private boolean tintEnabled;

    public DropDownMenuPop(@NonNull Context context) {
        super(context);
    }

    public int getCurSelect() {
        return adapter.getSelectedPosition();
    }

    public DropDownMenuBean getCurSelectItem() {
        return adapter.getSelectedItem();
    }

    public DropDownMenuAdapter getDropDownMenuAdapter() {
        return adapter;
    }


    @Override
    protected View createMaskView() {
        return fl_pop_drop_down_menu_dismiss;
    }

    @Override
    protected View createContentView() {
        return sl_pop_drop_down_menu;
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void initView() {
        // Returning true marks as handled each touch that reaches the scroll view's own dispatch,
        // for example one that no row takes. Such a touch then goes no further up to parent views.
        sl_pop_drop_down_menu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费事件
                return true;
            }
        });
    }

    @Override
    protected int getDirection() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_drop_down_menu;
    }

    public DropDownMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares each item's menu id with categoryId written as a decimal string, so 12 matches
     * "12". The first match is selected and the loop stops; with no match the selection stays as
     * it was.
     */
    public void setSelect(int categoryId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((DropDownMenuBean) adapter.getData().get(i)).getMenuId().equals(categoryId + "")) {
                adapter.selectItem(i);
                break;
            }
        }
    }

    /**
     * Only stores the views, so nothing on screen changes until the setData callbacks fire.
     * filterIcon may be null because both callbacks check it; filterText and filterArrow are used
     * without checks.
     */
    public void bindFilterViews(LinearLayout filterLayout, ImageView filterIcon, TextView filterText, ImageView filterArrow, boolean tint) {
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.filterArrow = filterArrow;
        this.tintEnabled = tint;
    }

    public void bindFilterViewsNoIcon(LinearLayout filterLayout, TextView filterText, ImageView filterArrow, boolean tint) {
        bindFilterViews(filterLayout, null, filterText, filterArrow, tint);
    }

    /**
     * Each call replaces the pop's listener. The callbacks read the filter fields when they fire
     * rather than when setData runs, so bindFilterViews only has to come before the first show.
     */
    public void setData(List<DropDownMenuBean> data, DropDownMenuAdapter.OnSelectListener listener) {
        setListener(new PopListener() {
            @Override
            public void onShow() {
                if (tintEnabled) {
                    if (filterIcon != null) {
                        filterIcon.setColorFilter(Dimens.fontRed);
                    }
                    filterArrow.setImageResource(R.drawable.icon_filter_up);
                    filterArrow.setColorFilter(Dimens.fontRed);
                    filterText.setTextColor(Dimens.fontRed);
                    filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.bg_filter_select));
                }
            }

            @Override
            public void onDismiss() {
                filterArrow.setImageResource(R.drawable.icon_filter_down);
                if (tintEnabled) {
                    filterText.setTextColor(Dimens.fontBlack);
                    if (filterIcon != null) {
                        filterIcon.setColorFilter(Dimens.fontBlack);
                    }
                }
                if (filterLayout != null) {
                    filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.bg_filter));
                }
                filterArrow.setColorFilter(Dimens.fontGray);
            }
        });
        // List setup runs only once. Later calls keep the adapter, layout manager and divider, so
        // dividers do not stack, but the select listener from the first call stays in use. Change
        // animations are turned off so that item-change notifications redraw rows without the
        // default cross-fade.
        if (adapter == null) {
            adapter = new DropDownMenuAdapter(listener);
            rv_pop_drop_down_menu.setLayoutManager(new LinearLayoutManager(context));
            rv_pop_drop_down_menu.addItemDecoration(new ItemDecoration());
            rv_pop_drop_down_menu.setAdapter(adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_drop_down_menu.getItemAnimator())).setSupportsChangeAnimations(false);

        }
        // Replaces the rows and then selects row 0, so an earlier choice is not kept across
        // setData calls.
        adapter.setNewInstance(data);
        adapter.selectItem(0);
    }


    /**
     * Draws a divider under each visible row. It starts offset pixels to the right of the list's
     * left padding and ends at the right padding.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private Paint paint;
        private int offset;

        public ItemDecoration() {
            // 40dp converted to pixels once, so the indent has the same physical length on every
            // screen density.
            this.offset = ScreenUtils.dpToPx(40.0F);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#ffeeeeee"));
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts below the child's bottom margin and is one pixel high. A row
                // ending at y 120 with margin 0 gets a rect from 120 to 121.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left + offset, top, right, top + 1, paint);
            }
        }

    }
}
