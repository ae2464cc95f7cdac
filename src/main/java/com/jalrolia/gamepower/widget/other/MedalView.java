/*
 * Shows a horizontal row of small icons, 15 dp square with a 4 dp start margin, each loaded
 * through GlideUtils. Both setters rebuild all children from scratch, so repeated calls replace
 * the row and do not add to it. A null list hides the view. An empty list shows the view with no
 * icons.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jalrolia.gamepower.bean.entity.MedalsEntity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.List;

public class MedalView extends LinearLayout {

    private int iconSize = ScreenUtils.dpToPx(15);
    private int iconMargin = ScreenUtils.dpToPx(4);

    public MedalView(Context context) {
        super(context);
    }

    public MedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes each icon's address from the entity's getImage(); it otherwise works like
     * setImageUrls.
     */
    public void setMedals(List<MedalsEntity> list) {
        if (list == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clears earlier icons; without this, each call would append another full set.
        removeAllViews();
        for (MedalsEntity iconBean : list) {
            ImageView iconView = new ImageView(getContext());
            LayoutParams mLayoutParams = new LayoutParams(iconSize, iconSize);
            mLayoutParams.setMarginStart(iconMargin);
            iconView.setLayoutParams(mLayoutParams);
            GlideUtils.loadImage(getContext(), iconBean.getImage(), iconView);
            addView(iconView);
        }

    }

    /**
     * Same rebuild as setMedals, but the strings are used directly as image sources.
     */
    public void setImageUrls(List<String> list) {
        if (list == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        removeAllViews();
        for (String url : list) {
            ImageView iconView = new ImageView(getContext());
            LayoutParams mLayoutParams = new LayoutParams(iconSize, iconSize);
            mLayoutParams.setMarginStart(iconMargin);
            iconView.setLayoutParams(mLayoutParams);
            GlideUtils.loadImage(getContext(), url, iconView);
            addView(iconView);
        }

    }
}
