/*
 * Lets the user choose which of five fixed game platforms they follow, in a three-column grid.
 * initEvents creates the adapter and listeners, then loadPlatforms marks saved choices from the
 * comma-separated IDs under "user_platforms". Item taps and the select-all label toggle choices
 * and keep the confirm button, hint and label in step. Confirm runs savePlatforms, which writes
 * the IDs locally. A logged-in user's list is first bound on the server. Both success paths post
 * "sync_platform" on RxBus before closing.
 */
package com.jalrolia.gamepower.module.mine;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GuidePlatformAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GuidePlatformBean;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPlatformActivity extends BaseActivity {

    @BindView(R.id.hrl_follow)
    RecyclerView hrlFollow;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * Created once in initEvents. loadPlatforms and savePlatforms use it, so they can only run
     * after initEvents has built it.
     */
    private GuidePlatformAdapter adapter;


    /**
     * 初始化游戏平台数据
     */
    private void loadPlatforms() {
        // Grid order is by display, not by ID (1, 6, 2, 3, 4). The matching below therefore maps
        // ID 6 to index 1 and IDs 2, 3, 4 to indexes 2, 3, 4.
        List<GuidePlatformBean> list = new ArrayList<>();
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(1),1,"Switch",false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(6),6,"PS5",false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(2),2,"PS4",false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(3),3,"PC",false));
        list.add(new GuidePlatformBean(Dimens.platformRoundLogo(4),4,"Xbox",false));

        String userPlatform = SpUtils.getInstance().getString("user_platforms","");
        // Counts every split entry, not distinct matched IDs. "1,3" gives 2, and only a five-entry
        // string turns the label to 取消.
        int length = 0;
        if(!TextUtils.isEmpty(userPlatform)){
            String[] userPlats = userPlatform.split(",");
            for(int i=0; i<userPlats.length; i++){
                length ++;
                if(userPlats[i].equals("1")) {
                    list.get(0).setSelect(true);
                }
                if(userPlats[i].equals("2")) {
                    list.get(2).setSelect(true);
                }
                if(userPlats[i].equals("3")) {
                    list.get(3).setSelect(true);
                }
                if(userPlats[i].equals("4")) {
                    list.get(4).setSelect(true);
                }
                if(userPlats[i].equals("6")) {
                    list.get(1).setSelect(true);
                }
            }
        }
        if(length == 5){
            tvSelectAll.setText("取消");
        }else{
            tvSelectAll.setText("全选");
        }

        adapter.setList(list);
    }

    /**
     * Joins the selected IDs in grid order. For example, PS5 and PS4 selected gives "6,2", and
     * nothing selected gives "".
     */
    private void savePlatforms() {
        List<GuidePlatformBean> list = adapter.getData();
        StringBuffer buffer = new StringBuffer();
        int i=0;
        for(i=0; i<list.size();i++){
            GuidePlatformBean bean = list.get(i);
            if(bean.isSelect()) {
                buffer.append(bean.getPlatform());
                buffer.append(",");
            }
        }
        String s = buffer.toString();
        // Removes the comma left after the last ID, so "6,2," becomes "6,2".
        if(!TextUtils.isEmpty(s) && s.endsWith(",")){
            s = s.substring(0,s.length() - 1);
        }

        // Guests only get the local copy updated, and the screen closes at once.
        if(!UserManager.isLoggedIn()){
            SpUtils.getInstance().put("user_platforms", s);
            RxBus.get().post("sync_platform",this);
            finish();
        }else{
            showLoading();
            // s was reassigned above, so it cannot be captured by the anonymous observer. This
            // final copy is captured instead.
            final String platformsCopy = s;
            Map<String,Object> map = new HashMap<>();
            map.put("platform",s);
            // AutoDispose drops the subscription at ON_DESTROY, so these callbacks don't touch a
            // destroyed screen.
            GameApi.getInstance().bindMemberPlatform(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean baseBean) {
                        // The local list changes only after the server accepts it. On error the
                        // saved platforms stay as before, but the screen still closes.
                        SpUtils.getInstance().put("user_platforms", platformsCopy);
                        RxBus.get().post("sync_platform",this);
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        finish();
                    }
                });
        }
    }


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_platform;
    }

    @Override
    protected void initEvents() {
        mTitle.setText("关注的平台");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlatforms();
            }
        });
        // Guards against adding a second decoration and listener if initEvents runs again.
        if (adapter == null) {
            adapter = new GuidePlatformAdapter(null);
            hrlFollow.setLayoutManager(new GridLayoutManager(this, 3));
            hrlFollow.addItemDecoration(new GridSpacItemDecoration());
            hrlFollow.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    GuidePlatformBean bean = (GuidePlatformBean) adapter.getItem(position);
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyItemChanged(position);
                    // Starts from the "nothing selected" state. The loop re-enables confirm and
                    // hides the hint if any item is selected, so an empty selection can't be
                    // confirmed.
                    tvConfirm.setEnabled(false);
                    tvHint.setVisibility(View.VISIBLE);
                    int length = 0;
                    for(GuidePlatformBean guidePlatformBean:SelectPlatformActivity.this.adapter.getData()){
                        if(guidePlatformBean.isSelect()){
                            length++;
                            tvHint.setVisibility(View.GONE);
                            tvConfirm.setEnabled(true);
                        }
                    }
                    if(length == 5){
                        tvSelectAll.setText("取消");
                    }else{
                        tvSelectAll.setText("全选");
                    }
                }
            });
        }
        // Must come after the adapter is created, because loadPlatforms fills it and sets the
        // label.
        loadPlatforms();
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the current selections. The hint and confirm changes made inside this
                // loop are always overwritten by the branch below.
                int length = 0;
                for(GuidePlatformBean guidePlatformBean:adapter.getData()){
                    if(guidePlatformBean.isSelect()){
                        length++;
                        tvHint.setVisibility(View.GONE);
                        tvConfirm.setEnabled(true);
                    }
                }
                // All five selected means the tap clears everything. Any other count, including
                // zero, selects all five.
                if(length == 5){
                    tvSelectAll.setText("全选");
                    tvHint.setVisibility(View.VISIBLE);
                    tvConfirm.setEnabled(false);
                    for(GuidePlatformBean guidePlatformBean:adapter.getData()){
                        guidePlatformBean.setSelect(false);
                    }
                }else{
                    tvSelectAll.setText("取消");
                    tvHint.setVisibility(View.GONE);
                    tvConfirm.setEnabled(true);
                    for(GuidePlatformBean guidePlatformBean:adapter.getData()){
                        guidePlatformBean.setSelect(true);
                    }
                }
                // Refreshes every item, because all five selection flags may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 内部类：给RecyclerView每项设置间隔
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel gaps: 10dp between cells and 16dp at the outer edges of the grid.
         */
        private int spacingSmall = ScreenUtils.dpToPx(10.0F);
        private int spacingLarge = ScreenUtils.dpToPx(16.0F);


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The column is position % 3. For example, position 4 is column 1, so it gets 10dp on
            // both sides; being past the first row, it also gets 10dp on top.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = spacingLarge;
            }
            if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.right = outRect.left = spacingSmall;

            }
            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                outRect.right = spacingLarge;
            }
            if (parent.getChildAdapterPosition(view) >= 3) {
                outRect.top = spacingSmall;
            } else {
                outRect.top = 0;
            }
        }

    }
}
