/*
 * Describes one menu row: its label, a drawable resource id for its icon and the click listener to
 * run, all passed together to the constructor.
 */
package com.jalrolia.gamepower.bean.entity;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class MineMenuEntity {

    private int drawableRes;

    private String menuName;

    private View.OnClickListener onClickListener;

    /**
     * Only the constructor carries these annotations, which mark the name and listener as non-null
     * and the int as a drawable id; the setters accept any value.
     */
    public MineMenuEntity(@NonNull String menuName,@DrawableRes int mineMenuIcon, @NonNull View.OnClickListener onClickListener) {
        this.menuName = menuName;
        this.drawableRes = mineMenuIcon;
        this.onClickListener = onClickListener;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getMenuName() {
        return menuName;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
