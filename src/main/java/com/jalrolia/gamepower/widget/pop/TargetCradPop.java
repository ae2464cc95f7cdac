/*
 * Shows a slide-in panel where the user picks owned supply cards in a three-column grid, toward a
 * synthesis target that takes a fixed number of cards. setTargetBean styles the grade views and
 * sets the required count. setData installs a fresh adapter whose taps toggle a selection that
 * cannot exceed that count. The button tracks selected against needed and becomes clickable only
 * once the count is reached, then calls the SynthesisStartListener. A one-key button fills the
 * remaining slots in list order. setTargetBean must come before any card tap or one-key press,
 * since both read the required count.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.List;

public class TargetCradPop extends BasePop {

    @BindView(R.id.rv_pop_menu)
    RecyclerView rv_pop_menu;
    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;
    @BindView(R.id.msv_pop_menu)
    LinearLayout msv_pop_menu;
    @BindView(R.id.tv_target_num)
    TextView tvTargetNum;
    @BindView(R.id.tv_one_key)
    TextView tvOneKey;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_grade)
    TextView tvGrade;

    @BindView(R.id.v_grade)
    View vGrade;

    @BindView(R.id.v_grade1)
    View vGrade1;

    /**
     * Rebuilt on every setData call and null before the first; getCurrentNum and the one-key
     * button check for that.
     */
    private SupplyCardAdapter supplyAdapter;
    /**
     * Source of need_num, the number of cards one synthesis takes.
     */
    private TargetBean targetBean;


    private SynthesisStartListener popListener;

    public TargetCradPop(@NonNull Context context) {
        super(context);
    }

    public TargetCradPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetCradPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPopListener(SynthesisStartListener listener) {
        this.popListener = listener;
    }

    /**
     * Rescans the whole list, so the count stays right after any number of toggles; returns 0 when
     * there is no adapter.
     */
    private int getCurrentNum() {
        if (supplyAdapter == null) return 0;
        int num = 0;
        for (int i = 0; i < supplyAdapter.getData().size(); i++) {
            if (supplyAdapter.getData().get(i).isSelect())
                num += 1;
        }
        return num;
    }

    /**
     * Below need_num, the button shows progress such as (1/3) and is disabled, so its click
     * listener is not reached. At or above need_num, it shows the start label and is enabled; a
     * need_num of 0 or less enables it at once.
     */
    private void setTargetBtn(int num) {
        if (num < targetBean.getNeed_num()) {
            tvTargetNum.setText("选择补给进行合成（" + num + "/" + targetBean.getNeed_num() + "）");
            tvTargetNum.setEnabled(false);
        } else {
            tvTargetNum.setText("开始合成");
            tvTargetNum.setEnabled(true);

        }
    }

    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_target_card;
    }

    @Override
    protected View createContentView() {
        return msv_pop_menu;
    }

    @Override
    protected View createMaskView() {
        return fl_pop_menu_dismiss;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvents() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only signals the listener; no selection is passed with the call.
        tvTargetNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popListener != null)
                    popListener.onStartSynthesis();
            }
        });
        // With fewer cards in total than needed, shows a toast and changes nothing; an already
        // exact selection returns early.
        tvOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplyAdapter == null) return;

                if (supplyAdapter.getData().size() < targetBean.getNeed_num()) {
                    ToastUtil.showShort("数量不足");
                    return;
                }
                int currentNum = getCurrentNum();

                if (currentNum == targetBean.getNeed_num()) return;

                //没选中
                for (int i = 0; i < supplyAdapter.getData().size(); i++) {
                    // Selects unselected cards in list order until the count reaches need_num.
                    // E.g. need 3 with five cards and only the third selected: the first and
                    // second become selected, the count hits 3, the loop stops and the rest stay
                    // untouched.
                    MineSupplyBean item = supplyAdapter.getData().get(i);
                    if (!item.isSelect()) {
                        currentNum += 1;
                        item.setSelect(true);
                    }
                    if (currentNum >= targetBean.getNeed_num()) break;
                }
                // The whole list is refreshed because several items may have changed.
                supplyAdapter.notifyDataSetChanged();
                setTargetBtn(currentNum);
            }
        });

    }

    /**
     * Each call sets a new grid layout manager and a new adapter, while the spacing decoration is
     * added only once, guarded by the decoration count. Selection lives on each MineSupplyBean, so
     * beans passed in already marked as selected stay selected.
     */
    public void setData(List<MineSupplyBean> cardList) {
        rv_pop_menu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (rv_pop_menu.getItemDecorationCount() == 0)
            rv_pop_menu.addItemDecoration(new GridSpacItemDecoration());
        supplyAdapter = new SupplyCardAdapter();
        rv_pop_menu.setAdapter(supplyAdapter);

        supplyAdapter.setList(cardList);
        supplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int selectNum = getCurrentNum();
                // Once the limit is reached, a tap can only deselect: e.g. need 3 with 3 selected,
                // tapping a selected card clears it and shows 2/3, while tapping an unselected
                // card does nothing.
                MineSupplyBean item = (MineSupplyBean) adapter.getItem(position);
                //满了不让加
                if (selectNum >= targetBean.getNeed_num()) {
                    //已经选中的反选
                    if (item.isSelect()) {
                        item.setSelect(false);
                        adapter.notifyDataSetChanged();
                        setTargetBtn(selectNum - 1);
                    }
                    return;
                }

                // Below the limit, the tap toggles the card, and the count moves by one in the
                // same direction.
                if (item.isSelect()) selectNum -= 1;
                else selectNum += 1;
                item.setSelect(!item.isSelect());
                adapter.notifyDataSetChanged();
                setTargetBtn(selectNum);

            }
        });
    }

    /**
     * Colors the grade text, its rounded background and both grade views from the target's
     * character detail; Color.parseColor throws IllegalArgumentException on any string it cannot
     * parse. It also sets the button to a zero count, whatever cards are already selected.
     */
    public void setTargetBean(TargetBean targetBean) {
        this.targetBean = targetBean;
        CharacterBean cInfo = targetBean.getNeed_character_detail();
        tvGrade.setTextColor(Color.parseColor(cInfo.getColor()));
        tvGrade.setText(cInfo.getText());
        //合成目标按钮背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(2.0F));
        gradientDrawable.setColor(Color.parseColor(cInfo.getBackground()));
        tvGrade.setBackground(gradientDrawable);

        setTargetBtn(0);
        vGrade1.setBackgroundColor(Color.parseColor(cInfo.getBackground()));
        vGrade.setBackgroundColor(Color.parseColor(cInfo.getBackground()));

    }

    /**
     * Treats position modulo 3 as the column: the first column gets the outer left inset, the
     * other two get the inner one, and no item gets a top inset. E.g. position 4 is column 1 and
     * gets innerSpacing; a view with no adapter position yields -1, matches no branch and keeps a
     * left offset of 0.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        private int innerSpacing = ScreenUtils.dpToPx(8.0F);
        private int outerSpacing = ScreenUtils.dpToPx(12.0F);  // 设置间距大小

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 3
                    == 0) {
                outRect.left = outerSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3
                    == 1) {
                outRect.left = innerSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 3
                    == 2) {
                outRect.left = innerSpacing;
            }
            outRect.top = 0;
        }
    }

    public interface SynthesisStartListener {
        void onStartSynthesis();
    }

    /**
     * Cells are square, with a side of one third of the screen width minus dpToPx(70). E.g. with a
     * width of 1080 and dpToPx(70) giving 210, each side is (1080 - 210) / 3 = 290 pixels.
     */
    class SupplyCardAdapter extends BaseQuickAdapter<MineSupplyBean, BaseViewHolder> {
        private int itemSize;

        public SupplyCardAdapter() {
            super(R.layout.item_target_card_select);
            this.itemSize = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(70.0F)) / 3;
        }

        /**
         * Sizing runs once per created holder rather than on each bind. The cast needs
         * rl_content's layout params to be LinearLayout.LayoutParams, so its parent in the item
         * layout must be a LinearLayout.
         */
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);

            RelativeLayout rlContent = helper.getView(R.id.rl_content);
            LinearLayout.LayoutParams rlContetLayout = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
            rlContetLayout.width = itemSize;
            rlContetLayout.height = itemSize;

            return helper;
        }

        /**
         * The entity tag shows only when supply_type is 2. Both branches below set the icon and
         * the overlay, because holders are reused between cards with different isSelect values.
         */
        @Override
        protected void convert(BaseViewHolder holder, MineSupplyBean t) {
            holder.setGone(R.id.tv_tag_entity, t.getSupply_type() != 2);
            ImageView iv = holder.getView(R.id.riv_cover);
            GlideUtils.loadImage(getContext(), t.getCover(), iv);

            holder.setText(R.id.tv_title, t.getTitle());
            ImageView iVSelect = holder.getView(R.id.iv_select);
            RoundedImageView rivSelectCover = holder.getView(R.id.riv_select_cover);

            if (t.isSelect()) {
                iVSelect.setImageResource(R.drawable.select_taget_card);
                rivSelectCover.setVisibility(View.VISIBLE);

            } else {
                iVSelect.setImageResource(R.drawable.unselect_target_card);
                rivSelectCover.setVisibility(View.GONE);

            }

        }
    }
}
