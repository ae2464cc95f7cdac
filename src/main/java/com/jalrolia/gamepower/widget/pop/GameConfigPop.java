/*
 * A centered XPopup dialog listing a game's recommended and minimum system requirements from a
 * GameConfigBean. The bean comes in through the constructor. onCreate copies each tier's OS,
 * processor, memory, graphics and storage strings into their text views. A null tier hides its
 * heading and its block instead of showing empty rows, and the dialog's height is capped at two
 * thirds of the screen.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class GameConfigPop extends CenterPopupView {
    /**
     * Set once in the constructor and read in onCreate.
     */
    private GameConfigBean config;

    /**
     * config must not be null; onCreate() reads it with no check.
     */
    public GameConfigPop(@NonNull Context context, @NonNull GameConfigBean config) {
        super(context);
        this.config = config;
    }

    /**
     * CenterPopupView inflates this layout as the dialog body.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gameconfig;
    }

    @Override
    protected int getMaxHeight() {
        // Multiplies before dividing, so 1920 gives 1280 and 1921 gives 1280.
        return ScreenUtils.getScreenHeight(getContext()) * 2 / 3;
    }

    @Override
    protected void onCreate() {
        // super.onCreate() runs before the lookups. Every id must exist in pop_gameconfig, because
        // findViewById returns null for a missing one and setText would then throw.
        super.onCreate();
        TextView tv_os = (TextView) findViewById(R.id.tv_os);
        TextView tv_processor = (TextView) findViewById(R.id.tv_processor);
        TextView tv_memory = (TextView) findViewById(R.id.tv_memory);
        TextView tv_graphics = (TextView) findViewById(R.id.tv_graphics);
        TextView tv_storage = (TextView) findViewById(R.id.tv_storage);
        TextView tv_os_mini = (TextView) findViewById(R.id.tv_os_mini);
        TextView tv_processor_mini = (TextView) findViewById(R.id.tv_processor_mini);
        TextView tv_memory_mini = (TextView) findViewById(R.id.tv_memory_mini);
        TextView tv_graphics_mini = (TextView) findViewById(R.id.tv_graphics_mini);
        TextView tv_storage_mini = (TextView) findViewById(R.id.tv_storage_mini);
        TextView tv_mini = (TextView) findViewById(R.id.tv_mini);
        LinearLayout ll_mini = (LinearLayout) findViewById(R.id.ll_mini);
        TextView tv_normal = (TextView) findViewById(R.id.tv_normal);
        LinearLayout ll_normal = (LinearLayout) findViewById(R.id.ll_normal);
        // The two tiers are handled separately. With only minimum data, the recommended heading
        // and block disappear and the minimum one still fills in; with both null, neither shows.
        if (config.getRecommended() != null) {
            // Recommended values go to the plain ids and minimum values to the _mini ids. Swapping
            // them would show each tier under the wrong heading.
            tv_os.setText(config.getRecommended().getOS());
            tv_processor.setText(config.getRecommended().getProcessor());
            tv_memory.setText(config.getRecommended().getMemory());
            tv_graphics.setText(config.getRecommended().getGraphics());
            tv_storage.setText(config.getRecommended().getStorage());
        } else {
            // GONE rather than INVISIBLE, so the hidden tier takes no space in the layout.
            ll_normal.setVisibility(View.GONE);
            tv_normal.setVisibility(View.GONE);
        }
        if (config.getMinimum() != null) {
            tv_os_mini.setText(config.getMinimum().getOS());
            tv_processor_mini.setText(config.getMinimum().getProcessor());
            tv_memory_mini.setText(config.getMinimum().getMemory());
            tv_graphics_mini.setText(config.getMinimum().getGraphics());
            tv_storage_mini.setText(config.getMinimum().getStorage());
        } else {
            ll_mini.setVisibility(View.GONE);
            tv_mini.setVisibility(View.GONE);
        }

    }
}
