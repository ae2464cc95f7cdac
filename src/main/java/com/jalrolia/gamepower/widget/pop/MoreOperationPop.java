/*
 * Builds one TextView row per string in items inside the lin_item container of pop_more_operation,
 * when the popup is created. Each row captures its own index for the click callback. Width is
 * capped at two thirds of the screen.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * Centered popup with one text row per item. Tapping a row reports its index, then calls dismiss().
 */
public class MoreOperationPop extends CenterPopupView {

    /**
     * May be null; rows then only dismiss the popup.
     */
    private ItemClickListener listener;
    /**
     * Varargs, so a call with no strings yields an empty array and a popup with no rows.
     */
    private String[] items;
    LinearLayout initItemViews;

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    public MoreOperationPop(@NonNull Context context, ItemClickListener listener, String... items) {
        super(context);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public BasePopupView show() {
        // Returns this so callers keep a MoreOperationPop-typed chain after show().
        super.show();
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // Multiplies before dividing to keep precision in integer math: a 1080 px wide screen
        // gives 1080 * 2 / 3 = 720 px.
        return ScreenUtils.getScreenWidth(getContext()) * 2 / 3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initItemViews = findViewById(R.id.lin_item);

        // Rows are added in array order, so items[0] is the top row and reports index 0.
        for (int i = 0; i < items.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#323334"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Each row fills the width, is 50 dp tall and is inset 28 dp from the start edge; the
            // text is vertically centered within that height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
            params.setMarginStart(ScreenUtils.dpToPx(28.0F));
            textView.setLayoutParams(params);
            textView.setText(items[i]);
            // A copy is needed because the loop variable i is not effectively final and cannot be
            // captured by the listener.
            int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() runs even when no listener was given.
                    if (listener != null)
                        listener.onItemClick(finalI);
                    dismiss();
                }
            });
            initItemViews.addView(textView);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_more_operation;
    }
}
