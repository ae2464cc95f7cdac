/*
 * Gathers shared UI constants and lookups. Pixel sizes, colors and drawables are read once, in
 * textual order, when the class is first loaded, so ScreenUtils and the MyApplication resource
 * helpers must already work at that moment. The static methods map numeric platform ids, user
 * types and star counts to drawable ids or display names. The resource lookups return 0 for ids
 * they do not list, and the name lookups return "不限平台".
 */
package com.jalrolia.gamepower.api;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class Dimens {
    /**
     * Each dp constant is converted to pixels once, at class load, with the density in effect
     * then, and reused for the life of the process.
     */
    public static final int dp1 = ScreenUtils.dpToPx(1.0F);

    static {
        ScreenUtils.dpToPx(2.0F);
    }

    public static final int dp3 = ScreenUtils.dpToPx(3.0F);
    public static final int dp4 = ScreenUtils.dpToPx(4.0F);
    public static final int dp5 = ScreenUtils.dpToPx(5.0F);
    public static final int dp6 = ScreenUtils.dpToPx(6.0F);
    public static final int dp8 = ScreenUtils.dpToPx(8.0F);

    static {
        ScreenUtils.dpToPx(10.0F);
    }

    public static final int dp12 = ScreenUtils.dpToPx(12.0F);

    static {
        ScreenUtils.dpToPx(15.0F);
    }

    public static final int dp16 = ScreenUtils.dpToPx(16.0F);

    /**
     * Right margin of a tag in a row of tags.
     */
    public static final int tagMargin = dp4;

    /**
     * Colors are resolved to ARGB ints once, so views can apply them without a Context.
     */
    @ColorInt public static final int fontBlack = MyApplication.colorFromRes(R.color.font_black);
    @ColorInt public static final int fontGray = MyApplication.colorFromRes(R.color.font_gray);
    @ColorInt public static final int fontLightGray = MyApplication.colorFromRes(R.color.font_light_gray);
    @ColorInt public static final int fontRed = MyApplication.colorFromRes(R.color.font_red);

    /**
     * Each drawable is a single shared object: every caller gets the same instance, so bounds or
     * state set on it by one view are seen wherever else it is used.
     */
    public static final Drawable likeArticleIcon = MyApplication.drawableFromRes(R.drawable.icon_like_article);
    public static final Drawable likeArticleSelectedIcon = MyApplication.drawableFromRes(R.drawable.icon_like_article_select);
    public static final Drawable starArticleIcon = MyApplication.drawableFromRes(R.drawable.icon_star_article);
    public static final Drawable starArticleSelectedIcon = MyApplication.drawableFromRes(R.drawable.icon_star_article_select);
    public static final Drawable starIcon = MyApplication.drawableFromRes(R.drawable.icon_star);
    public static final Drawable starSelectedIcon = MyApplication.drawableFromRes(R.drawable.icon_star_select);
    public static final Drawable likeRoundIcon = MyApplication.drawableFromRes(R.drawable.icon_like_round);
    public static final Drawable likeSelectedIcon = MyApplication.drawableFromRes(R.drawable.icon_like_select);
    public static final Drawable unlikeIcon = MyApplication.drawableFromRes(R.drawable.icon_unlike);
    public static final Drawable unlikeSelectedIcon = MyApplication.drawableFromRes(R.drawable.icon_unlike_select);
    public static final Drawable likeBlackIcon = MyApplication.drawableFromRes(R.drawable.icon_like_black);
    public static final Drawable unlikeBlackIcon = MyApplication.drawableFromRes(R.drawable.icon_unlike_black);

    /**
     * Picks a label color by region name; a null region throws NullPointerException from equals.
     * Unknown regions fall to the last line, whose "#FFFF1317" has an explicit opaque alpha and so
     * parses to the same color as "#ff1317" for "港区".
     */
    public static int regionColor(String region) {
        if (region.equals("美区")) {
            return Color.parseColor("#3a6abc");
        } else if (region.equals("日区")) {
            return Color.parseColor("#3A9B2D");
        } else if (region.equals("欧区")) {
            return Color.parseColor("#323334");
        } else if (region.equals("港区")) {
            return Color.parseColor("#ff1317");
        }
        return Color.parseColor("#FFFF1317");
    }

    /**
     * A non-empty language selects the right-angle variant, and an empty or null one selects the
     * label variant. For example, (1, "") gives icon_platform_switch_label and (6, "zh") gives
     * icon_platform_ps4_rightangle, since 2 and 6 share the PS4 drawables. Any other id, including
     * -1, gives 0.
     */
    public static int platformLabelIcon(int platformId, String language) {
        switch (platformId) {
            case 2:
            case 6:
                if (!TextUtils.isEmpty(language))
                    return R.drawable.icon_platform_ps4_rightangle;
                else
                    return R.drawable.icon_platform_ps4_label;
            case 1:
                if (!TextUtils.isEmpty(language))
                    return R.drawable.icon_platform_ns_rightangle;
                else
                    return R.drawable.icon_platform_switch_label;
            case 4:
                if (!TextUtils.isEmpty(language))
                    return R.drawable.icon_platform_xbox_rightangle;
                else
                    return R.drawable.icon_platform_xbox_label;
            case 3:
                if (!TextUtils.isEmpty(language))
                    return R.drawable.icon_platform_steam_rightangle;
                else
                    return R.drawable.icon_platform_steam_label;
            case 5:
                if (!TextUtils.isEmpty(language))
                    return R.drawable.icon_platform_epic_rightangle;
                else
                    return R.drawable.icon_platform_epic_label;
            default:
                return 0;
        }
    }

    /**
     * Only user types 1 and 2 have a badge; every other type, 0 included, gets 0.
     */
    public static int certificationIcon(int userType) {
        switch (userType) {
            case 1:
                return R.drawable.official_certification;
            case 2:
                return R.drawable.personal_certification;
            default:
                return 0;
        }
    }

    /**
     * -1 and any unlisted id both give "不限平台", so the name alone cannot tell them apart; for
     * example 7 gives the same text as -1.
     */
    public static String platformName(int platformId) {
        switch (platformId) {
            case -1:
                return "不限平台";
            case 2:
                return "PS4";
            case 6:
                return "PS5";
            case 4:
                return "Xbox";
            case 1:
                return "Switch";
            case 3:
                return "Steam";
            case 5:
                return "Epic";
            default:
                return "不限平台";
        }
    }

    /**
     * Covers only ids 1, 2, 3, 4 and 6; id 5 and -1 have no logo and give 0, and id 3 maps to the
     * PC logo.
     */
    public static int platformLogo(int platformId) {
        switch (platformId) {
            case 2:
                return R.drawable.logo_ps4;
            case 6:
                return R.drawable.logo_ps5;
            case 4:
                return R.drawable.logo_xbox;
            case 1:
                return R.drawable.logo_switch;
            case 3:
                return R.drawable.logo_pc;
            default:
                return 0;
        }
    }

    /**
     * Same id set and same 0 fallback as platformLogo, using the round logo drawables.
     */
    public static int platformRoundLogo(int platformId) {
        switch (platformId) {
            case 2:
                return R.drawable.logo_ps4_round;
            case 6:
                return R.drawable.logo_ps5_round;
            case 4:
                return R.drawable.logo_xbox_round;
            case 1:
                return R.drawable.logo_switch_round;
            case 3:
                return R.drawable.logo_pc_round;
            default:
                return 0;
        }
    }

    /**
     * Unlike the logo lookups, this one also covers 5 and -1, so only ids other than -1 and 1 to
     * 6, 0 included, give 0.
     */
    public static int platformSmallIcon(int platformId) {
        switch (platformId) {
            case 2:
                return R.drawable.icon_platform_ps4_small;
            case 6:
                return R.drawable.icon_platform_ps5_small;
            case 4:
                return R.drawable.icon_platform_xbox_small;
            case 1:
                return R.drawable.icon_platform_switch_small;
            case 3:
                return R.drawable.icon_platform_steam_small;
            case 5:
                return R.drawable.icon_platform_epic_small;
            case -1:
                return R.drawable.icon_platform_all_small;
            default:
                return 0;
        }
    }

    /**
     * Names id 3 "PC" where platformName says "Steam"; -1 falls to the default "不限平台" like any
     * unlisted id.
     */
    public static String platformShortName(int platformId) {
        switch (platformId) {
            case 3:
                return "PC";
            case 2:
                return "PS4";
            case 6:
                return "PS5";
            case 4:
                return "Xbox";
            case 1:
                return "Switch";
            case 5:
                return "Epic";
            default:
                return "不限平台";
        }
    }

    /**
     * Maps a 1 to 5 star rating to its drawable; 0, negative values or values above 5 give 0.
     */
    public static int gameDetailStarIcon(int star) {
        switch (star) {
            case 1:
                return R.drawable.icon_game_detail_star_one;
            case 2:
                return R.drawable.icon_game_detail_star_two;
            case 3:
                return R.drawable.icon_game_detail_star_three;
            case 4:
                return R.drawable.icon_game_detail_star_four;
            case 5:
                return R.drawable.icon_game_detail_star_five;
            default:
                return 0;
        }
    }

    /**
     * Gives the same result as platformLabelIcon for every input, since it only forwards both
     * arguments.
     */
    public static int getPlatformIcon(int platformId, String language) {
        return platformLabelIcon(platformId, language);
    }
}
