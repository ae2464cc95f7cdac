/*
 * Detail screen for one TargetBean, passed in the launching Intent under the extra data, where the
 * user picks owned supplies to combine into that target. initEvents relies on initData having set
 * targetBean, since it reads it for the header, the cost label, the popup and the supply request.
 * Supplies for the target's required character are loaded into the popup; when the popup reports a
 * start, the selected supplies are split by type and sent with the target id, and success returns
 * to TargetCardActivity.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.module.mine.adapters.TargetCardDetailAdapter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.TargetCradPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetCardDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_expend_num)
    TextView tvExpendNum;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.pop_targetcard)
    TargetCradPop mTargetCardPop;
    /**
     * Holds the result of loadSupplyList; it stays null until that request succeeds, and until
     * then a synthesis start is ignored.
     */
    private List<MineSupplyBean> supplyList;
    private TargetBean targetBean;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcard_detail;
    }

    @Override
    protected void initEvents() {
        mTitle.setText("主掌中宝-合成自选");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list body starts empty; the header, bound to targetBean, is the only content in the
        // recycler view.
        BaseQuickAdapter<TargetBean, BaseViewHolder> adapter = new TargetCardDetailAdapter();
        View headView = LayoutInflater.from(this).inflate(R.layout.head_targetcard_detail, null);
        adapter.addHeaderView(headView);
        TargetCardDetailAdapter.HeadViewHolder headViewHolder = new TargetCardDetailAdapter.HeadViewHolder(headView);
        recyclerview.setAdapter(adapter);
        adapter.setList(new ArrayList<>());

        headViewHolder.bindData(targetBean);

        // The label shows need_num from the target, so a need_num of 3 reads as 3 supplies
        // consumed.
        tvExpendNum.setText("（消耗" + targetBean.getNeed_num() + "个补给兑换）");
        mTargetCardPop.setTargetBean(targetBean);
        mTargetCardPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });

        mTargetCardPop.setOnPopListener(new TargetCradPop.SynthesisStartListener() {
            @Override
            public void onStartSynthesis() {
                if (supplyList == null)
                    return;
                List<Integer> voucherList = new ArrayList();
                List<Integer> entityList = new ArrayList<>();
                // Only selected supplies are sent: supply_type 1 goes to voucher_ids, any other
                // type to entity_ids. Selected ids 5 (type 1) and 8 (type 2) give voucher_ids [5]
                // and entity_ids [8].
                for (int i = 0; i < supplyList.size(); i++) {
                    if (supplyList.get(i).isSelect()) {
                        if (supplyList.get(i).getSupply_type() == 1) {
                            voucherList.add(supplyList.get(i).getId());
                        } else {
                            entityList.add(supplyList.get(i).getId());
                        }
                    }
                }
                Map map = new HashMap();
                map.put("choose", targetBean.getId());
                map.put("voucher_ids", voucherList);
                map.put("entity_ids", entityList);
                // The loading indicator is dismissed in both onSuccess and onError; if the
                // activity is destroyed first, the request is disposed.
                showLoading();
                ((ObservableSubscribeProxy) GameApi.getInstance().chooseSyntheticVoucher(map)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(TargetCardDetailActivity.this, Lifecycle.Event.ON_DESTROY))))
                        .subscribe(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                dismissLoading();
                                ToastUtil.showShort("合成成功！请前往我的补给查看");
                                Intent intent = new Intent(activityInstance, TargetCardActivity.class);
                                // With CLEAR_TOP and SINGLE_TOP, an existing TargetCardActivity in
                                // the task is brought forward and reused, and the activities above
                                // it, this one included, are finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activityInstance.startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoading();
                            }
                        });
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only opens the popup; synthesis starts through the popup's own
                // listener.
                mTargetCardPop.show();
            }
        });
        // Supplies are requested for the character value the target requires.
        loadSupplyList(targetBean.getNeed_character_detail().getValue());
    }

    @Override
    protected void initData() {
        // A TargetBean must be supplied under data; initEvents uses targetBean without a null
        // check.
        targetBean = (TargetBean) getIntent().getSerializableExtra("data");
    }

    private void loadSupplyList(int character) {
        Map map = new HashMap<>();
        map.put("character", character);
        ((ObservableSubscribeProxy) GameApi.getInstance().getMineSupplies(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<MineSupplyBean>>() {
                    @Override
                    public void onSuccess(List<MineSupplyBean> data) {
                        // Kept for onStartSynthesis, which reads each supply's selection flag from
                        // this list.
                        supplyList = data;
                        mTargetCardPop.setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failed load supplyList keeps its previous value, null on first
                        // load, so starts are ignored until a load succeeds.
                        super.onError(e);
                    }
                });
    }

}
