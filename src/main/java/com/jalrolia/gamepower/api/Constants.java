package com.jalrolia.gamepower.api;

/**
 * List constants. Platform label icons are Dimens'.
 */
public class Constants {
    /**
     * Space under the last row of a list.
     */
    public static final int listBottomPadding = Dimens.dp16;

    public static int platformLabelIcon(int platformId, String language) {
        return Dimens.platformLabelIcon(platformId, language);
    }
}
