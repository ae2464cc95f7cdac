/*
 * Shows five platforms in a three-column grid under a header, lets the user toggle single
 * platforms or all of them, and on confirmation saves the chosen platform ids as a comma-separated
 * string under "user_platforms" before opening HomeActivity. The item click handler and the
 * header's select-all button share selectedCount, which drives the confirm button's enabled state,
 * the header's "n/5" counter and the select-all label. getSelectedPlatforms reads the selection
 * back from the adapter's beans, not from the counter. GridSpacItemDecoration spaces the grid by
 * adapter position, treating position 0 as the header.
 */
package com.jalrolia.gamepower.module.splash;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.GuidePlatformAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GuidePlatformBean;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：选择关注的平台界面
 */
public class GuidePlatformActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    private GuidePlatformAdapter adapter;

    /**
     * Number of selected beans, kept in step by hand with each bean's select flag rather than
     * recounted; 5 means "all selected" because the list below holds exactly five entries.
     */
    private int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_guide_platform;
    }

    @Override
    protected void initViews() {
        super.initViews();


        // Grid order follows this list, not the ids (1, 6, 2, 3, 4), and getSelectedPlatforms
        // keeps the same order, so selecting Switch and PC saves "1,3".
        List<GuidePlatformBean> list = new ArrayList<>();
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(1), 1, "Switch", false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(6), 6, "PS5", false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(2), 2, "PS4", false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(3), 3, "PC", false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(4), 4, "Xbox", false));

        adapter = new GuidePlatformAdapter(list);


        // Kept in a local that both click listeners capture; they look up the header's text views
        // on every click.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_guide_platform, null);
        adapter.setHeaderView(headView);

        // With three spans, the decoration below relies on the header taking its own row, so items
        // at adapter positions 1-3 form the first row and 4-5 the second.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.addItemDecoration(new GridSpacItemDecoration());
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's position indexes the data list, so it gives the bean directly
                // without subtracting the header.
                GuidePlatformBean item = (GuidePlatformBean) adapter.getItem(position);
                item.setSelect(!item.isSelect());

                // Toggle first, then move the counter by the new state, so the counter stays equal
                // to the number of flagged beans.
                if (item.isSelect()) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }

                // Confirm is only enabled while at least one platform is selected.
                if (selectedCount == 0) {
                    tvSelect.setEnabled(false);
                } else {
                    tvSelect.setEnabled(true);
                }

                // With all five selected the header offers "取消" (cancel), otherwise "全选" (select
                // all), matching what the header button's handler will do next.
                if (selectedCount == 5) {
                    ((TextView) headView.findViewById(R.id.tv_select_all)).setText("取消");
                } else {
                    ((TextView) headView.findViewById(R.id.tv_select_all)).setText("全选");
                }


                // The RecyclerView row includes the header, so the row for data index position is
                // position + 1; notifying position alone would redraw the wrong row.
                adapter.notifyItemChanged(position + 1);

                ((TextView) headView.findViewById(R.id.tv_select_platform)).setText("请选择关注的平台（" + selectedCount + "/5）");
            }
        });


        headView.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A partial selection counts as "not all", so pressing the button then selects all
                // five; only a full selection clears everything.
                if (selectedCount == 5) {
                    ((TextView) headView.findViewById(R.id.tv_select_all)).setText("全选");
                    selectedCount = 0;
                } else {
                    ((TextView) headView.findViewById(R.id.tv_select_all)).setText("取消");
                    selectedCount = 5;
                }

                // Every bean's flag is rewritten to match the new counter (5 or 0), so beans and
                // counter agree again after the bulk change.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (selectedCount == 5) {
                        adapter.getData().get(i).setSelect(true);
                    } else {
                        adapter.getData().get(i).setSelect(false);
                    }
                }

                if (selectedCount == 0) {
                    tvSelect.setEnabled(false);
                } else {
                    tvSelect.setEnabled(true);
                }

                // Every row may have changed, so the whole adapter is refreshed instead of single
                // rows.
                adapter.notifyDataSetChanged();

                ((TextView) headView.findViewById(R.id.tv_select_platform)).setText("请选择关注的平台（" + selectedCount + "/5）");
            }
        });


        tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Guards the save even though the button is disabled at zero, so an empty
                        // selection is never stored.
                        if (selectedCount == 0) {
                            ToastUtil.showShort("请至少选择一个平台");
                            return;
                        }

                        String platforms = getSelectedPlatforms();
                        // SplashActivity only writes its default "1" to this key when it is empty,
                        // so the value stored here is kept on later starts.
                        SpUtils.getInstance().put("user_platforms", platforms);


                        Intent intent = new Intent(
                                GuidePlatformActivity.this,
                                HomeActivity.class
                        );
                        startActivity(intent);
                        // Finishing removes this screen, so back from HomeActivity does not return
                        // here.
                        finish();
                    }
                }

        );
    }

    /**
     * Appends each selected bean's id plus a comma in list order, then drops the final comma; PS5
     * and Xbox selected give "6,4," and then "6,4", and no selection gives "".
     */
    private String getSelectedPlatforms() {
        List<GuidePlatformBean> list = adapter.getData();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            GuidePlatformBean guidePlatformBean = list.get(i);
            if (guidePlatformBean.isSelect()) {
                stringBuffer.append(guidePlatformBean.getPlatform())
                        .append(",");
            }
        }

        String result = stringBuffer.toString();

        // A comma is present only when at least one id was appended, so an empty buffer is never
        // trimmed; substring(0, -1) on "" would throw.
        if (result.contains(",")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Offsets come only from the adapter position: 0 is the header, 1-5 are the items laid out in
     * three columns.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        // 3 列：两侧列外边距较大，中间列左右间距较小
        private int smallSpacing = ScreenUtils.dpToPx(10.0F);
        private int largeSpacing = ScreenUtils.dpToPx(16.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {

            // The header row gets no offsets.
            if (parent.getChildAdapterPosition(view) == 0) {
                return; //直接跳出方法，不执行下面的设置间隔代码
            }

            // Because the header shifts items by one, position % 3 gives the column: 1 and 4 are
            // the left column (large left margin), 2 and 5 the middle (small margins both sides),
            // 3 the right (large right margin).
            if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = largeSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.left = smallSpacing;
                outRect.right = smallSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.right = largeSpacing; // 右间距
            }

            // 顶部间距（从第二行开始）
            if (parent.getChildAdapterPosition(view) >= 4) {
                // Positions 4 and above are in the second row and get a small top gap; the first
                // row (1-3) gets none.
                outRect.top = smallSpacing;
            }else {
                outRect.top = 0;
            }
        }

    }
}
