/*
 * A single-choice drop-down list shown as a BasePop from pop_drop_down_menu, which restyles a
 * caller's filter button while open. Callers pass the layout, text and arrow views to
 * bindFilterViews. setData then installs show and dismiss callbacks and fills the adapter with the
 * first row selected, and the selection getters read that adapter. Unlike DropDownMenuPop it
 * always tints, uses the btn_comment_screen backgrounds and draws no row dividers.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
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
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

import java.util.List;
import java.util.Objects;

public class DropDownMenuPopGameComment extends BasePop {
    @BindView(R.id.fl_pop_drop_down_menu_dismiss)
    FrameLayout fl_pop_drop_down_menu_dismiss;
    @BindView(R.id.sl_pop_drop_down_menu)
    MaxHeightScrollView sl_pop_drop_down_menu;
    @BindView(R.id.rv_pop_drop_down_menu)
    RecyclerView rv_pop_drop_down_menu;
    /**
     * Null until the first setData; getCurSelect and getCurSelectItem dereference it, so they must
     * not be called earlier.
     */
    private DropDownMenuAdapter adapter;
    private LinearLayout filterLayout;
    private TextView filterText;
    private ImageView filterArrow;

    public DropDownMenuPopGameComment(@NonNull Context context) {
        super(context);
    }

    public int getCurSelect() {
        return adapter.getSelectedPosition();
    }

    public DropDownMenuBean getCurSelectItem() {
        return adapter.getSelectedItem();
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
    }

    @Override
    protected int getDirection() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_drop_down_menu;
    }

    public DropDownMenuPopGameComment(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownMenuPopGameComment(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The three views are kept for the callbacks and used without null checks. All three must be
     * bound before the pop is first shown or dismissed.
     */
    public void bindFilterViews(LinearLayout filterLayout, TextView filterText, ImageView filterArrow) {
        this.filterLayout = filterLayout;
        this.filterText = filterText;
        this.filterArrow = filterArrow;
    }

    public void setData(List<DropDownMenuBean> data, DropDownMenuAdapter.OnSelectListener listener) {
        // onShow and onDismiss set the same four properties to opposite states: red while open,
        // then black text and a gray arrow afterwards. A change to one should be matched in the
        // other.
        setListener(new PopListener() {
            @Override
            public void onShow() {
                filterArrow.setImageResource(R.drawable.icon_filter_up);
                filterArrow.setColorFilter(Dimens.fontRed);
                filterText.setTextColor(Dimens.fontRed);
                filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.btn_comment_screen_red));
            }

            @Override
            public void onDismiss() {
                filterArrow.setImageResource(R.drawable.icon_filter_down);
                filterText.setTextColor(Dimens.fontBlack);
                filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.btn_comment_screen));
                filterArrow.setColorFilter(Dimens.fontGray);
            }
        });
        // Setup runs only on the first call, so later calls keep the first listener and only swap
        // the data. Turning off change animations makes item-change notifications redraw rows
        // without the default cross-fade.
        if (adapter == null) {
            adapter = new DropDownMenuAdapter(listener);
            rv_pop_drop_down_menu.setLayoutManager(new LinearLayoutManager(context));
            rv_pop_drop_down_menu.setAdapter(adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_drop_down_menu.getItemAnimator())).setSupportsChangeAnimations(false);

        }
        // Replaces the rows and selects row 0, so each setData resets the choice.
        adapter.setNewInstance(data);
        adapter.selectItem(0);
    }


}
