/*
 * Shows a vertical ticker of blind-box buyers that advances by itself. A RecyclerView from the
 * inflated layout is fed by an adapter that reports Integer.MAX_VALUE rows and wraps positions
 * onto the buyer list. A ScrollHandler message calls scrollToNextItem, which fades one row,
 * scrolls it to the top over 1000 ms and queues the next message 2000 ms later. setData and
 * attaching restart this loop when there is data, detaching stops it, and touches never reach the
 * list.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒购买信息跑马灯布局
 */
public class SmoothScrollLayout extends FrameLayout {

    /**
     * Holds the layout only weakly; the loop only ever sends message 0 through it.
     */
    private ScrollHandler handler;
    private RecyclerView newsList;
    /**
     * Null until setData runs, which is why onAttachedToWindow checks it before starting the loop.
     */
    private BuyerAdapter adapter;
    private LinearLayoutManager layoutManager;

    public SmoothScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_smooth_scroll, this);

        this.handler = new ScrollHandler(this);
        this.newsList = findViewById(R.id.rvNews);
        this.layoutManager = new LinearLayoutManager(context);
        newsList.setLayoutManager(layoutManager);
    }

    public void scrollToNextItem() {

        // Child 1 is the row below the top one, so its top offset is exactly the distance that
        // brings it to the top. With fewer than two rows laid out this returns without queuing a
        // message, so the loop halts until setData or reattachment.
        View view = layoutManager.getChildAt(1);

        if (view == null) {
            return;
        }
        int childHeight = view.getTop();

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        view.startAnimation(alphaAnimation);
        // Keeps the row at alpha 0 once the fade ends instead of snapping back to opaque.
        alphaAnimation.setFillAfter(true);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The identity interpolator gives constant speed, and the 1000 ms duration matches the
        // fade so the row vanishes as it reaches the top.
        newsList.smoothScrollBy(0, childHeight, new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        }, 1000);

        // One cycle is about 1000 ms of scrolling followed by 1000 ms at rest before the next
        // step.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending messages are removed first so reattaching never runs two loops at once; with no
        // buyers the loop is not started.
        if (handler != null && adapter != null && adapter.getBuyers() != null && adapter.getBuyers().size() > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the loop so the handler stops driving a view that is off screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no child gets any touch and the list cannot
        // be dragged.
        return false;
    }

    public void setData(List<BlindBoxBuyerBean> buyers) {
        // A fresh adapter on every call starts the list again at position 0.
        this.adapter = new BuyerAdapter();
        newsList.setAdapter(adapter);

        adapter.replaceData(buyers);

        if (handler != null && adapter != null && adapter.getBuyers() != null && adapter.getBuyers().size() > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }


    /**
     * “跑马灯”的Adapter
     */
    private static class BuyerAdapter extends RecyclerView.Adapter<BuyerViewHolder> {

        /**
         * Reported as the item count so the list effectively never ends; positions wrap onto the
         * real list when bound.
         */
        private static final int MAX_COUNT = Integer.MAX_VALUE;

        private List<BlindBoxBuyerBean> buyers;

        public BuyerAdapter() {
            super();
            this.buyers = new ArrayList<>();
        }

        public List<BlindBoxBuyerBean> getBuyers() {
            return buyers;
        }

        @Override
        public void onBindViewHolder(@NonNull BuyerViewHolder holder, int position) {
            // The row at position 0 is drawn transparent, and later positions are reset to opaque
            // because holders are reused.
            if (position == 0) {
                holder.itemView.setAlpha(0);
            } else {
                holder.itemView.setAlpha(1);
            }

            // Wraps the position onto the list: with 3 buyers, position 7 gives 7 % 3 = 1, the
            // second buyer.
            holder.bind(buyers.get(position % buyers.size()));
        }

        @NonNull
        @Override
        public BuyerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_supply_buyer, parent, false);
            return new BuyerViewHolder(layout);
        }

        /**
         * 更新数据
         * @param buyers 购买者列表
         */
        public void replaceData(List<BlindBoxBuyerBean> buyers) {
            this.buyers.clear();
            // Copies the entries into the adapter's own list, so later changes to the caller's
            // list are not shown.
            this.buyers.addAll(buyers);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows, so the modulo in onBindViewHolder never divides by
            // zero.
            return buyers.size() > 0 ? MAX_COUNT : 0;
        }
    }


    /**
     * "跑马灯"ItemView 的 ViewHolder
     */
    private static class BuyerViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView boxNameText;
        private RoundedImageView avatar;
        private TextView gradeText;

        public BuyerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.riv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            gradeText = itemView.findViewById(R.id.tv_grade);
            boxNameText = itemView.findViewById(R.id.tv_box_name);
        }

        /**
         * 绑定数据
         *
         * @param buy 购买者
         */
        public void bind(BlindBoxBuyerBean buy) {
            nameText.setText(buy.getMember_nickname() + " 获得了");
            boxNameText.setText(buy.getTitle());
            String buyerLogo = buy.getMember_img();
            // TextUtils.isEmpty treats null and "" alike, so the cover image is used whenever
            // there is no member image.
            if (TextUtils.isEmpty(buyerLogo)) {
                buyerLogo = buy.getCover();
            }
            GlideUtils.loadImage(itemView.getContext(), buyerLogo, avatar);

            gradeText.setText(buy.getQuality().getText());
            // Color.parseColor throws IllegalArgumentException for an unparseable string. mutate()
            // keeps the new background color from spreading to other views that share the same
            // drawable state; the cast requires the background to be a GradientDrawable.
            gradeText.setTextColor(Color.parseColor(buy.getQuality().getColor()));
            ((GradientDrawable) gradeText.getBackground().mutate()).setColor(Color.parseColor(buy.getQuality().getBackground()));
        }
    }

    /**
     * Handler ("跑马灯"的翻转特效)
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<SmoothScrollLayout> layoutRef;

        public ScrollHandler(SmoothScrollLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the layout has been collected the message is dropped and no further one is
            // queued, so the loop ends.
            if (layoutRef.get() != null) {
                layoutRef.get().scrollToNextItem();
            }
        }
    }

}
