/*
 * A like/dislike popup built on BasePop. Each choice has a row, a text and an icon, and these
 * three are selected or deselected together. createMaskView() and createContentView() give BasePop
 * the dismiss frame and the content layout. bindViews() wires both rows so that a click tells the
 * optional WorthChoiceListener, toggles the selection through setBtnStatu() and dismisses the
 * popup. setData() sets the starting selection and both counts from a SubData.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.SubData;

public class WorthPop extends BasePop {

    /**
     * Not private because WorthPop_ViewBinding assigns these fields directly. They are null before
     * binding and again after unbind().
     */
    @BindView(R.id.fl_dismiss)
    FrameLayout flDismiss;
    @BindView(R.id.tv_worth)
    TextView tvWorth;
    @BindView(R.id.ll_wotrh)
    LinearLayout llWotrh;
    @BindView(R.id.tv_no_worth)
    TextView tvNoWorth;
    @BindView(R.id.ll_no_wotrh)
    LinearLayout llNoWotrh;
    @BindView(R.id.tv_portalo)
    TextView tvPortalo;
    @BindView(R.id.cl_content)
    ConstraintLayout clConent;
    @BindView(R.id.iv_worth)
    ImageView ivWorth;
    @BindView(R.id.iv_noworth)
    ImageView ivNoworth;

    /**
     * Optional. When it is null, a click only changes the selection and dismisses the popup.
     */
    private WorthChoiceListener listener4;

    public WorthPop(@NonNull Context context) {
        super(context);
    }

    public WorthPop(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public WorthPop(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    protected View createMaskView() {
        // Returns whatever the field holds when called, so the binding must have run for BasePop
        // to get a view instead of null.
        return flDismiss;
    }

    @Override
    protected View createContentView() {
        return clConent;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getDirection() {
        return 1;
    }

    public void setWorthListener(WorthChoiceListener listener) {
        this.listener4 = listener;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void bindViews() {
        super.bindViews();
        llWotrh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the selection changes and before the popup closes.
                if (listener4 != null) {
                    listener4.onWorth();
                }
                //是否点过赞
                setBtnStatu(true);
                dismiss();
            }
        });
        llNoWotrh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener4 != null) {
                    listener4.onNoWorth();
                }
                //是否踩过
                setBtnStatu(false);
                dismiss();
            }
        });

    }

    /**
     *  是否点过赞 踩
     */
    public void setBtnStatu(boolean isGood){

        // Toggles rather than sets. Choosing the side that is already selected clears it and
        // leaves the other side alone. Choosing the unselected side clears the other side and
        // selects the chosen one.
        if (isGood) {
            if (llWotrh.isSelected()) {   //如果赞处于选中状态 取消选中
                llWotrh.setSelected(false);
                tvWorth.setSelected(false);
                ivWorth.setSelected(false);
            } else {                //否则取消踩，选中赞
                llNoWotrh.setSelected(false);
                tvNoWorth.setSelected(false);
                ivNoworth.setSelected(false);
                llWotrh.setSelected(true);
                tvWorth.setSelected(true);
                ivWorth.setSelected(true);
            }
        } else {  //如果点击了踩
            if (llNoWotrh.isSelected()) {  //如果踩处于选中状态，取消踩
                llNoWotrh.setSelected(false);
                tvNoWorth.setSelected(false);
                ivNoworth.setSelected(false);
            } else { //否则取消赞，选中踩
                llWotrh.setSelected(false);
                tvWorth.setSelected(false);
                ivWorth.setSelected(false);
                llNoWotrh.setSelected(true);
                tvNoWorth.setSelected(true);
                ivNoworth.setSelected(true);
            }
        }

    }

    /**
     * 设置赞数与踩数
     */
    public void setData(SubData data){
        // Both checks call the toggle, so the result depends on the current selection. From
        // nothing selected, is_nsub==1 alone selects dislike. With both flags at 1, the second
        // call moves the selection to like.
        if (data.getIs_nsub()==1)
            setBtnStatu(false);
        if (data.getIs_sub()==1)
            setBtnStatu(true);
        // Each count is followed by the suffix "人", so a sub_num of 12 shows as "12人".
        tvWorth.setText(data.getSub_num() + "人");
        tvNoWorth.setText(data.getNsub_num() + "人");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_worth;
    }


    public interface WorthChoiceListener {
        void onWorth();

        void onNoWorth();
    }
}
