/*
 * Static helpers each start one app screen from a Context by building an Intent and putting extras
 * on it. Two dispatchers turn server-supplied strings into those calls. handleJsonAction reads a
 * JSON object whose integer code picks the target and whose data field carries an id, a URL or
 * nested JSON. openEncodedRoute Base64-decodes a token into a route name plus query string, then
 * either handles a few fixed names or starts an activity by class name with the query pairs as
 * extras. openLink, openByBehavior and openByCode choose between the dispatchers, and many small
 * methods forward to a shared opener so several entry points reach one screen.
 */
package com.jalrolia.gamepower.pulish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.jalrolia.gamepower.bean.AddressBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.CommenBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.ImagesBean;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.bean.VideoHeadersBean;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.discover.DiscountGameActivity;
import com.jalrolia.gamepower.module.discover.DiscoverCommentDetailActivity;
import com.jalrolia.gamepower.module.discover.FindGameActivity;
import com.jalrolia.gamepower.module.game_article.ArticleListActivity;
import com.jalrolia.gamepower.module.game_article.CommentListActivity;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_detail.BuyChannelActivity;
import com.jalrolia.gamepower.module.game_detail.GameCommentDetailActivity;
import com.jalrolia.gamepower.module.game_detail.GameGalleryActivity;
import com.jalrolia.gamepower.module.game_detail.GameIntroduceActivity;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleArticleActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleDetailActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleListActivity;
import com.jalrolia.gamepower.module.gamecircle.CirclePublishActivity;
import com.jalrolia.gamepower.module.gamecircle.CircleSelectActivity;
import com.jalrolia.gamepower.module.gamecircle.CommentDetailActivity;
import com.jalrolia.gamepower.module.gamecircle.DisclosureListActivity;
import com.jalrolia.gamepower.module.gamecircle.GameWorthActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.gameproduct.MoreProductActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerActivity;
import com.jalrolia.gamepower.module.mine.EditActivity;
import com.jalrolia.gamepower.module.mine.LogisticsDetailActivity;
import com.jalrolia.gamepower.module.mine.MessageCenterActivity;
import com.jalrolia.gamepower.module.mine.PsnCupDetailInfoActivity;
import com.jalrolia.gamepower.module.mine.ReceiveAddressActivity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.module.web.NoTitleBarWebActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import com.jalrolia.gamepower.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.internal.StringUtil;

/**
 * Holds only static methods and no fields, so callers use it without an instance.
 */
public class ActivityRouter {
    //根据json中的code跳转对应页面
    public static void handleJsonAction(Context context, String source) {
        // Null or empty input is dropped before parsing, so no JSONException is raised for it.
        if (TextUtils.isEmpty(source)) return;
        try {
            // Bad JSON, or a missing or non-integer code or data, throws JSONException; the catch
            // below only prints it, so a malformed action does nothing.
            JSONObject jsonObject = new JSONObject(source);
            int code = jsonObject.getInt("code");
            switch (code) {
                //游戏二级页面
                case 1:
                    // For code 1, data must be an integer product id, and the product screen opens
                    // with from 0. Example: {"code":1,"data":42} opens product 42.
                    openGameProductById(context, jsonObject.getInt("data"));
                    break;
                //游戏资讯详情
                case 2:
                    // Code 2 opens the article screen for the id in data, with article type 1.
                    openGameArticle(context, jsonObject.getInt("data"),1);
                    break;
                //查看图片
                case 3:
                    // For code 3, data holds JSON that Gson decodes into ImagesBean, giving a URL
                    // list and a start index.
                    ImagesBean imagesBean = GsonUtils.fromJson(jsonObject.getString("data"), ImagesBean.class);
                    // No preview is shown when decoding yields null or the URL list is null or
                    // empty.
                    if (imagesBean == null || imagesBean.getUrls() == null || imagesBean.getUrls().size() == 0) return;
                    // Copies the URLs into a new ArrayList, which goes to the previewer together
                    // with the bean's index.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < imagesBean.getUrls().size(); i++) {
                        list.add(imagesBean.getUrls().get(i));
                    }
                    PictureUtils.previewImages(context, list, imagesBean.getIndex());
                    break;
                //其他浏览器打开链接
                case 4:
                    // Code 4 hands data as a URL to an external browser.
                    BrowserUtils.openInBrowser(context, jsonObject.getString("data"));
                    break;
                // Code 5 is accepted and ignored, unlike unknown codes, which show a toast.
                case 5:
                    break;
                //游戏资讯列表
                case 6:
                    // Code 6 decodes data into CommenBean and uses its tab id, platform and title
                    // for the article list.
                    CommenBean bean = GsonUtils.fromJson(jsonObject.getString("data"), CommenBean.class);
                    startArticleList(context, bean.getTabId(), bean.getPlatform(), bean.getTitle());
                    break;
                //消息中心
                case 7:
                    // Code 7 does nothing when no user is logged in.
                    if (!UserManager.isLoggedIn()) return;
                    Intent intent = new Intent(context, MessageCenterActivity.class);
                    // NEW_TASK allows a start from a non-Activity context; CLEAR_TOP removes
                    // screens above an existing message center instead of stacking another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                //内置web打开网址
                case 8:
                    // Code 8 opens data in the in-app web view with an empty title.
                    openWebPage(context, "", jsonObject.getString("data"));
                    break;
                //游戏值不值详情
                case 9:
                    // Code 9 opens the worth screen for the id in data, with type 5.
                    openGameWorth(context, jsonObject.getInt("data"), 5);
                    break;
                //其他
                default:
                    // Unknown codes show a short toast asking the user to update to the latest
                    // version.
                    ToastUtil.showShort("请升级到最新版本以使用此功能");
                    break;
            }
        } catch (JSONException e) {
            // Only JSONException is caught; exceptions thrown by the called openers pass through.
            e.printStackTrace();
        }
    }

    //解析Base64编码的路由并跳转
    public static void openEncodedRoute(Context context, String token) {
        // The token is Base64-decoded and read in the platform default charset; invalid Base64
        // throws IllegalArgumentException, which is not caught here.
        byte[] data = Base64.decode(token.getBytes(), Base64.NO_WRAP);
        String javaUrl = new String(data);
        String args = null;
        // Only the first ? splits the text, so args stays null when there is none. Example:
        // "previewImage?d=X" gives route previewImage and args d=X.
        int index = javaUrl.indexOf("?");
        if (index != -1) {
            args = javaUrl.substring(index + 1);
            javaUrl = javaUrl.substring(0, index);
        }
        // For brower, the URL is everything after the first = in args, so later = or & characters
        // stay in the URL. Example: args u=X=Y yields X=Y.
        if (javaUrl.equals("brower")) {
            BrowserUtils.openInBrowser(context, args.substring(args.indexOf("=") + 1));
        } else if (javaUrl.contains("com.jalrolia.gamepower.module.home.tab")) {
            // The home tab route expects args like tab=2; the part after = is parsed as the tab
            // index, giving 2 here.
            String[] tab = args.split("=");
            int tabValue = Integer.parseInt(tab[1]);
            Intent startHomeActivity = new Intent(context, HomeActivity.class);
            // CLEAR_TOP returns to an existing home screen rather than creating another, and the
            // tab extra picks the page.
            startHomeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startHomeActivity.putExtra("tab", tabValue);
            context.startActivity(startHomeActivity);
        }else if (javaUrl.contains("CircleArticleActivity")){
            CircleBean bean = new CircleBean();
            if (args!=null){
                String[] temp = args.split("&");
                for (int i = 0; i < temp.length; i++) {
                    // Limit 2 keeps further = signs in the value, e.g. name=a=b sets the name a=b;
                    // pieces without = are skipped.
                    String[] vu = temp[i].split("=", 2);
                    if (vu.length < 2) continue;
                    if (vu[0].equals("log")) bean.setLog(vu[1]);
                    if (vu[0].equals("name")) bean.setName(vu[1]);
                    if (vu[0].equals("id")) {
                        try {
                            // A non-numeric id leaves the bean's id unset and the other fields
                            // still apply.
                            bean.setId(Integer.parseInt(vu[1]));
                        } catch (NumberFormatException e) {
                            //id无效时忽略
                        }
                    }
                }
            }
            // Runs even when args is null, in which case an untouched bean is passed on.
            openCircleArticle(context,bean);
        } else if (javaUrl.equals("previewImage")) {
            if (args != null) {
                // The preview route takes the JSON after the first = in args and applies the same
                // ImagesBean checks as JSON code 3.
                ImagesBean imagesBean = GsonUtils.fromJson(args.substring(args.indexOf("=") + 1), ImagesBean.class);
                if (imagesBean == null || imagesBean.getUrls() == null || imagesBean.getUrls().size() == 0) return;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imagesBean.getUrls().size(); i++) {
                    list.add(imagesBean.getUrls().get(i));
                }
                PictureUtils.previewImages(context, list, imagesBean.getIndex());
            }
        } else {
            // Any other route name is used as an activity class name inside this app's package.
            Intent intent = new Intent();
            intent.setClassName(context, javaUrl);
            // The activity starts only if the package manager resolves the intent; otherwise
            // nothing happens.
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null) {
                try {
                    // Class names containing web keep the caller's flags; all others get CLEAR_TOP
                    // and NEW_TASK.
                    if (!javaUrl.contains("web")) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (args != null) {
                        String[] pairs = args.split("&");
                        for (int i = 0; i < pairs.length; i++) {
                            // Each pair splits on its first =, so values may contain =; pairs
                            // without = are skipped.
                            int index0 = pairs[i].indexOf("=");
                            if (index0 < 0) continue;
                            String key = pairs[i].substring(0, index0);
                            String value = pairs[i].substring(index0 + 1);
                            // Values made only of digits become Integer extras and everything else
                            // becomes a String. Example: id=12 puts int 12, while id=99999999999
                            // overflows int and id=-1 is not all digits, so both go in as text.
                            if (StringUtil.isNumeric(value)) {
                                try {
                                    intent.putExtra(key, Integer.valueOf(value));
                                } catch (NumberFormatException e) {
                                    intent.putExtra(key, value);
                                }
                            } else {
                                intent.putExtra(key, value);
                            }
                        }
                    }
                    // ActivityNotFoundException is swallowed below, so a failed start has no
                    // visible effect.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //找不到页面时忽略
                }
            }
        }
    }

    /**
     * The casts need ArrayList instances, and the price beans must be Parcelable; otherwise
     * ClassCastException is thrown before anything starts.
     */
    public static void openBuyChannel(Context fragment, List<GameDetailPriceBean> date, List<Integer> id, int product_id) {
        Intent intent = new Intent(fragment, BuyChannelActivity.class);
        intent.putIntegerArrayListExtra("id", (ArrayList<Integer>) id);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) date);
        intent.putExtra("productId", product_id);
        fragment.startActivity(intent);
    }

    /**
     * A bean with product id 0 opens the circle article screen with the whole bean; any other
     * product id opens that product screen with from 1.
     */
    public static void openCircleArticle(Context context, CircleBean bean) {
        if (bean.getProduct_id() == 0) {
            Intent intent1 = new Intent(context, CircleArticleActivity.class);
            intent1.putExtra("data", bean);
            context.startActivity(intent1);
        } else {
            startGameProductFrom(context, bean.getProduct_id(), 1);
        }
    }

    //首页动态中的游戏圈
    public static void openCircle(Context context, CircleBean bean) {
        // Same behavior as openCircleArticle.
        openCircleArticle(context, bean);
    }

    //游戏圈文章详情
    public static void openCircleDetail(Context context, int id) {
        // Circle detail receives only the id extra; openPostDetail and openArticleDetailById both
        // reuse this method.
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    //帖子详情
    public static void openPostDetail(Context context, int id) {
        openCircleDetail(context, id);
    }

    //帖子详情(文章类型4)
    public static void openArticleDetailById(Context context, int id) {
        openCircleDetail(context, id);
    }

    //发布游戏圈选择页面-发布文章
    public static void openCirclePublish(Context context, CircleBean data, int post_type) {
        // Passes the chosen circle and post_type to the publish screen.
        Intent intent2 = new Intent(context, CirclePublishActivity.class);
        intent2.putExtra("data", data);
        intent2.putExtra("post_type", post_type);
        context.startActivity(intent2);
    }

    //评论/回复二级页面
    public static void openCommentDetail(Context context, GameCommentBean data, int product_id, int type, int type_comment) {
        // product_id goes under the id key, next to the comment, type and type_comment extras.
        Intent intent0 = new Intent(context, CommentDetailActivity.class);
        intent0.putExtra("id", product_id);
        intent0.putExtra("data", data);
        intent0.putExtra("type", type);
        intent0.putExtra("type_comment", type_comment);
        context.startActivity(intent0);
    }

    //评论三级页面
    public static void openCommentList(Context context, int type, int id, int position, SubData data) {
        // position is sent under the num key.
        Intent intent1 = new Intent(context, CommentListActivity.class);
        intent1.putExtra("type", type);
        intent1.putExtra("id", id);
        intent1.putExtra("data", data);
        intent1.putExtra("num", position);
        context.startActivity(intent1);
    }

    //降价管理
    public static void openDepreciateManager(Activity activity, int game_detail_id) {
        // Started for a result with request code 0, so the calling Activity gets the outcome in
        // onActivityResult.
        Intent intent2 = new Intent(activity, DepreciateManagerActivity.class);
        intent2.putExtra("game_detail_id", game_detail_id);
        activity.startActivityForResult(intent2, 0);
    }

    //游戏披露
    public static void openDisclosureList(Context context) {
        Intent intent3 = new Intent(context, DisclosureListActivity.class);
        context.startActivity(intent3);
    }

    //游戏特价
    public static void openDiscountGame(Context context, int type, String platform) {
        // Extras use the intent_type and intent_platform keys.
        Intent dis = new Intent(context, DiscountGameActivity.class);
        dis.putExtra("intent_type", type);
        dis.putExtra("intent_platform", platform);
        context.startActivity(dis);
    }

    //评论详情
    public static void openDiscoverCommentDetail(Context context, DiscoverCommentBean data) {
        Intent cod = new Intent(context, DiscoverCommentDetailActivity.class);
        cod.putExtra("data", data);
        context.startActivity(cod);
    }

    //找游戏
    public static void openFindGame(Context context) {
        Intent intent4 = new Intent(context, FindGameActivity.class);
        context.startActivity(intent4);
    }

    //游戏圈切换选择
    public static void toCircleSearch(Activity activity) {
        // Each for-result opener here uses request code 0, so the request code alone does not tell
        // which screen returned.
        Intent i = new Intent(activity, CircleListActivity.class);
        activity.startActivityForResult(i, 0);
    }

    //编辑界面
    public static void openEditPage(Activity activity, String content) {
        Intent i = new Intent(activity, EditActivity.class);
        i.putExtra("content", content);
        activity.startActivityForResult(i, 0);
    }

    //收货地址
    public static void openReceiveAddress(Activity activity, int type, AddressBean bean) {
        Intent intent0 = new Intent(activity, ReceiveAddressActivity.class);
        // The type argument is sent under the id key, together with the address bean.
        intent0.putExtra("id", type);
        intent0.putExtra("data", bean);
        activity.startActivityForResult(intent0, 0);
    }

    //游戏圈发布选择页面
    public static void toCircleSelect(Activity activity) {
        Intent intent0 = new Intent(activity, CircleSelectActivity.class);
        activity.startActivityForResult(intent0, 0);
    }

    //游戏资讯详情
    public static void openGameArticle(Context context, int id,int from) {
        // Article type comes from the caller; openArticleDetail and openAlbumDetail forward here,
        // and the flags let it start from any context.
        Intent intent = new Intent(context, GameArticleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("game_article_type", from);
        intent.putExtra("game_article_id", id);
        context.startActivity(intent);
    }

    //资讯详情
    public static void openArticleDetail(Context context, int id, int type) {
        openGameArticle(context, id, type);
    }

    //图集样式的资讯详情
    public static void openAlbumDetail(Context context, int id, int type) {
        openGameArticle(context, id, type);
    }

    //游戏资讯列表
    public static void startArticleList(Context context, int tabId, String platforms, String title) {
        // Opened by JSON code 6; the platform string goes under user_platforms and the title under
        // game_article_title.
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tab_id", tabId);
        intent.putExtra("user_platforms", platforms);
        intent.putExtra("game_article_title", title);
        context.startActivity(intent);
    }

    //评论界面
    public static void openCommentDetail(Context context, GameDetailCommentBean bean, String title) {
        // This overload takes a GameDetailCommentBean and a title, and opens the game comment
        // screen, not the circle comment screen.
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    //游戏画廊
    public static void openGameGallery(Context context, List<ImgPreviewEntity> galleryImgs) {
        Intent intent = new Intent(context, GameGalleryActivity.class);
        // The cast needs an ArrayList of Parcelable entries.
        intent.putParcelableArrayListExtra("ImgPreviewEntity", (ArrayList<? extends Parcelable>) galleryImgs);
        context.startActivity(intent);
    }

    //游戏介绍
    public static void openGameIntroduce(Context context, String name, GameIntoduceBean intoduceBean) {
        Intent intent = new Intent(context, GameIntroduceActivity.class);
        intent.putExtra("game_detail_name", name);
        intent.putExtra("game_intoduce", intoduceBean);
        context.startActivity(intent);
    }

    //游戏值不值详情
    public static void openGameWorth(Context context, int id,int from) {
        // Uses the same extra keys as the article screen but opens the worth screen; JSON code 9
        // and openSpecialArticleDetail end here.
        Intent intent = new Intent(context, GameWorthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("game_article_type", from);
        intent.putExtra("game_article_id", id);
        context.startActivity(intent);
    }

    //享值详情(文章类型5)
    public static void openSpecialArticleDetail(Context context, int id, int type) {
        openGameWorth(context, id, type);
    }

    //空实现
    public static void doNothing(Context context) {
    }

    //订单物流信息
    public static void openLogisticsDetail(Context context, int orders_id) {
        // Logistics opens either by order id under id or by order number under order_no; each call
        // sets only one of these extras.
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("id", orders_id);
        context.startActivity(intent);
    }

    //通过单号获取物流信息
    public static void openLogisticsDetailByOrder(Context context, String order_no) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("order_no", order_no);
        context.startActivity(intent);
    }

    //http开头用内置web打开，否则按编码路由跳转
    public static void openLink(Context context, String link) {
        // Links starting with http, which includes https, open in the in-app web view; anything
        // else is decoded as a Base64 route token.
        if (link.startsWith("http")) {
            openWebPage(context, "", link);
        } else {
            openEncodedRoute(context, link);
        }
    }

    //按behavior_data(json)跳转
    public static void openByBehavior(Context context, String behavior) {
        handleJsonAction(context, behavior);
    }

    //按code_conduct(Base64编码路由)跳转
    public static void openByCode(Context context, String code) {
        openEncodedRoute(context, code);
    }

    //个人中心
    public static void openPersonalPage(Context context, int user_id) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("id", user_id);
        context.startActivity(intent);
    }

    //游戏二级页面
    public static void openGameProductById(Context context, int product_id) {
        // Plain product opens use from 0, while circle-driven ones use 1; openGameDetail and
        // openProductDetail also end here.
        startGameProductFrom(context, product_id, 0);
    }

    public static void openGameDetail(Context context, int product_id) {
        openGameProductById(context, product_id);
    }

    public static void openProductDetail(Context context, int product_id) {
        openGameProductById(context, product_id);
    }

    //游戏二级页面
    public static void startGameProductFrom(Context context, int product_id, int from) {
        Intent intent = new Intent(context, GameProductActivity.class);
        intent.putExtra("product_id", product_id);
        intent.putExtra("from",from);
        // NEW_TASK is added only for non-Activity contexts, so Activity callers keep the new
        // screen in their own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    //更多产品界面
    public static void openMoreProduct(Context context, int hash_code, int from) {
        Intent intent = new Intent(context, MoreProductActivity.class);
        // hash_code is sent under the game_detail_id key.
        intent.putExtra("game_detail_id", hash_code);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    //psn奖杯界面
    public static void openTrophyDetail(Context context, int trophy_id) {
        Intent intent1 = new Intent(context, PsnCupDetailInfoActivity.class);
        intent1.putExtra("trophy_id", trophy_id);
        context.startActivity(intent1);
    }

    //评测游戏
    public static void openGameRating(Context context, GameProductBean product_id, int from) {
        // Returns without opening the screen when UserManager.requireLogin returns true.
        if (UserManager.requireLogin(context)) return;
        Intent intent = new Intent(context, GameRatingActivity.class);
        // The game bean supplies the spu id, presale flag, both names, cover and review, and from
        // is sent as play_status.
        intent.putExtra("game_detail_id", product_id.getSpu_id());
        intent.putExtra("play_status", from);
        intent.putExtra("is_presale", product_id.getIs_preSale());
        intent.putExtra("game_detail_name", product_id.getGame_name());
        intent.putExtra("game_detail_name_cn", product_id.getGame_china_name());
        intent.putExtra("game_detail_cover", product_id.getSpu_show_cover());
        intent.putExtra("game_detail_reivew", product_id.getReivew());
        context.startActivity(intent);
    }

    //视频播放界面
    public static void openVideoPlayerWithPreview(Context context, String title, String url, PreviewBean previewBean, VideoHeadersBean bean) {
        // The preview bean goes under video_data; the PreviewBean overload of openVideoPlayer
        // forwards here.
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("video_title", title);
        intent.putExtra("video_url", url);
        intent.putExtra("video_data", previewBean);
        intent.putExtra("video_head", bean);
        context.startActivity(intent);
    }

    public static void openVideoPlayer(Context context, String title, String url, PreviewBean previewBean, VideoHeadersBean bean) {
        openVideoPlayerWithPreview(context, title, url, previewBean, bean);
    }

    //视频播放界面
    public static void openVideoPlayer(Context context, String title, String url, VideoHeadersBean bean) {
        // This overload sets no video_data extra, only title, URL and headers.
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("video_title", title);
        intent.putExtra("video_url", url);
        intent.putExtra("video_head", bean);
        context.startActivity(intent);
    }

    //内置web打开网址
    public static void openWebPage(Context context, String url, String data) {
        Intent intent;
        // The title-less web screen is chosen only when HomeActivity.specialSaleUrl is non-empty
        // and equals data exactly; any other address opens the normal web screen.
        if (TextUtils.isEmpty(HomeActivity.specialSaleUrl) || !data.equals(HomeActivity.specialSaleUrl)) {
            intent = new Intent(context, WebActivity.class);
        } else {
            intent = new Intent(context, NoTitleBarWebActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The url parameter is stored as the page title and data as the address, which is why
        // callers pass "" first for untitled pages.
        intent.putExtra("web_title", url);
        intent.putExtra("web_url", data);
        context.startActivity(intent);
    }

}
