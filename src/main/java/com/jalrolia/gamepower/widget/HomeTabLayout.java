/*
 * Shows a bottom bar of five tabs inflated from a layout and keeps exactly one of them in the
 * selected state. A click on a tab first tells the registered OnTabListener its index, from 0 to
 * 4, and then marks that tab selected through setCurrentTab. Callers can also change the selection
 * directly, or show a numeric badge through setPoint. The game tab, mine tab and welfare icon are
 * exposed so callers can work on those views themselves.
 */
package com.jalrolia.gamepower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.R;

public class HomeTabLayout extends FrameLayout {

    /**
     * Filled once in initView from the inflated layout; click handling and setCurrentTab assume
     * they are non-null.
     */
    LinearLayout tabHome,tabDiscount,tabSpecialSale;
    RelativeLayout tabGame, tabMine;
    TextView pointText;
    ImageView welfareIcon;

    /**
     * May stay null; every click handler checks it before calling, so the bar still changes its
     * selection without a listener.
     */
    private OnTabListener tabListener;

    public HomeTabLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so any layout params on the layout's root are dropped and the
        // frame's default params apply when it is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_tab, null);
        tabHome = view.findViewById(R.id.ll_home);
        tabDiscount = view.findViewById(R.id.ll_discount);
        tabSpecialSale = view.findViewById(R.id.ll_special_sale);
        tabGame = view.findViewById(R.id.ll_game);
        tabMine = view.findViewById(R.id.ll_mine);
        pointText = view.findViewById(R.id.tv_point);

        TextView openBox = view.findViewById(R.id.tv_open_box);

        TextView tvPointTask = view.findViewById(R.id.tv_point_task);

        welfareIcon = view.findViewById(R.id.iv_welfare);

        LinearLayout linearLayout = view.findViewById(R.id.ll_g);

        addView(view);

        // Each handler notifies the listener before updating the selection, so the listener still
        // sees the previous tab as selected.
        tabHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(0);
                }
                setCurrentTab(0);
            }
        });

        tabDiscount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(1);
                }
                setCurrentTab(1);
            }
        });

        tabSpecialSale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(2);
                }
                setCurrentTab(2);
            }
        });

        tabGame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(3);
                }
                setCurrentTab(3);
            }
        });

        tabMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(4);
                }
                setCurrentTab(4);
            }
        });
    }

    public void setWelfare(String uri) {

    }

    public ImageView getIvWelfare() {
        return welfareIcon;
    }

    /**
     * Sets only the selection state and never calls the listener; an index outside 0 to 4 leaves
     * all five tabs unselected.
     */
    public void setCurrentTab(int index) {
        tabHome.setSelected(index == 0);
        tabDiscount.setSelected(index == 1);
        tabSpecialSale.setSelected(index == 2);
        tabGame.setSelected(index == 3);
        tabMine.setSelected(index == 4);
    }

    public void releaseTabs() {

    }

    public void clearBadges() {

    }

    public RelativeLayout getLlGame() {
        return tabGame;
    }

    public RelativeLayout getLlMine() {
        return tabMine;
    }

    public void onTabsMeasured(int width, int height) {

    }

    /**
     * Receives the index of a clicked tab: 0 home, 1 discount, 2 special sale, 3 game, 4 mine.
     */
    public interface OnTabListener {
        void onTabSelected(int index);
    }

    public void setOnTabListener(OnTabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Shows the count capped at 999 and hides the badge for zero or negative values, so 1500 shows
     * "999" and 0 removes it from layout.
     */
    public void setPoint(int point) {
        if (point > 0) {
            int value = point > 999 ? 999 : point;
            pointText.setVisibility(VISIBLE);
            pointText.setText("" + value);
        } else {
            pointText.setVisibility(GONE);
        }
    }
}
