/*
 * Lists the string tags that name RxBus messages. They cover login and user info, sharing,
 * articles and their likes, stars and comments, circles, the game library and detail pages,
 * payment, points, reminders, syncing and search results. Each is a static final String with a
 * literal value, so it is a compile-time constant inlined into every class that uses it. Changing
 * a value therefore takes effect only after those classes are recompiled. Every value here is
 * distinct, and new tags should stay distinct so one tag's messages cannot be confused with
 * another's.
 */
package com.jalrolia.gamepower.utils.rxbus;

/**
 * RxBus的标签
 */

public class RxBusTag {

    /**
     * Has no heading comment, unlike the logout and user-info update tags below it.
     */
    public static final String SET_USERINFO = "set_userinfo";

    //退出登录
    public static final String LOGIN_OUT = "login_out";

    //用户信息更新
    public static final String UPDATE_USERINFO = "update_userinfo";

    /**
     * Value is the lowercase of its name, the pattern most tags here follow.
     */
    public static final String COMPOUND_COMPLETE = "compound_complete";

    //微信分享成功
    public static final String SHARE_WECHAT_SUCCESS = "share_wechat_success";

    //文章列表刷新
    public static final String ARTICLE_REFRESH = "article_refresh";

    //游戏库特价游戏刷新
    public static final String DISCOUNT_REFRESH = "discount_refresh";

    /**
     * Sits with FIRST_POST between the discount refresh and game review tags.
     */
    public static final String UPDATE_IS_RATING = "update_is_rating";

    public static final String FIRST_POST = "first_post";

    //游戏测评
    public static final String COMMENT_GAME_REFRESH = "comment_game_refresh";

    //详情页加入愿望单/已拥有
    public static final String SYNC_WISH = "sync_wish";
    /**
     * Listed under the wish-list/owned heading together with SYNC_WISH, making three sync tags for
     * the detail page.
     */
    public static final String SYNC_PLATFORM = "sync_platform";
    public static final String SYNC_OWN = "sync_own";

    /**
     * Like and star updates each come as a father/child pair, four tags with parallel names and
     * values.
     */
    public static final String UPDATE_ARTICLE_FATHER_LIKE = "update_article_father_like";
    public static final String UPDATE_ARTICLE_CHILD_LIKE = "update_article_child_like";
    public static final String UPDATE_ARTICLE_FATHER_STAR = "update_article_father_star";
    public static final String UPDATE_ARTICLE_CHILD_STAR = "update_article_child_star";

    //评论，对该评论的评论
    public static final String UPDATE_ARTICLE_COMMENT = "update_article_comment";
    /**
     * Give-up and reply tags exist for both articles and circles, with matching value suffixes.
     */
    public static final String UPDATE_ARTICLE_COMMENT_GIVEUP = "update_article_comment_giveup";
    public static final String UPDATE_ARTICLE_COMMENT_REPLY = "update_article_comment_reply";
    public static final String UPDATE_CIRCLE_COMMENT = "update_circle_comment";
    public static final String UPDATE_CIRCLE_GIVEUP = "update_circle_giveup";
    public static final String UPDATE_CIRCLE_COMMENT_REPLY = "update_circle_comment_reply";
    /**
     * The value uses "disclose" while the name uses DISCLOSURE, so a search for one spelling
     * misses the other.
     */
    public static final String UPDATE_DISCLOSURE_GIVEUP = "update_disclose_giveup";


    //文章评论
    public static final String UPDATE_ARTICLE_PAGE_ADD_COMMENT = "update_article_page_add_comment";
    /**
     * Differs from UPDATE_ARTICLE_PAGE_ADD_COMMENT above: this one refreshes a single item rather
     * than adding a comment.
     */
    public static final String REFRESH_ARTICLE_COMMENT_ITEM = "refresh_article_comment_item";

    //刷新文章详情页点赞按钮
    public static final String REFRESH_ARTICLE_LIKE = "refresh_article_like";

    /**
     * Game like updates are split into a general tag and a detail-page tag.
     */
    public static final String UPDATE_GAME_LIKE = "update_game_like";
    public static final String UPDATE_GAMEDETAIL_LIKE = "update_gamedetail_like";

    public static final String TO_TAB_CIRCLE = "to_tab_circle";

    public static final String GAMELIB_REFRESH = "gamelib_refresh";

    /**
     * Has no heading comment. Its value is its lowercase name.
     */
    public static final String FROM_HTML = "from_html";
    public static final String UPDATE_GAME_NAME_FOR_WRITE_ARTICLE = "update_game_name_for_write_article";

    public static final String SYNC_MINE_ORDER = "sync_mine_order";

    public static final String GAME_DETAIL = "game_detail";

    public static final String WEB_LOGIN_SUCCESS = "web_login_success";

    public static final String SUPPLY_FREE = "supply_free";

    //编辑个人信息
    public static final String SYNC_EDIT_PERSONAL_INFO = "sync_edit_personal_indo";

    public static final String UPDATE_BIND_PHONE = "update_bind_phone";

    public static final String WX_PAY_RESULT = "wx_pay_result";

    public static final String REFRESH_MINE_INTEGRAL = "refresh_mine_integral";

    /**
     * The value "go_first_page" is not the lowercase of the field name, so searches by value and
     * by name differ.
     */
    public static final String GOTO_FIRST_PAGE = "go_first_page";

    public static final String UPDATE_DISCVOER = "update_discover";

    public static final String SYNC_PSN_CUP = "sync_psn_cup";

    public static final String RELOADING_LOGIN_STATUS = "reloading_login_status";

    //隐藏红点
    public static final String HIDE_BOX_POINT = "hide_box_point";

    //发帖删帖
    public static final String DELETE_ARTICLE = "delete_article";
    /**
     * Falls under the post/delete heading together with DELETE_ARTICLE.
     */
    public static final String DELETE_COMMENT = "delete_comment";

    //更新@了我的数据
    public static final String UPDATE_USER_REMIND = "update_user_remind";

    //同步评论
    public static final String SYNC_COMMENT = "sync_comment";

    //同步评论数量
    public static final String SYNC_COMMENT_NUM = "sync_comment_num";

    //收到同步价值通知
    public static final String SYNC_WORTH = "sync_worth";

    //收到同步圈子关注通知
    public static final String SYNC_CIRCLE_FOLLOW = "sync_circle_follow";

    /**
     * Three search tags: fetching results, reloading them and updating result data.
     */
    public static final String GET_SEARCH_RESULT = "get_search_result";
    public static final String RELOAD_SEARCH_RESULT = "reload_search_result";
    public static final String UPDATE_SEARCH_RESULT_DATA = "update_search_result_data";

    /**
     * The last tag in the class; new tags can be appended after it.
     */
    public static final String REWARD_POINT = "reward_point";
}
