package com.jalrolia.gamepower.constant;

import androidx.annotation.ColorInt;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;

/**
 * Values of the game search screen: the colours of its cancel / done button and the space
 * between the picked games.
 */
public class Constants {

    @ColorInt public static final int CANCEL_TEXT_COLOR = MyApplication.colorFromRes(R.color.font_gray);
    @ColorInt public static final int DONE_TEXT_COLOR = MyApplication.colorFromRes(R.color.font_green);
    public static final int ITEM_SPACE = Dimens.dp8;
}
