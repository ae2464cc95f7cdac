/*
 * Drop-down panel where the user moves game platforms between a "more" grid and a "followed" grid,
 * then confirms the followed set as a comma-separated id string. Each show() rebuilds both lists
 * from the platforms field, or from the stored user_platforms preference when that field is empty,
 * and loads them into two four-column adapters. Tapping an item in either grid moves it to the
 * other. A type-1 entry is inserted when a grid empties and removed from the head of the receiving
 * grid when an item arrives. Confirm dismisses the panel, writes the followed ids into platforms
 * and calls ConfirmListener. setPlatforms seeds that field and getPlatforms reads it.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.PlatformSelectAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.PlatformSelectBean;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlatformDropDownMenuPop extends BasePop {
    @BindView(R.id.fl_pop_drop_down_menu_dismiss)
    FrameLayout fl_pop_drop_down_menu_dismiss;
    @BindView(R.id.msv_pop_drop_down_menu)
    LinearLayout msv_pop_drop_down_menu;
    @BindView(R.id.hrl_more_platform)
    RecyclerView hrlMorePlatform;
    @BindView(R.id.hrl_follow)
    RecyclerView hrlFollow;
    @BindView(R.id.tv_remake)
    TextView tvRemake;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Source list for the "more" grid, cleared and refilled on every show() and on reset.
     */
    private List<PlatformSelectBean> morePlatformList = new ArrayList<>();
    /**
     * Source list for the "followed" grid. It mirrors morePlatformList: an item appears in only
     * one of the two after loading.
     */
    private List<PlatformSelectBean> followedPlatformList = new ArrayList<>();

    private PlatformSelectAdapter morePlatformAdapter;
    private PlatformSelectAdapter followAdapter;
    private ConfirmListener confirmListener;

    /**
     * Comma-separated platform ids, e.g. "3,6". Null and empty are treated alike: both fall back
     * to the stored preference.
     */
    private String platforms;

    private ImageView filterArrow;
    private LinearLayout filterLayout;
    private ImageView filterIcon;
    private TextView filterText;
    /**
     * Gates the filter restyling in the show and dismiss callbacks installed by setMenuData.
     */
    private boolean highlightFilter;

    public PlatformDropDownMenuPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Always starts from all five platforms in the "more" list, then moves the followed ones out
     * by name.
     */
    private void loadSelectedPlatforms() {
        morePlatformList.clear();
        followedPlatformList.clear();

        morePlatformList.add(new PlatformSelectBean(1, "Switch"));
        morePlatformList.add(new PlatformSelectBean(3, "PC"));
        morePlatformList.add(new PlatformSelectBean(6, "PS5"));
        morePlatformList.add(new PlatformSelectBean(2, "PS4"));
        morePlatformList.add(new PlatformSelectBean(4, "Xbox"));


        // Only consulted when no value was seeded or saved. Once platforms is non-empty, later
        // shows use it instead of the stored value.
        if (TextUtils.isEmpty(platforms))
            platforms = SpUtils.getInstance().getString("user_platforms", "");

        // With nothing saved, "followed" gets a single type-1 Switch entry built from
        // Dimens.platformLogo(1), and "more" keeps all five platforms.
        if (TextUtils.isEmpty(platforms)) {
            PlatformSelectBean platformSelectBean = new PlatformSelectBean(Dimens.platformLogo(1), "Switch");
            platformSelectBean.setType(1);
            followedPlatformList.add(platformSelectBean);
        } else {
            String[] split = platforms.split(",");

            // Tokens other than 1, 2, 3, 4 and 6 are skipped. A repeated id such as "3,3" adds PC
            // to "followed" twice. Order follows the string, so "6,1" lists PS5 before Switch.
            for (int j = 0; j < split.length; j++) {
                if (split[j].equals("1")) {
                    followedPlatformList.add(new PlatformSelectBean(1, "Switch"));
                }

                if (split[j].equals("2")) {
                    followedPlatformList.add(new PlatformSelectBean(2, "PS4"));
                }

                if (split[j].equals("3")) {
                    followedPlatformList.add(new PlatformSelectBean(3, "PC"));
                }

                if (split[j].equals("4")) {
                    followedPlatformList.add(new PlatformSelectBean(4, "Xbox"));
                }

                if (split[j].equals("6")) {
                    followedPlatformList.add(new PlatformSelectBean(6, "PS5"));
                }
            }


            // Matching is by name, not id. "3,6" removes PC and PS5, leaving Switch, PS4 and Xbox
            // in "more".
            for (int i = 0; i < followedPlatformList.size(); i++) {
                PlatformSelectBean platformSelect = followedPlatformList.get(i);
                for (Iterator<PlatformSelectBean> iterator = morePlatformList.iterator(); iterator.hasNext(); ) {
                    PlatformSelectBean value = iterator.next();
                    if (platformSelect.getName().equals(value.getName())) {
                        iterator.remove();
                    }
                }
            }

            // Reached when all five are followed. A type-1 entry keeps the grid from being empty.
            if (morePlatformList.size() == 0) {
                PlatformSelectBean platformSelectBean = new PlatformSelectBean(Dimens.platformLogo(1), "Switch");
                platformSelectBean.setType(1);
                morePlatformList.add(platformSelectBean);
            }
        }
    }

    /**
     * Restores the default state: all five platforms under "more", a type-1 Switch entry under
     * "followed", the hint hidden and confirm enabled. platforms itself is left untouched until
     * confirm. Both adapters are used directly, so they must already exist, which happens on the
     * first show().
     */
    private void resetSelection() {
        tvHint.setVisibility(View.GONE);
        tvConfirm.setEnabled(true);
        morePlatformList.clear();
        followedPlatformList.clear();

        morePlatformList.add(new PlatformSelectBean(1, "Switch"));
        morePlatformList.add(new PlatformSelectBean(3, "PC"));
        morePlatformList.add(new PlatformSelectBean(6, "PS5"));
        morePlatformList.add(new PlatformSelectBean(2, "PS4"));
        morePlatformList.add(new PlatformSelectBean(4, "Xbox"));

        PlatformSelectBean platformSelectBean = new PlatformSelectBean(Dimens.platformLogo(1), "Switch");
        platformSelectBean.setType(1);
        followedPlatformList.add(platformSelectBean);
        morePlatformAdapter.setList(morePlatformList);
        followAdapter.setList(followedPlatformList);
    }

    /**
     * Reads from the follow adapter, not from followedPlatformList, so it captures the moves made
     * by taps since show().
     */
    private void savePlatforms() {
        List<PlatformSelectBean> selectBeans = followAdapter.getData();

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectBeans.size(); i++) {
            stringBuffer.append(selectBeans.get(i).getPlatformId());
            // Adds a comma only between entries: ids 3 and 6 give "3,6", one entry gives "3" and
            // an empty adapter gives "".
            if (i + 1 != selectBeans.size())
                stringBuffer.append(",");

        }

        // Only the field is updated; nothing is written back to the user_platforms preference
        // here.
        platforms = stringBuffer.toString();
    }


    public String getPlatforms() {
        return platforms;
    }

    @Override
    protected void initEvents() {
        tvRemake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Runs before onConfirm, so the listener can call getPlatforms() and get the
                // just-confirmed ids.
                savePlatforms();
                if (confirmListener != null) confirmListener.onConfirm();
            }
        });
    }

    @Override
    protected View createMaskView() {
        return fl_pop_drop_down_menu_dismiss;
    }

    @Override
    protected View createContentView() {
        return msv_pop_drop_down_menu;
    }

    @Override
    protected int getDirection() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_drop_down_platform;
    }

    @Override
    protected void initView() {
        // Returning true consumes every touch on the content panel, so taps inside it are not
        // passed on to views behind it.
        msv_pop_drop_down_menu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // Lists are rebuilt on every show, so moves that were not confirmed are discarded the next
        // time the panel opens.
        loadSelectedPlatforms();

        // Adapters, layout managers, decorations and click listeners are created only on the first
        // show. This stops decorations from stacking up on later shows.
        if (morePlatformAdapter == null) {
            morePlatformAdapter = new PlatformSelectAdapter(true);
            hrlMorePlatform.setLayoutManager(new GridLayoutManager(context, 4));
            hrlMorePlatform.addItemDecoration(new ItemDecoration());
            hrlMorePlatform.setAdapter(morePlatformAdapter);
            morePlatformAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Rows the adapter reports as view type 1 do not respond to taps.
                    if (adapter.getItemViewType(position) == 1) return;

                    tvConfirm.setEnabled(true);
                    tvHint.setVisibility(View.GONE);

                    PlatformSelectBean platformSelectBean = (PlatformSelectBean) adapter.getItem(position);
                    // Only the head of "followed" is checked, so a type-1 entry is dropped only if
                    // it sits at index 0.
                    if (followAdapter.getData().size() > 0) {
                        PlatformSelectBean follow = followAdapter.getData().get(0);
                        if (follow.getType() == 1) {
                            followAdapter.remove(follow);
                        }
                    }
                    followAdapter.addData(platformSelectBean);
                    morePlatformAdapter.remove(platformSelectBean);

                    // When the last "more" item moves over, a type-1 entry with id 0 and an empty
                    // name is added so the grid is not left empty.
                    if (morePlatformAdapter.getData().size() == 0) {
                        PlatformSelectBean platformSelectBean2 = new PlatformSelectBean(0, "");
                        platformSelectBean2.setType(1);
                        morePlatformAdapter.addData(platformSelectBean2);
                    }
                }
            });
        }

        morePlatformAdapter.setList(morePlatformList);


        if (followAdapter == null) {
            followAdapter = new PlatformSelectAdapter(false);
            hrlFollow.setLayoutManager(new GridLayoutManager(context, 4));
            hrlFollow.addItemDecoration(new ItemDecoration());
            hrlFollow.setAdapter(followAdapter);
            followAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (adapter.getItemViewType(position) == 1) return;

                    PlatformSelectBean platformSelectBean = (PlatformSelectBean) adapter.getItem(position);
                    // Mirror of the "more" handler: drops a type-1 entry at the head of "more"
                    // before the tapped item is appended there.
                    if (morePlatformAdapter.getData().size() > 0) {
                        PlatformSelectBean more = morePlatformAdapter.getData().get(0);
                        if (more.getType() == 1) {
                            morePlatformAdapter.remove(more);
                        }
                    }
                    morePlatformAdapter.addData(platformSelectBean);
                    followAdapter.remove(platformSelectBean);

                    // Emptying "followed" disables confirm and shows the hint, so an empty
                    // selection cannot be saved. Otherwise both are restored.
                    if (followAdapter.getData().size() == 0) {
                        tvConfirm.setEnabled(false);
                        tvHint.setVisibility(View.VISIBLE);
                        PlatformSelectBean platformSelectBean2 = new PlatformSelectBean(0, "");
                        platformSelectBean2.setType(1);
                        followAdapter.addData(platformSelectBean2);
                    } else {
                        tvHint.setVisibility(View.GONE);
                        tvConfirm.setEnabled(true);
                    }
                }
            });
        }
        // Runs on every show, after the adapter exists, so the freshly loaded list replaces
        // whatever the grid showed before.
        followAdapter.setList(followedPlatformList);
    }

    /**
     * Stores the confirm callback and registers a PopListener that changes the look of the filter
     * header views as the panel opens and closes.
     */
    public void setMenuData(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;


        setListener(new PopListener() {
            @Override
            public void onShow() {
                // When highlightFilter is false, showing the panel leaves the filter views
                // unchanged.
                if (highlightFilter) {
                    if (filterIcon != null) filterIcon.setColorFilter(Dimens.fontRed);
                    filterArrow.setImageResource(R.drawable.icon_filter_up);
                    filterArrow.setColorFilter(Dimens.fontRed);
                    if (filterText != null) filterText.setTextColor(Dimens.fontRed);
                    filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.bg_filter_select));

                }
            }

            // Always returns the arrow icon, the layout background and the arrow tint to their
            // idle state. Text and icon colors are reset only when highlightFilter is set,
            // matching the views onShow recolored.
            @Override
            public void onDismiss() {
                if (filterArrow != null) filterArrow.setImageResource(R.drawable.icon_filter_down);

                if (highlightFilter) {
                    if (filterText != null) filterText.setTextColor(Dimens.fontBlack);
                    if (filterIcon != null) filterIcon.setColorFilter(Dimens.fontBlack);
                }

                if (filterLayout != null)
                    filterLayout.setBackground(MyApplication.drawableFromRes(R.drawable.bg_filter));
                if (filterArrow != null) filterArrow.setColorFilter(Dimens.fontGray);
            }
        });

    }

    public PlatformDropDownMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlatformDropDownMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 6 dp, converted to pixels once when the decoration is created.
         */
        private int spacing = ScreenUtils.dpToPx(6.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            // With four columns, positions 0 to 3 form the first row and get no top gap. Position
            // 5 is in the second row and gets 6 dp above it. Every item gets 6 dp on its right.
            if (parent.getChildAdapterPosition(view) >= 4) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Seeds the ids used by the next show(). Passing null or "" makes that show fall back to the
     * stored preference.
     */
    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
