package com.jalrolia.gamepower.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.jalrolia.gamepower.stub.server.StubServer.Fail;
import com.jalrolia.gamepower.stub.server.StubServer.Req;

import static com.jalrolia.gamepower.stub.server.StubServer.arr;
import static com.jalrolia.gamepower.stub.server.StubServer.array;
import static com.jalrolia.gamepower.stub.server.StubServer.contains;
import static com.jalrolia.gamepower.stub.server.StubServer.desc;
import static com.jalrolia.gamepower.stub.server.StubServer.i;
import static com.jalrolia.gamepower.stub.server.StubServer.ints;
import static com.jalrolia.gamepower.stub.server.StubServer.matches;
import static com.jalrolia.gamepower.stub.server.StubServer.now;
import static com.jalrolia.gamepower.stub.server.StubServer.obj;
import static com.jalrolia.gamepower.stub.server.StubServer.page;
import static com.jalrolia.gamepower.stub.server.StubServer.s;
import static com.jalrolia.gamepower.stub.server.StubServer.set;
import static com.jalrolia.gamepower.stub.server.StubServer.sorted;

/**
 * The stand-in's routing table and the shapes its replies take (the app's beans). Article-like
 * items (news 1, review 2, strategy 3, disclosure 4, circle post 5) share one id space, so a
 * comment's type_id is an article id (type 6: a PSN trophy), and a like with type 4 targets a
 * comment, any other type an article.
 */
final class Routes {
    private static final String A = "apiv2/";
    private final StubServer S;

    private Routes(StubServer server) {
        this.S = server;
    }

    static void register(StubServer server) {
        new Routes(server).all();
    }

    // ================================================================= shapes

    private JsonArray medals(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject m : S.all("medals")) {
            JsonObject o = m.deepCopy();
            boolean on = contains(arr(u, "medals"), i(m, "id"));
            o.addProperty("unlock", on ? 1 : 0);
            o.addProperty("unlock_time", on ? i(u, "create_time") : 0);
            o.addProperty("create_time", i(u, "create_time"));
            out.add(o);
        }
        return out;
    }

    /** The medals the user has earned (the profile's medal row); BadgeBean lists them all with their lock state. */
    private JsonArray earnedMedals(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement m : medals(u)) if (i(m.getAsJsonObject(), "unlock") == 1) out.add(m);
        return out;
    }

    private JsonArray medalImages(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject m : S.all("medals")) if (contains(arr(u, "medals"), i(m, "id"))) out.add(s(m, "image"));
        return out;
    }

    private List<JsonObject> reviewsOf(int userId) {
        return S.where("reviews", rv -> i(rv, "user_id") == userId);
    }

    /** UserInfoBean. */
    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "member_nickname", "member_img", "member_phone", "certification_type", "level_info",
                "member_integral", "platform", "psn_id", "steamid", "steam_username", "reward_days", "introduction"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        o.add("medal", earnedMedals(u));
        o.addProperty("wishnum", arr(u, "wish").size());
        o.addProperty("havenum", arr(u, "owned").size());
        o.addProperty("have_game", arr(u, "owned").size());
        o.addProperty("collection", arr(u, "collections").size());
        o.addProperty("reviewnum", reviewsOf(i(u, "user_id")).size());
        o.addProperty("reward_point", S.db().get("daily_points").getAsInt());
        o.addProperty("reward_days_time", i(u, "reward_time"));   // when the user last took the daily reward, in seconds
        o.addProperty("member_stastus", 1);
        o.addProperty("member_qq", s(u, "qq_id").isEmpty() ? 0 : 1);
        o.addProperty("member_watch", s(u, "wechat_id").isEmpty() ? 0 : 1);
        return o;
    }

    /** Author fields as the flat beans carry them. */
    private void author(JsonObject into, int userId) {
        JsonObject u = S.user(userId);
        if (u == null) return;
        into.addProperty("user_id", userId);
        into.addProperty("member_nickname", s(u, "member_nickname"));
        into.addProperty("member_img", s(u, "member_img"));
        into.addProperty("nickname", s(u, "member_nickname"));
        into.addProperty("certification_type", i(u, "certification_type"));
        into.add("level_info", u.get("level_info"));
        into.add("medal", medalImages(u));
    }

    private JsonObject region0(JsonObject p) {
        JsonArray regions = arr(p, "regions");
        return regions.size() == 0 ? new JsonObject() : regions.get(0).getAsJsonObject();
    }

    private static int lowest(JsonObject region) {
        int low = i(region, "discount");
        for (JsonElement h : arr(region, "history")) low = Math.min(low, h.getAsJsonArray().get(1).getAsInt());
        return low;
    }

    /** A region's price (in cents of its currency) as CNY fen, for the "史低 ¥" the app shows. */
    private static int toCny(int amount, String currency) {
        double rate = "USD".equals(currency) ? 7.2 : "EUR".equals(currency) ? 7.8 : "HKD".equals(currency) ? 0.92 : "JPY".equals(currency) ? 0.048 : 1;
        return (int) Math.round(amount * rate);
    }

    private static int percentOff(int initial, int price) {
        return initial <= 0 ? 0 : (initial - price) * 100 / initial;
    }

    /** Owning is told per game: the app marks a game owned by its spu id as often as by an edition's id. */
    private boolean owns(JsonObject me, JsonObject p) {
        if (me == null) return false;
        for (JsonElement e : arr(me, "owned")) if (e.getAsInt() == i(p, "product_id") || i(product(e.getAsInt()), "spu_id") == i(p, "spu_id")) return true;
        return false;
    }

    /** A wish entry named by its product id or, as the wishlist screens send it, its spu id. */
    private boolean wishOf(JsonObject w, int id) {
        return i(w, "product_id") == id || S.find("products", "product_id", id) == null && i(product(i(w, "product_id")), "spu_id") == id;
    }

    private boolean wished(JsonObject me, int productId) {
        if (me == null) return false;
        for (JsonElement w : arr(me, "wish")) if (i(w.getAsJsonObject(), "product_id") == productId) return true;
        return false;
    }

    /** DiscountGameBean, and the other game-list beans (presale, popular, related, about). */
    private JsonObject game(JsonObject p, JsonObject me) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"product_id", "spu_id", "game_name", "game_china_name", "operating_platform", "spu_type", "genres",
                "score", "game_metacritic_score", "spu_publish_time", "spu_show_cover", "support_chinese", "is_preSale", "click_count",
                "tag", "additional_attributes", "game_appid"}) {
            if (p.has(k)) o.add(k, p.get(k));
        }
        JsonObject r = region0(p);
        int initial = i(r, "initial"), price = i(r, "discount");
        o.addProperty("c_name", s(r, "c_name"));
        o.addProperty("currency", s(r, "currency"));
        o.addProperty("country_code", s(r, "currency"));
        o.addProperty("symbol", s(r, "symbol"));
        o.addProperty("initial", initial);
        o.addProperty("discount", price);
        o.addProperty("plus_discount", i(r, "plus_discount") > 0 ? i(r, "plus_discount") : price);
        o.addProperty("discount_percent", percentOff(initial, price));
        o.addProperty("plus_discount_percent", i(r, "plus_discount") > 0 ? percentOff(initial, i(r, "plus_discount")) : 0);
        o.addProperty("discount_end", i(r, "discount_end"));
        o.addProperty("lowest_price", lowest(r));
        o.addProperty("is_historyLow", price < initial && price <= lowest(r) ? 1 : 0);
        o.addProperty("lowest_status", price < initial && price <= lowest(r) ? "史低" : "");
        o.addProperty("sale_status", i(p, "sale_status"));
        int pid = i(p, "product_id");
        o.addProperty("status", wished(me, pid) ? 1 : 0);
        o.addProperty("have_status", owns(me, p) ? 1 : 0);
        o.addProperty("wish_num", (int) S.all("users").stream().filter(u -> wished(u, pid)).count());
        List<JsonObject> rv = scored(pid);
        o.addProperty("score_num", rv.size());
        o.addProperty("num", rv.size());
        o.add("tag_list", p.get("tag"));
        return o;
    }

    private List<JsonObject> scored(int productId) {
        return S.where("reviews", rv -> i(rv, "game_id") == productId && i(rv, "score") > 0);
    }

    /** A game by its product id or, as lists open it too, by its spu id (then its first edition). */
    private JsonObject product(int productId) {
        JsonObject p = S.find("products", "product_id", productId);
        return p != null ? p : S.need("products", "spu_id", productId);
    }

    private List<JsonObject> platformFilter(List<JsonObject> products, String platforms) {
        List<Integer> wanted = ints(platforms);
        if (wanted.isEmpty()) return products;
        return products.stream().filter(p -> wanted.contains(i(p, "operating_platform"))).collect(Collectors.toList());
    }

    private List<JsonObject> games(List<JsonObject> products, JsonObject me) {
        return products.stream().map(p -> game(p, me)).collect(Collectors.toList());
    }

    /** GameDetailPriceBean for one region (price_list) or one history point. */
    private JsonObject price(JsonObject p, JsonObject r, int at, int value) {
        JsonObject o = new JsonObject();
        int initial = i(r, "initial");
        o.addProperty("id", i(p, "product_id"));
        for (String k : new String[]{"c_name", "currency", "symbol", "region", "detail_url", "discount_end"}) o.add(k, r.get(k));
        o.addProperty("initial", initial);
        o.addProperty("discount", value);
        o.addProperty("plus_discount", i(r, "plus_discount") > 0 ? i(r, "plus_discount") : value);
        o.addProperty("plus_discount_percent", i(r, "plus_discount") > 0 ? percentOff(initial, i(r, "plus_discount")) : 0);
        o.addProperty("original_plus_discount", i(r, "plus_discount") > 0 ? i(r, "plus_discount") : value);
        o.addProperty("discount_percent", percentOff(initial, value));
        o.addProperty("create_time", at);
        o.addProperty("lowest_price", lowest(r));
        o.addProperty("cny_lowest_price", toCny(lowest(r), s(r, "currency")));
        o.addProperty("is_historyLow", value < initial && value <= lowest(r) ? 1 : 0);
        o.addProperty("lowest_status", value < initial && value <= lowest(r) ? "史低" : "");
        o.addProperty("original_initial", initial);
        o.addProperty("original_discount", value);
        o.addProperty("is_chinese", i(p, "support_chinese"));
        return o;
    }

    private JsonObject countList(int productId) {
        List<JsonObject> all = S.where("reviews", rv -> i(rv, "game_id") == productId);
        List<JsonObject> rated = scored(productId);
        double avg = rated.stream().mapToInt(rv -> i(rv, "score")).average().orElse(0);
        return obj("avg", String.format("%.1f", avg * 2), "num", rated.size(),
                "played", (int) all.stream().filter(rv -> i(rv, "play_status") == 2).count(),
                "wantto", (int) all.stream().filter(rv -> i(rv, "play_status") == 1).count());
    }

    /** ReivewBean for the caller's own review, or null. */
    private JsonObject myReview(JsonObject me, int productId) {
        if (me == null) return null;
        for (JsonObject rv : reviewsOf(i(me, "user_id"))) {
            if (i(product(i(rv, "game_id")), "spu_id") != i(product(productId), "spu_id")) continue;
            return obj("play_status", i(rv, "play_status"), "content", s(rv, "content"), "update_time", i(rv, "update_time"),
                    "create_time", i(rv, "create_time"), "score", i(rv, "score"), "progress", i(rv, "progress"), "length", i(rv, "length"),
                    "difficulty", i(rv, "difficulty"), "sale_notice", i(rv, "sale_notice"), "notice_num", 0, "product_num", 0);
        }
        return null;
    }

    /** GameProductBean: the game page. */
    private JsonObject gamePage(JsonObject p, JsonObject me) {
        int pid = i(p, "product_id"), spu = i(p, "spu_id");
        JsonObject o = game(p, me);
        o.add("game", game(p, me));
        List<JsonObject> editions = S.where("products", q -> i(q, "spu_id") == spu);
        JsonArray platforms = new JsonArray(), logos = new JsonArray(), about = new JsonArray();
        // platform: this edition's own platform (its prices and member prices follow it).
        platforms.add(i(p, "operating_platform"));
        for (JsonObject q : editions) {
            logos.add(s(q, "spu_show_cover"));
            if (i(q, "product_id") != pid) about.add(game(q, me));
        }
        o.add("platform", platforms);
        o.add("platform_logo", logos);
        o.add("aboutProduct", about);
        o.addProperty("productNum", editions.size());
        o.addProperty("is_main", 1);
        o.addProperty("flag", "");
        JsonArray priceList = new JsonArray(), header = new JsonArray(), history = new JsonArray();
        for (JsonElement re : arr(p, "regions")) {
            JsonObject r = re.getAsJsonObject();
            priceList.add(price(p, r, now(), i(r, "discount")));
            header.add(s(r, "region"));
            JsonArray points = new JsonArray();
            for (JsonElement h : arr(r, "history")) {
                // A history point is dated by its discount_end, as the app's chart reads it.
                JsonObject point = price(p, r, h.getAsJsonArray().get(0).getAsInt(), h.getAsJsonArray().get(1).getAsInt());
                point.addProperty("discount_end", h.getAsJsonArray().get(0).getAsInt());
                points.add(point);
            }
            history.add(points);
        }
        o.add("price_list", priceList);
        o.add("history_price", obj("header", header, "list", history));
        o.add("price_lowest", obj("currency", s(region0(p), "currency"), "symbol", s(region0(p), "symbol"), "discount", lowest(region0(p))));
        o.add("count_list", countList(pid));
        JsonArray grade = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            final int st = star;
            grade.add(obj("score", star, "num", (int) scored(pid).stream().filter(rv -> i(rv, "score") == st).count()));
        }
        o.add("spu_grade", grade);
        o.add("score", p.get("scores"));
        JsonObject attr = p.getAsJsonObject("attribute").deepCopy();
        attr.addProperty("publish_time", i(p, "spu_publish_time"));
        attr.addProperty("support_chinese", s(p.getAsJsonObject("additional_attributes"), "support_chinese"));
        o.add("attribute", attr);
        o.add("picture", p.get("picture"));
        o.addProperty("picturenum", arr(p, "picture").size());
        o.add("movie", p.get("movie"));
        o.add("steamReview", p.get("steam_reviews"));
        o.add("hotReview", array(sorted(scored(pid), desc("score")).stream().limit(3).map(rv -> review(rv, me)).collect(Collectors.toList())));
        o.add("myReview", myReview(me, pid));
        o.add("reivew", myReview(me, pid));
        o.addProperty("is_wish", wished(me, pid) ? 1 : 0);
        o.addProperty("is_have", me != null && contains(arr(me, "owned"), pid) ? 1 : 0);
        // The share link uses a host under the reserved .invalid domain, which never resolves, so
        // a shared link opens no page.
        o.addProperty("share_url", "https://share.stub.invalid/game/" + pid);
        o.addProperty("np_communication_id", s(p, "np_communication_id"));
        List<JsonObject> about2 = S.where("articles", a -> i(a, "spu_id") == spu && i(a, "type") != 5);
        o.addProperty("about_article", about2.isEmpty() ? 0 : 1);
        o.addProperty("article_id", about2.isEmpty() ? 0 : i(about2.get(0), "id"));
        JsonObject circle = S.find("circles", "id", i(p, "group_id"));
        if (circle != null) {
            o.add("group", obj("name", s(circle, "name"), "log", s(circle, "log"), "circle_log", s(circle, "log"), "group_id", i(circle, "id"), "product_id", pid));
        }
        return o;
    }

    /** GameDetailCommentBean / DiscoverCommentBean: a player's rating of a game. */
    private JsonObject review(JsonObject rv, JsonObject me) {
        JsonObject o = game(product(i(rv, "game_id")), me);
        for (String k : new String[]{"id", "game_id", "play_status", "score", "progress", "difficulty", "length", "content", "create_time", "update_time"}) o.add(k, rv.get(k));
        author(o, i(rv, "user_id"));
        o.addProperty("img", s(S.user(i(rv, "user_id")), "member_img"));
        o.addProperty("gamename", s(o, "game_china_name"));
        o.addProperty("metacritic_score", i(o, "game_metacritic_score"));
        o.addProperty("review_score", i(rv, "score"));
        o.addProperty("like_num", arr(rv, "likes").size());
        o.addProperty("is_like", me != null && contains(arr(rv, "likes"), i(me, "user_id")) ? 1 : 0);
        return o;
    }

    private List<JsonObject> commentsOn(int typeId, boolean trophy, int parent) {
        return S.where("comments", c -> i(c, "type_id") == typeId && (i(c, "type") == 6) == trophy && i(c, "p_id") == parent && i(c, "status") == 1);
    }

    private List<JsonObject> replies(int commentId) {
        return S.where("comments", c -> i(c, "p_id") == commentId && i(c, "status") == 1);
    }

    private int worthOf(int articleId, int userId) {
        JsonObject a = S.find("articles", "id", articleId);
        if (a == null) return 0;
        return contains(arr(a, "sub"), userId) ? 1 : contains(arr(a, "nsub"), userId) ? -1 : 0;
    }

    /** GameCommentBean (also HotComment, CircleCommentBean, MessageCommentBean). */
    private JsonObject comment(JsonObject c, JsonObject me, boolean withReplies) {
        JsonObject o = c.deepCopy();
        o.remove("likes");
        author(o, i(c, "user_id"));
        int mine = me == null ? -1 : i(me, "user_id");
        boolean liked = contains(arr(c, "likes"), mine);
        o.addProperty("like_count", arr(c, "likes").size());
        o.addProperty("dislike_count", 0);
        o.addProperty("is_operation", liked ? 1 : 0);
        o.addProperty("is_like", liked ? 1 : 0);
        o.addProperty("create_time", i(c, "time"));
        JsonObject reverted = S.user(i(c, "revert_user_id"));
        o.addProperty("revert_name", reverted == null ? "" : s(reverted, "member_nickname"));
        List<JsonObject> rs = replies(i(c, "comment_id"));
        o.addProperty("count", rs.size());
        o.addProperty("is_sub", i(c, "type") == 6 ? 0 : worthOf(i(c, "type_id"), i(c, "user_id")));
        JsonObject a = i(c, "type") == 6 ? null : S.find("articles", "id", i(c, "type_id"));
        o.addProperty("is_author", a != null && i(a, "user_id") == i(c, "user_id") ? 1 : 0);
        if (withReplies) o.add("s_comment", array(rs.stream().limit(3).map(x -> comment(x, me, false)).collect(Collectors.toList())));
        return o;
    }

    private JsonArray commentPage(List<JsonObject> list, Req r) {
        List<JsonObject> order = r.num("sort", 0) == 1 ? sorted(list, (a, b) -> arr(b, "likes").size() - arr(a, "likes").size())
                : sorted(list, desc("time"));
        return page(order.stream().map(c -> comment(c, r.user, true)).collect(Collectors.toList()), r);
    }

    /** ArticleAllBean / ArticleListBean / ArticleDetailBean / CircleArticleBean. */
    private JsonObject article(JsonObject a, JsonObject me) {
        JsonObject o = a.deepCopy();
        for (String k : new String[]{"likes", "sub", "nsub", "dislikes"}) o.remove(k);
        int id = i(a, "id"), mine = me == null ? -1 : i(me, "user_id");
        author(o, i(a, "user_id"));
        JsonObject u = S.user(i(a, "user_id"));
        if (u != null) o.add("user", userInfo(u));
        o.addProperty("author", !s(a, "author").isEmpty() ? s(a, "author") : u == null ? "" : s(u, "member_nickname"));
        boolean liked = contains(arr(a, "likes"), mine), disliked = contains(arr(a, "dislikes"), mine);
        boolean collected = me != null && isCollected(me, id);
        int collections = (int) S.all("users").stream().filter(x -> isCollected(x, id)).count();
        int likes = arr(a, "likes").size();
        List<JsonObject> cs = commentsOn(id, false, 0);
        int commentCount = (int) S.all("comments").stream().filter(c -> i(c, "type_id") == id && i(c, "type") != 6 && i(c, "status") == 1).count();
        o.addProperty("like_num", likes);
        o.addProperty("is_like", liked ? 1 : 0);
        o.addProperty("count", commentCount);
        o.addProperty("comment", commentCount);
        o.addProperty("review_num", commentCount);
        o.addProperty("create_time", i(a, "release_time"));
        o.addProperty("style_type", 1);
        o.addProperty("share_url", "https://share.stub.invalid/article/" + id);
        o.add("operate", obj("type", i(a, "type"), "type_id", id, "is_like", liked ? 1 : 0, "like_num", likes, "like_count", likes,
                "dislike_count", arr(a, "dislikes").size(), "is_operation", liked ? 1 : disliked ? -1 : 0,
                "collection_count", collections, "is_collection", collected ? 1 : 0));
        o.add("collection", obj("collection_num", collections, "is_collection", collected ? 1 : 0));
        int sub = arr(a, "sub").size(), nsub = arr(a, "nsub").size();
        JsonObject subData = obj("sub_num", sub, "nsub_num", nsub, "sub_rate", sub + nsub == 0 ? 0 : sub * 100 / (sub + nsub),
                "is_sub", contains(arr(a, "sub"), mine) ? 1 : 0, "is_nsub", contains(arr(a, "nsub"), mine) ? 1 : 0);
        o.add("sub", subData);
        o.add("subData", subData);
        o.addProperty("sub_rate", i(subData, "sub_rate"));
        // The related games: those the author chose (spu ids), else the article's product; always a list.
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement e : arr(a, "games")) related.add(product(e.getAsInt()));
        JsonObject p = related.isEmpty() ? S.find("products", "product_id", i(a, "product_id")) : related.get(0);
        if (p != null && related.isEmpty()) related.add(p);
        if (p != null) {
            JsonObject g = game(p, me);
            g.addProperty("score", (int) Math.round(StubServer.num(p, "score")));
            o.add("game", g);
        }
        JsonArray games = array(related.stream().map(x -> game(x, me)).collect(Collectors.toList()));
        o.add("games", games);
        o.add("product", games.deepCopy());
        JsonObject circle = S.find("circles", "id", i(a, "group_id"));
        if (circle != null) {
            o.add("group", obj("name", s(circle, "name"), "log", s(circle, "log"), "circle_log", s(circle, "log"), "group_id", i(circle, "id"), "product_id", i(circle, "product_id")));
            o.addProperty("name", s(circle, "name"));
            o.addProperty("circle_log", s(circle, "log"));
        }
        if (!cs.isEmpty()) o.add("hot_comment", comment(sorted(cs, (x, y) -> arr(y, "likes").size() - arr(x, "likes").size()).get(0), me, false));
        o.add("picture", a.get("img"));
        o.add("original_img", a.get("img"));
        return o;
    }

    private boolean isCollected(JsonObject u, int articleId) {
        for (JsonElement e : arr(u, "collections")) if (i(e.getAsJsonObject(), "type_id") == articleId) return true;
        return false;
    }

    private List<JsonObject> published() {
        return sorted(S.where("articles", a -> i(a, "status") == 1), desc("release_time"));
    }

    private JsonArray articles(List<JsonObject> list, Req r) {
        return page(list.stream().map(a -> article(a, r.user)).collect(Collectors.toList()), r);
    }

    /** CircleBean. */
    private JsonObject circle(JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        int id = i(c, "id");
        List<JsonObject> posts = S.where("articles", a -> i(a, "group_id") == id && i(a, "status") == 1);
        o.addProperty("post_num", posts.size());
        o.addProperty("today_post_num", (int) posts.stream().filter(a -> i(a, "release_time") > now() - 86400).count());
        o.addProperty("attent", me != null && contains(arr(me, "attent_circles"), id) ? 1 : 0);
        o.addProperty("attent_total", (int) S.all("users").stream().filter(u -> contains(arr(u, "attent_circles"), id)).count());
        return o;
    }

    private JsonArray circles(List<JsonObject> list, Req r) {
        return page(list.stream().map(c -> circle(c, r.user)).collect(Collectors.toList()), r);
    }

    /** Creates a comment (any kind) and returns its id. */
    private int addComment(Req r, int type, int typeId) {
        JsonObject me = r.me();
        String content = r.str("content", "");
        JsonArray img = r.body.has("img") && r.body.get("img").isJsonArray() ? r.body.getAsJsonArray("img") : new JsonArray();
        if (content.trim().isEmpty() && img.size() == 0) throw new Fail(422, "评论内容不能为空");
        int id = S.newId();
        JsonObject c = obj("comment_id", id, "type", type, "type_id", typeId, "p_id", r.num("p_id", 0), "revert_id", r.num("revert_id", 0),
                "revert_user_id", r.num("revert_user_id", 0), "user_id", i(me, "user_id"), "content", content, "img", img, "time", now(),
                "likes", new JsonArray(), "status", 1);
        if (r.str("external_video") != null) c.add("external_video", obj("url", r.str("external_video"), "video", r.str("external_video"), "cover_url", "", "time_length", "0"));
        S.coll("comments").add(c);
        return id;
    }

    private int articleType(int articleId) {
        return i(S.need("articles", "id", articleId), "type");
    }

    /** Likes and collections: operate 1 like, 0 / -1 unlike, 2 dislike, -2 undo, 3 collect, -3 uncollect. */
    private boolean operate(Req r) {
        JsonObject me = r.me();
        int type = r.id("type"), id = r.id("type_id"), op = r.num("operate", 1), mine = i(me, "user_id");
        if (type == 4) {
            JsonObject c = S.need("comments", "comment_id", id);
            set(arr(c, "likes"), mine, op == 1);
            return true;
        }
        JsonObject a = S.need("articles", "id", id);
        if (op == 3 || op == -3) {
            JsonArray cols = arr(me, "collections");
            for (int k = cols.size() - 1; k >= 0; k--) if (i(cols.get(k).getAsJsonObject(), "type_id") == id) cols.remove(k);
            if (op == 3) cols.add(obj("type", i(a, "type"), "type_id", id));
        } else if (op == 2 || op == -2) {
            set(arr(a, "dislikes"), mine, op == 2);
            if (op == 2) set(arr(a, "likes"), mine, false);
        } else {
            set(arr(a, "likes"), mine, op == 1);
            if (op == 1) set(arr(a, "dislikes"), mine, false);
        }
        return true;
    }

    private JsonObject login(JsonObject u, boolean isNew) {
        String token = S.openSession(i(u, "user_id"));
        return obj("token", token, "alias", "user_" + i(u, "user_id"), "new_user", isNew ? 1 : 0,
                "nick_name", s(u, "member_nickname"), "avatar_url", s(u, "member_img"));
    }

    private JsonObject newUser(String nickname) {
        int id = S.newId();
        JsonObject u = obj("user_id", id, "member_nickname", nickname, "member_img", "", "member_phone", "", "introduction", "",
                "certification_type", 0, "certification_name", "", "platform", "", "member_integral", 0, "create_time", now(),
                "level_info", obj("level", "Lv1", "current_level", 1, "current_exp", 0, "current_min", 0, "next_exp", 100, "background", "#CCCCCC"),
                "medals", array(Collections.singletonList(new JsonPrimitive(1))), "psn_id", "", "steamid", "",
                "steam_username", "", "reward_days", 0, "reward_day", 0, "wish", new JsonArray(), "owned", new JsonArray(),
                "follow_discounts", new JsonArray(), "attent_circles", new JsonArray(), "likes", new JsonArray(),
                "collections", new JsonArray(), "history", new JsonArray());
        S.coll("users").add(u);
        return u;
    }

    /** Login or sign-up by a third-party id (QQ / WeChat). */
    private JsonObject loginBy(String key, String id) {
        if (id == null || id.isEmpty()) throw new Fail(422, "授权失败");
        for (JsonObject u : S.all("users")) if (id.equals(s(u, key))) return login(u, false);
        JsonObject u = newUser("玩家" + (S.all("users").size() + 1));
        u.addProperty(key, id);
        return login(u, true);
    }

    private void addPoints(JsonObject u, int points, String reason) {
        u.addProperty("member_integral", i(u, "member_integral") + points);
        S.coll("point_bills").add(obj("user_id", i(u, "user_id"), "integral", points, "create_time",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "change_reason", reason));
    }

    private JsonObject subject(JsonObject s, JsonObject me) {
        JsonObject o = obj("type", i(s, "type"));
        if (i(s, "type") == 4) o.add("game", game(product(i(s, "id")), me));
        else o.add("article", article(S.need("articles", "id", i(s, "id")), me));
        return o;
    }

    private List<JsonObject> discounted(Req r) {
        return S.all("products").stream().filter(p -> i(region0(p), "discount") < i(region0(p), "initial")).collect(Collectors.toList());
    }

    private JsonObject filterGroup(int type) {
        for (String set : new String[]{"discount", "library"})
            for (JsonElement g : S.db().getAsJsonObject("filters").getAsJsonArray(set)) if (i(g.getAsJsonObject(), "type") == type) return g.getAsJsonObject();
        return null;
    }

    /** When the current price of the first region began. */
    private int lastCut(JsonObject p) {
        JsonArray h = arr(region0(p), "history");
        return h.size() == 0 ? 0 : h.get(h.size() - 1).getAsJsonArray().get(0).getAsInt();
    }

    /** The current price of the first region started a new all-time low. */
    private boolean newLow(JsonObject p) {
        JsonObject r = region0(p);
        JsonArray h = arr(r, "history");
        int before = Integer.MAX_VALUE;
        for (int k = 0; k < h.size() - 1; k++) before = Math.min(before, h.get(k).getAsJsonArray().get(1).getAsInt());
        return i(r, "discount") < before;
    }

    private List<JsonObject> filtered(List<JsonObject> products, Req r) {
        List<JsonObject> out = platformFilter(products, r.str("platform"));
        String genres = r.str("filters");
        if (genres != null && genres.trim().startsWith("[{")) {
            // The side filter's choices: [{"type":1,"data":[0,2]}], indexes into the data of the filter group of that type.
            for (JsonElement chosen : JsonParser.parseString(genres).getAsJsonArray()) {
                JsonObject group = filterGroup(i(chosen.getAsJsonObject(), "type"));
                if (group == null || arr(chosen.getAsJsonObject(), "data").size() == 0) continue;
                List<String> names = new ArrayList<>();
                for (JsonElement k : arr(chosen.getAsJsonObject(), "data")) names.add(arr(group, "data").get(k.getAsInt()).getAsString());
                String field = s(group, "filter");
                out = out.stream().filter(p -> p.has(field) && p.get(field).getAsJsonPrimitive().isNumber() ? i(p, field) == 1
                        : names.stream().anyMatch(n -> s(p, field).contains(n))).collect(Collectors.toList());
            }
        } else if (genres != null && !genres.trim().isEmpty() && !genres.equals("[]")) {
            String g = genres.replace("[", "").replace("]", "").replace("\"", "");
            out = out.stream().filter(p -> {
                for (String one : g.split(",")) if (!one.trim().isEmpty() && s(p, "genres").contains(one.trim())) return true;
                return false;
            }).collect(Collectors.toList());
        }
        if (r.num("onlyChinese", 0) == 1) out = out.stream().filter(p -> i(p, "support_chinese") == 1).collect(Collectors.toList());
        if (r.num("onlyLowest", 0) == 1) out = out.stream().filter(p -> i(game(p, null), "is_historyLow") == 1).collect(Collectors.toList());
        if (r.num("wish", 0) == 1 && r.user != null) out = out.stream().filter(p -> wished(r.user, i(p, "product_id"))).collect(Collectors.toList());
        String keyword = r.str("keyword");
        out = out.stream().filter(p -> matches(p, keyword, "game_name", "game_china_name", "genres")).collect(Collectors.toList());
        Comparator<JsonObject> order;
        switch (r.num("sort", 0)) {
            case 1: order = (a, b) -> i(game(b, null), "discount_percent") - i(game(a, null), "discount_percent"); break;
            case 2: order = (a, b) -> i(region0(a), "discount") - i(region0(b), "discount"); break;
            case 3: order = desc("game_metacritic_score"); break;
            case 4: order = desc("release_time"); break;
            default: order = desc("click_count");
        }
        return sorted(out, order);
    }

    private JsonObject psnProfile(String psnId) {
        for (JsonObject p : S.all("psn_profiles")) if (psnId != null && psnId.equals(s(p, "psn_id"))) return p;
        throw new Fail(404, "未找到PSN账号");
    }

    private JsonObject steamProfile(String steamId) {
        for (JsonObject p : S.all("steam_profiles")) if (steamId != null && steamId.equals(s(p, "steamid"))) return p;
        throw new Fail(404, "未找到Steam账号");
    }

    private JsonObject myOrder(Req r, String no) {
        for (JsonObject o : S.all("orders")) if (no.equals(s(o, "order_no")) && i(o, "user_id") == r.myId()) return o;
        throw new Fail(404, "订单不存在");
    }

    private JsonObject goods(int id) {
        JsonObject g = S.find("mall_products", "id", id);
        if (g == null) g = S.find("special_sales", "id", id);
        if (g == null) throw new Fail(404, "商品不存在");
        return g;
    }

    private static int cents(String money) {
        return (int) Math.round(Double.parseDouble(money.isEmpty() ? "0" : money) * 100);
    }

    // ================================================================= routes

    private void all() {
        // ---- start-up, config, home
        S.on("GET", A + "config", r -> S.db().get("config"));
        S.on("GET", A + "config/latest-vercode-android", r -> S.db().get("version"));
        S.on("GET", A + "welfare/config", r -> S.db().get("welfare"));
        S.on("GET", A + "v4/index/tab", r -> S.db().get("nav_tabs"));
        S.on("GET", A + "cap/category-list", r -> S.db().get("mall_tabs"));
        S.on("GET", A + "index/banner", r -> array(S.where("banners", b -> r.str("type") == null || i(b, "type") == r.num("type", 0))));
        S.on("GET", A + "index/entrance", r -> S.db().get("entrances"));
        S.on("GET", A + "banner/list", r -> array(S.where("subjects", x -> i(x, "banner_id") == r.id("banner_id")).stream().map(x -> subject(x, r.user)).collect(Collectors.toList())));
        S.on("GET", A + "entrance/list", r -> array(S.where("subjects", x -> i(x, "entrance_id") == r.id("entrance_id")).stream().map(x -> subject(x, r.user)).collect(Collectors.toList())));
        S.on("GET", A + "news", r -> S.db().get("hot_news"));
        S.on("GET", A + "v4/search/hot", r -> array(sorted(S.all("hot_searches"), desc("doc_count"))));
        S.on("GET", A + "feedback/type/list", r -> S.db().get("feedback_types"));
        S.on("POST", A + "feedback/info", r -> {
            JsonObject kept = obj("user_id", r.myId(), "type", r.str("feedback_type", r.str("type", "")), "content", r.str("content", ""), "img", r.body.get("img"), "time", now());
            S.coll("feedback").add(kept);
            S.log("feedback kept: " + kept);
            return true;
        });
        S.on("POST", A + "home/report", r -> {
            S.coll("reports").add(obj("user_id", r.myId(), "type", r.str("type", ""), "type_id", r.str("type_id", ""), "content", r.str("content", ""), "time", now()));
            return true;
        });
        S.on("POST", A + "task/share/{type}", r -> {
            if (r.user != null) addPoints(r.user, S.db().get("share_points").getAsInt(), "分享任务");
            return true;
        });
        S.on("GET", A + "tool/url-meta", r -> {
            String url = r.str("url", "");
            if (!url.matches("https?://[^/\\s]+.*")) throw new Fail(422, "链接无效");
            String host = url.replaceFirst("https?://", "");
            return obj("url", url, "title", host.length() > 40 ? host.substring(0, 40) : host);
        });
        for (String path : new String[]{"tool/upload", "tool/bulkUpload", "v2/tool/bulkUpload"}) {
            final boolean single = path.equals("tool/upload");
            S.on("POST", A + path, r -> {
                r.me();
                List<String> urls = new ArrayList<>();
                for (byte[] f : r.uploads) urls.add(S.storeFile(f));
                if (urls.isEmpty() && single) throw new Fail(422, "没有文件");
                return single ? (Object) urls.get(0) : urls;
            });
        }

        // ---- articles, feeds, search
        S.on("GET", A + "v4/home/article", r -> {
            int tab = r.num("tab_id", 0);
            List<JsonObject> list = published().stream().filter(a -> i(a, "tab_id") == tab).collect(Collectors.toList());
            List<Integer> platforms = ints(r.str("platform"));
            if (!platforms.isEmpty()) list = list.stream().filter(a -> ints(s(a, "platform")).isEmpty() || ints(s(a, "platform")).stream().anyMatch(platforms::contains)).collect(Collectors.toList());
            if (r.num("sort", 0) == 1) list = sorted(list, (a, b) -> arr(b, "likes").size() - arr(a, "likes").size());
            return articles(list, r);
        });
        S.on("GET", A + "home/recomment", r -> articles(sorted(published().stream().filter(a -> i(a, "type") == 4).collect(Collectors.toList()), desc("views")), r));
        S.on("POST", A + "home/recomment", r -> {
            JsonObject a = S.need("articles", "id", r.id("id"));
            int v = r.num("is_sub", 0), mine = i(r.me(), "user_id");
            set(arr(a, "sub"), mine, v == 1);
            set(arr(a, "nsub"), mine, v == -1 || v == 2);
            return true;
        });
        S.on("GET", A + "game/article", r -> articles(published().stream().filter(a -> i(a, "type") == r.num("type", 0)
                && (r.str("spu_id") == null || i(a, "spu_id") == r.num("spu_id", 0))).collect(Collectors.toList()), r));
        S.on("GET", A + "v4/search/article", r -> {
            String keyword = r.str("keyword");
            countSearch(keyword);
            return articles(published().stream().filter(a -> i(a, "type") != 5 && matches(a, keyword, "title", "content", "keywords")).collect(Collectors.toList()), r);
        });
        S.on("GET", A + "v4/about/article/list", r -> {
            int spu = i(product(r.id("product_id")), "spu_id");
            return articles(published().stream().filter(a -> i(a, "spu_id") == spu && i(a, "type") != 5).collect(Collectors.toList()), r);
        });
        S.on("GET", A + "v2/home/article/{id}", r -> {
            JsonObject a = S.need("articles", "id", r.id("id"));
            a.addProperty("views", i(a, "views") + 1);
            if (r.user != null) {
                JsonArray h = arr(r.user, "history");
                for (int k = h.size() - 1; k >= 0; k--) if (i(h.get(k).getAsJsonObject(), "type_id") == i(a, "id")) h.remove(k);
                h.add(obj("type", i(a, "type"), "type_id", i(a, "id")));
            }
            JsonObject o = article(a, r.user);
            o.add("about", array(published().stream().filter(x -> i(x, "spu_id") == i(a, "spu_id") && i(x, "id") != i(a, "id") && i(x, "type") != 5)
                    .limit(3).map(x -> article(x, r.user)).collect(Collectors.toList())));
            JsonObject p = S.find("products", "product_id", i(a, "product_id"));
            if (p != null) {
                JsonObject page = gamePage(p, r.user);
                o.add("history_price", page.get("price_list"));
                o.add("region_history_price", page.get("history_price"));
            }
            JsonObject author = S.user(i(a, "user_id"));
            if (author != null) o.add("medal", medals(author));
            return o;
        });
        S.on("POST", A + "home/operate", this::operate);
        S.on("GET", A + "v4/mine/collection", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray cols = arr(r.me(), "collections");
            for (int k = cols.size() - 1; k >= 0; k--) {
                JsonObject a = S.find("articles", "id", i(cols.get(k).getAsJsonObject(), "type_id"));
                if (a != null) list.add(a);
            }
            return articles(list, r);
        });
        S.on("GET", A + "v4/mine/history", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray h = arr(r.me(), "history");
            for (int k = h.size() - 1; k >= 0; k--) {
                JsonObject a = S.find("articles", "id", i(h.get(k).getAsJsonObject(), "type_id"));
                if (a != null) list.add(a);
            }
            return articles(list, r);
        });
        S.on("DELETE", A + "v4/mine/history", r -> {
            JsonArray h = arr(r.me(), "history");
            int id = r.id("type_id");
            for (int k = h.size() - 1; k >= 0; k--) if (i(h.get(k).getAsJsonObject(), "type_id") == id) h.remove(k);
            return true;
        });
        S.on("GET", A + "mine/article", r -> page(published().stream().filter(a -> i(a, "user_id") == i(r.me(), "user_id")
                && (r.num("type", 0) == 0 || i(a, "type") == r.num("type", 0))).map(a -> {
            JsonObject o = article(a, r.user);
            o.addProperty("cover", arr(a, "img").size() > 0 ? arr(a, "img").get(0).getAsString() : s(a, "cover"));
            return o;
        }).collect(Collectors.toList()), r));
        S.on("POST", A + "mine/article", r -> publish(r, r.num("type", 2), 0));
        S.on("DELETE", A + "mine/article", r -> {
            JsonObject a = S.need("articles", "id", r.id("id"));
            if (i(a, "user_id") != i(r.me(), "user_id")) throw new Fail(403, "只能删除自己的内容");
            a.addProperty("status", 0);
            return true;
        });
        S.on("GET", A + "v4/member/group/article", r -> articles(published().stream().filter(a -> i(a, "type") == 5
                && i(a, "user_id") == r.num("user_id", r.myId())).collect(Collectors.toList()), r));

        // ---- comments (articles, posts, trophies)
        S.on("GET", A + "v3/comment/{type}/{id}", r -> commentPage(commentsOn(r.id("id"), false, r.num("p_id", 0)), r));
        S.on("GET", A + "v3/comment/{id}", r -> commentPage(commentsOn(r.id("id"), false, r.num("p_id", 0)), r));
        S.on("POST", A + "v3/comment/{id}", r -> addComment(r, articleType(r.id("id")), r.id("id")));
        S.on("GET", A + "v2/article/comment/number", r -> commentsOn(r.id("id"), false, 0).size()
                + (int) S.all("comments").stream().filter(c -> i(c, "type_id") == r.id("id") && i(c, "p_id") != 0 && i(c, "type") != 6 && i(c, "status") == 1).count());
        S.on("GET", A + "comment/{id}", r -> comment(S.need("comments", "comment_id", r.id("id")), r.user, true));
        S.on("DELETE", A + "comment/{id}", r -> {
            JsonObject c = S.need("comments", "comment_id", r.id("id"));
            if (i(c, "user_id") != i(r.me(), "user_id")) throw new Fail(403, "只能删除自己的评论");
            c.addProperty("status", 0);
            return true;
        });
        S.on("GET", A + "v3/group/{id}/comment", r -> commentPage(commentsOn(r.id("id"), false, r.num("p_id", 0)), r));
        S.on("POST", A + "v3/group/comment/{id}", r -> addComment(r, 5, r.id("id")));
        S.on("GET", A + "v3/psn/trophy/comment/{id}", r -> commentPage(commentsOn(r.id("id"), true, r.num("p_id", 0)), r));
        S.on("POST", A + "v3/psn/trophy/comment/{id}", r -> addComment(r, 6, r.id("id")));
        S.on("GET", A + "v3/mine/comment", r -> page(sorted(S.where("comments", c -> i(c, "user_id") == i(r.me(), "user_id") && i(c, "status") == 1), desc("time"))
                .stream().map(c -> {
                    JsonObject o = comment(c, r.user, false);
                    o.addProperty("like_num", i(o, "like_count"));
                    o.addProperty("comment_num", i(o, "count"));
                    JsonObject a = i(c, "type") == 6 ? null : S.find("articles", "id", i(c, "type_id"));
                    if (a != null) o.add("article", obj("id", i(a, "id"), "type", i(a, "type"), "title", s(a, "title"), "cover", s(a, "cover"), "content", s(a, "content"), "status", i(a, "status"), "img", a.get("img")));
                    JsonObject t = i(c, "type") == 6 ? S.find("trophies", "trophy_id", i(c, "type_id")) : null;
                    if (t != null) o.add("trophy", obj("id", i(t, "trophy_id"), "name", s(t, "name"), "icon_url", s(t, "icon_url"), "np_communication_id", s(t, "np_communication_id")));
                    JsonObject ru = S.user(i(c, "revert_user_id"));
                    if (ru != null) o.add("revert_user", obj("user_id", i(ru, "user_id"), "member_img", s(ru, "member_img"), "member_nickname", s(ru, "member_nickname")));
                    return o;
                }).collect(Collectors.toList()), r));

        // ---- games: detail, prices, lists
        S.on("GET", "apiv2/v3/game/releaselist/list", r -> {
            // release 0: the games still to come out, soonest first; 1: those out, latest first.
            // hot 1: only the games the editors mark hot (is_hot); 0 all of them.
            boolean out = r.num("release", 0) == 1, hot = r.num("hot", 0) == 1;
            List<JsonObject> list = sorted(platformFilter(S.all("products"), r.str("platform")).stream().filter(p -> i(p, "release_time") <= now() == out && (!hot || i(p, "is_hot") == 1)).collect(Collectors.toList()),
                    (a, b) -> (out ? -1 : 1) * (i(a, "release_time") - i(b, "release_time")));
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd"), month = new java.text.SimpleDateFormat("yyyy年MM月");
            day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));   // the service's days are China's
            month.setTimeZone(day.getTimeZone());
            for (JsonObject p : list) byDay.computeIfAbsent(day.format(new java.util.Date(i(p, "release_time") * 1000L)), k -> new ArrayList<>()).add(p);
            List<JsonObject> sells = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) for (JsonObject p : e.getValue()) {
                sells.add(obj("day", e.getKey(), "num", e.getValue().size(), "title", month.format(new java.util.Date(i(p, "release_time") * 1000L)),
                        "product_id", i(p, "product_id"), "product", game(p, r.user)));
            }
            return page(sells, r);
        });
        S.on("GET", A + "v3/game/official/review/list", r -> page(jsonList(product(r.id("product_id")).getAsJsonArray("steam_reviews")), r));
        S.on("GET", A + "v3/game/leaderboard/list", r -> {
            // release_time 1 (近一年): the games out for under a year or still to come; 0 (全部) all of them.
            List<JsonObject> list = platformFilter(S.all("products"), r.str("platform")).stream()
                    .filter(p -> r.num("release_time", 0) == 0 || i(p, "release_time") > now() - 365 * 86400).collect(Collectors.toList());
            Comparator<JsonObject> order = r.num("sort", 1) == 2 ? desc("game_metacritic_score") : r.num("sort", 1) == 3
                    ? (a, b) -> scored(i(b, "product_id")).size() - scored(i(a, "product_id")).size() : desc("click_count");
            List<JsonObject> out = new ArrayList<>();
            int rank = 0;
            for (JsonObject p : sorted(list, order)) {
                JsonObject g = game(p, r.user);
                g.addProperty("rank_num", ++rank);
                out.add(g);
            }
            return page(out, r);
        });
        S.on("GET", A + "v3/game/list", r -> {
            // The full lists behind the recommended page's sections: 1 popular, 2 hot, 3 coming out (pre-sale), 4 most awaited.
            List<JsonObject> list = platformFilter(S.all("products"), r.str("platform"));
            switch (r.num("sort", r.num("type", 0))) {
                case 1: list = sorted(list, desc("game_metacritic_score")); break;
                case 3: list = list.stream().filter(p -> i(p, "is_preSale") == 1).collect(Collectors.toList()); break;
                case 4: list = sorted(list.stream().filter(p -> i(p, "release_time") > now()).collect(Collectors.toList()), desc("click_count")); break;
                default: list = sorted(list, desc("click_count"));
            }
            return page(games(list, r.user), r);
        });
        S.on("GET", A + "v3/game/index", r -> {
            List<JsonObject> list = platformFilter(S.all("products"), r.str("platform"));
            JsonObject o = new JsonObject();
            o.add("hot_game", ranked(sorted(list, desc("click_count")), r));
            o.add("popular_game", ranked(sorted(list, desc("game_metacritic_score")), r));
            o.add("presale_game", ranked(list.stream().filter(p -> i(p, "is_preSale") == 1).collect(Collectors.toList()), r));
            o.add("expect_game", ranked(sorted(list.stream().filter(p -> i(p, "release_time") > now()).collect(Collectors.toList()), desc("click_count")), r));
            o.add("comment_list", array(sorted(S.where("reviews", rv -> i(rv, "score") > 0 && list.contains(product(i(rv, "game_id")))), desc("update_time"))
                    .stream().limit(r.num("page_size", 20)).map(rv -> review(rv, r.user)).collect(Collectors.toList())));
            JsonArray tags = new JsonArray();
            for (JsonObject p : list) for (JsonElement t : arr(p, "tag")) if (!tags.contains(t)) tags.add(t);
            o.add("tag_list", tags);
            o.add("topic_list", array(S.all("circles").stream().map(c -> obj("id", i(c, "id"), "name", s(c, "name"), "cover", s(c, "log"),
                    "attention_number", i(circle(c, null), "attent_total"), "game_number", 1)).collect(Collectors.toList())));
            return o;
        });
        S.on("GET", A + "v3/game/comment/list", r -> {
            List<JsonObject> list = platformFilter(S.all("products"), r.str("platform"));
            return page(sorted(S.where("reviews", rv -> i(rv, "score") > 0 && list.contains(product(i(rv, "game_id")))), desc("update_time"))
                    .stream().map(rv -> review(rv, r.user)).collect(Collectors.toList()), r);
        });
        S.on("POST", A + "v3/game/comment/operate", r -> {
            JsonObject rv = S.need("reviews", "id", r.id("review_id"));
            set(arr(rv, "likes"), i(r.me(), "user_id"), r.num("operate", 1) == 1);
            return true;
        });
        S.on("GET", A + "v3/product/promotion", r -> {
            // sort: default (editors' order, the data's), hot, latest (newest price cut), expire, discount, best;
            // onlyLowest: 3 any all-time low, 1 a new all-time low.
            List<JsonObject> list = filtered(discounted(r), r);
            if (r.num("onlyLowest", 0) == 3) list = list.stream().filter(p -> i(game(p, null), "is_historyLow") == 1).collect(Collectors.toList());
            if (r.num("onlyLowest", 0) == 1) list = list.stream().filter(this::newLow).collect(Collectors.toList());
            Comparator<JsonObject> order;
            switch (r.str("sort", "default")) {
                case "hot": order = desc("click_count"); break;
                case "latest": order = (a, b) -> lastCut(b) - lastCut(a); break;
                case "expire": order = (a, b) -> i(region0(a), "discount_end") - i(region0(b), "discount_end"); break;
                case "discount": order = (a, b) -> i(game(b, null), "discount_percent") - i(game(a, null), "discount_percent"); break;
                case "best": order = desc("game_metacritic_score"); break;
                default: order = (a, b) -> S.all("products").indexOf(a) - S.all("products").indexOf(b);
            }
            return page(games(sorted(list, order), r.user), r);
        });
        S.on("GET", A + "product/promotion/overview", r -> {
            Map<Integer, Integer> counts = new java.util.TreeMap<>();
            for (JsonObject p : discounted(r)) counts.merge(i(p, "operating_platform"), 1, Integer::sum);
            return array(counts.entrySet().stream().map(e -> obj("operating_platform", e.getKey(), "count", e.getValue())).collect(Collectors.toList()));
        });
        S.on("GET", A + "v2/discount/condition", r -> S.db().getAsJsonObject("filters").get("discount"));
        S.on("GET", A + "v2/game/condition", r -> S.db().getAsJsonObject("filters").get("library"));
        S.on("GET", A + "v3/fgame", r -> {
            // The library tabs: 1 recommended, 2 newest, 3 hottest, 4 best rated, 5 presale.
            List<JsonObject> list = filtered(S.all("products"), r);
            int type = r.num("type", 1);
            if (type == 2) list = sorted(list, desc("spu_publish_time"));
            if (type == 4) list = sorted(list, desc("score"));
            if (type == 5) list = list.stream().filter(p -> i(p, "is_preSale") == 1).collect(Collectors.toList());
            return page(games(list, r.user), r);
        });
        S.on("GET", A + "v4/search/game", r -> {
            String keyword = r.str("keyword");
            countSearch(keyword);
            return page(games(filtered(S.all("products"), r), r.user), r);
        });
        S.on("GET", A + "v3/game/{productId}/buyLink", r -> {
            JsonObject p = product(r.id("productId"));
            // The region's store page, from the edition of this game that sells in that region.
            for (JsonObject q : S.where("products", q -> i(q, "spu_id") == i(p, "spu_id"))) {
                for (JsonElement e : arr(q, "regions")) {
                    if (s(e.getAsJsonObject(), "region").equals(r.str("region"))) return obj("buyLink", s(e.getAsJsonObject(), "detail_url") + "/" + i(q, "product_id"));
                }
            }
            return obj("buyLink", s(region0(p), "detail_url") + "/" + i(p, "product_id"));
        });
        S.on("GET", A + "v3/game/{game_id}/config", r -> S.where("products", p -> i(p, "spu_id") == r.id("game_id") && p.has("config") && !p.get("config").isJsonNull())
                .stream().findFirst().map(p -> p.get("config")).orElseThrow(() -> new Fail(404, "暂无配置信息")));
        S.on("GET", A + "v3/game/{game_id}/difficulty", r -> spuList(r.id("game_id"), "difficulty"));
        S.on("GET", A + "v3/game/{game_id}/playtime", r -> spuList(r.id("game_id"), "playtime"));
        S.on("GET", A + "v2/chinese/2/{id}", r -> spuList(r.id("id"), "languages"));
        S.on("GET", A + "v3/game/{productId}/about", r -> {
            // By a product id: the other editions of its game; by a spu id (as the game page asks): all of them.
            JsonObject p = product(r.id("productId"));
            int self = i(p, "product_id") == r.id("productId") ? r.id("productId") : 0;
            return page(games(S.where("products", q -> i(q, "spu_id") == i(p, "spu_id") && i(q, "product_id") != self), r.user), r);
        });
        S.on("GET", A + "v3/game/{productId}", r -> gamePage(product(r.id("productId")), r.user));
        S.on("GET", A + "v3/game/{gameId}/comment", r -> {
            int pid = i(product(r.id("gameId")), "product_id"), status = r.num("play_status", 0), opinion = r.num("opinion", 0);
            List<JsonObject> list = S.where("reviews", rv -> i(rv, "game_id") == pid && (status == 0 || i(rv, "play_status") == status)
                    && (opinion == 0 || (opinion == 1 ? i(rv, "score") >= 4 : opinion == 2 ? i(rv, "score") == 3 : i(rv, "score") > 0 && i(rv, "score") <= 2)));
            // sort: "hot" (or 1) most liked first, "latest" newest first.
            list = "hot".equals(r.str("sort")) || r.num("sort", 0) == 1 ? sorted(list, (a, b) -> arr(b, "likes").size() - arr(a, "likes").size()) : sorted(list, desc("update_time"));
            return page(list.stream().map(rv -> review(rv, r.user)).collect(Collectors.toList()), r);
        });
        S.on("POST", A + "v3/game/{gameId}/comment", r -> rate(r, true));
        S.on("PUT", A + "v3/game/{gameId}/comment", r -> rate(r, false));
        S.on("DELETE", A + "v3/game/{gameId}/comment", r -> {
            int spu = i(product(r.id("gameId")), "spu_id"), mine = i(r.me(), "user_id");
            JsonArray all = S.coll("reviews");
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject rv = all.get(k).getAsJsonObject();
                if (i(product(i(rv, "game_id")), "spu_id") == spu && i(rv, "user_id") == mine) all.remove(k);
            }
            return true;
        });
        S.on("GET", A + "v2/mine/game/list", r -> page(sorted(reviewsOf(i(r.me(), "user_id")).stream()
                .filter(rv -> r.num("play_status", 0) == 0 || i(rv, "play_status") == r.num("play_status", 0)).collect(Collectors.toList()), desc("update_time"))
                .stream().map(rv -> game(product(i(rv, "game_id")), r.user)).collect(Collectors.toList()), r));
        S.on("GET", A + "v3/member/review", r -> page(sorted(reviewsOf(r.num("user_id", i(r.me(), "user_id"))), desc("update_time"))
                .stream().map(rv -> review(rv, r.user)).collect(Collectors.toList()), r));

        // ---- wishlist, owned games, followed discounts
        S.on("GET", A + "v3/member/wish", r -> {
            JsonObject u = r.str("user_id") != null ? S.need("users", "user_id", r.id("user_id")) : r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement w : arr(u, "wish")) list.add(0, product(i(w.getAsJsonObject(), "product_id")));
            if (r.num("discount", 0) == 1) list = list.stream().filter(p -> i(region0(p), "discount") < i(region0(p), "initial")).collect(Collectors.toList());
            if (r.num("lowest", 0) == 1) list = list.stream().filter(p -> i(game(p, null), "is_historyLow") == 1).collect(Collectors.toList());
            if (r.num("game_id", 0) != 0) list = list.stream().filter(p -> i(p, "spu_id") == r.num("game_id", 0)).collect(Collectors.toList());
            // sort: 1 latest added first, 2 biggest cut, 3 cut ending soonest, 4 best rated.
            int sort = r.num("sort", 1);
            if (sort == 2) list = sorted(list, (a, b) -> i(game(b, null), "discount_percent") - i(game(a, null), "discount_percent"));
            if (sort == 3) list = sorted(list, (a, b) -> i(region0(a), "discount_end") - i(region0(b), "discount_end"));
            if (sort == 4) list = sorted(list, desc("game_metacritic_score"));
            return page(list.stream().map(p -> {
                JsonObject g = game(p, u);
                for (JsonElement w : arr(u, "wish")) if (i(w.getAsJsonObject(), "product_id") == i(p, "product_id") && s(w.getAsJsonObject(), "notice_list").startsWith("{"))
                    g.addProperty("notice_type", i(JsonParser.parseString(s(w.getAsJsonObject(), "notice_list")).getAsJsonObject(), "notice_type"));
                return g;
            }).collect(Collectors.toList()), r);
        });
        S.on("GET", A + "v3/member/wish/number", r -> {
            JsonObject u = r.me();
            int n = 0;
            for (JsonElement w : arr(u, "wish")) {
                JsonObject p = product(i(w.getAsJsonObject(), "product_id"));
                if (r.num("discount", 0) == 1 && i(region0(p), "discount") >= i(region0(p), "initial")) continue;
                if (r.num("lowest", 0) == 1 && i(game(p, null), "is_historyLow") != 1) continue;
                n++;
            }
            return n;
        });
        S.on("POST", A + "v3/member/wish", r -> {
            int pid = i(product(r.id("product_id")), "product_id");
            if (!wished(r.me(), pid)) arr(r.me(), "wish").add(obj("product_id", pid, "notice_list", "[]"));
            return true;
        });
        S.on("DELETE", A + "v3/member/wish", r -> {
            int pid = r.id("product_id");
            JsonArray w = arr(r.me(), "wish");
            for (int k = w.size() - 1; k >= 0; k--) if (wishOf(w.get(k).getAsJsonObject(), pid)) w.remove(k);
            return true;
        });
        S.on("PATCH", A + "v3/member/wish", r -> setNotices(r));
        S.on("POST", A + "mine/discount/list", r -> setNotices(r));
        S.on("GET", A + "mine/discount/number", r -> obj("notice_num", (int) jsonList(arr(r.me(), "wish")).stream()
                .filter(w -> !"[]".equals(s(w, "notice_list"))).count(), "product_num", arr(r.me(), "wish").size()));
        S.on("GET", A + "v3/member/product", r -> {
            JsonObject u = r.str("user_id") != null ? S.need("users", "user_id", r.id("user_id")) : r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(u, "owned")) list.add(product(e.getAsInt()));
            return page(games(list, u), r);
        });
        S.on("GET", A + "v3/member/product/number", r -> {
            int total = 0;
            for (JsonElement e : arr(r.me(), "owned")) total += i(region0(product(e.getAsInt())), "initial");
            return obj("num", arr(r.me(), "owned").size(), "price", total);
        });
        S.on("POST", A + "v3/member/product", r -> {
            int pid = i(product(r.id("product_id")), "product_id");
            return set(arr(r.me(), "owned"), pid, true);
        });
        S.on("DELETE", A + "v3/member/product", r -> {
            set(arr(r.me(), "owned"), i(product(r.id("product_id")), "product_id"), false);
            return true;
        });
        S.on("GET", A + "mine/attention", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray f = arr(r.me(), "follow_discounts");
            for (int k = f.size() - 1; k >= 0; k--) {
                JsonObject p = S.find("products", "spu_id", f.get(k).getAsInt());
                if (p == null) p = S.find("products", "product_id", f.get(k).getAsInt());
                if (p != null) list.add(p);
            }
            return page(games(list, r.user), r);
        });
        S.on("DELETE", A + "mine/attention", r -> {
            int id = r.id("spu_id");
            JsonArray f = arr(r.me(), "follow_discounts");
            boolean had = contains(f, id);
            for (JsonObject p : S.where("products", p -> i(p, "spu_id") == id)) had |= contains(f, i(p, "product_id"));
            set(f, id, false);
            for (JsonObject p : S.where("products", p -> i(p, "spu_id") == id)) set(f, i(p, "product_id"), false);
            if (!had) throw new Fail(422, "未关注该游戏");
            return true;
        });

        // ---- login, account
        S.on("POST", A + "login/sendCode", r -> {
            S.sendCode(r.str("phone"));
            return true;
        });
        S.on("POST", A + "v2/login/phone", r -> {
            String phone = r.str("phone");
            S.checkCode(phone, r.str("auth_code"));
            for (JsonObject u : S.all("users")) if (phone.equals(s(u, "member_phone"))) return login(u, false);
            JsonObject u = newUser("玩家" + phone.substring(phone.length() - 4));
            u.addProperty("member_phone", phone);
            return login(u, true);
        });
        S.on("POST", A + "v2/login/qq", r -> loginBy("qq_id", r.str("code")));
        S.on("POST", A + "v3/login/wechat", r -> loginBy("wechat_id", r.str("open_id")));
        S.on("POST", A + "login/renew", r -> {
            r.me();
            S.closeSession(r.token);
            return S.openSession(r.myId());
        });
        S.on("GET", A + "v3/login/userinfo", r -> userInfo(r.me()));
        S.on("GET", A + "member/userinfo", r -> {
            JsonObject u = S.need("users", "user_id", r.num("user_id", r.myId()));
            JsonObject o = obj("user_id", i(u, "user_id"), "member_nickname", s(u, "member_nickname"), "member_img", s(u, "member_img"),
                    "introduction", s(u, "introduction"), "certification_type", i(u, "certification_type"), "certification_name", s(u, "certification_name"),
                    "create_time", i(u, "create_time"), "number", String.valueOf(i(u, "user_id")));
            o.add("level_info", u.get("level_info"));
            o.add("medals", earnedMedals(u));
            return o;
        });
        S.on("PATCH", A + "mine/account", r -> {
            JsonObject me = r.me();
            if (r.str("name") != null) {
                if (r.str("name").trim().isEmpty()) throw new Fail(422, "昵称不能为空");
                me.addProperty("member_nickname", r.str("name").trim());
            }
            for (String k : new String[]{"image", "introduction"}) if (r.str(k) != null) me.addProperty(k.equals("image") ? "member_img" : k, r.str(k));
            return userInfo(me);
        });
        S.on("POST", A + "user/phone", r -> {
            String phone = r.str("phone");
            S.checkCode(phone, r.str("code"));
            for (JsonObject u : S.all("users")) if (phone.equals(s(u, "member_phone")) && u != r.me()) throw new Fail(409, "该手机号已绑定其他账号");
            r.me().addProperty("member_phone", phone);
            return true;
        });
        S.on("POST", A + "user/qq", r -> bind(r, "qq_id", r.str("code")));
        S.on("POST", A + "v3/user/wechat", r -> bind(r, "wechat_id", r.str("open_id")));
        S.on("POST", A + "v3/member/logout", r -> {
            r.me();
            S.closeSession(r.token);
            return true;
        });
        S.on("POST", A + "v3/member/platform", r -> {
            r.me().addProperty("platform", r.str("platform", ""));
            return true;
        });
        S.on("GET", A + "mine/medal/list", r -> {
            JsonObject u = r.str("user_id") != null ? S.need("users", "user_id", r.id("user_id")) : r.me();
            return obj("medal", medals(u), "unlock_num", arr(u, "medals").size());
        });

        // ---- messages
        S.on("GET", A + "mine/message", r -> {
            int type = r.num("type", 0), mine = i(r.me(), "user_id");
            if (type == 0) return page(sorted(S.where("comments", c -> i(c, "revert_user_id") == mine && i(c, "user_id") != mine && i(c, "status") == 1), desc("time"))
                    .stream().map(c -> comment(c, r.user, false)).collect(Collectors.toList()), r);
            return page(S.where("messages", m -> i(m, "type") == type && (i(m, "user_id") == 0 || i(m, "user_id") == mine)), r);
        });
        S.on("GET", A + "mine/message/comment", r -> page(replyMe(r, false), r));
        S.on("GET", A + "mine/message/like", r -> page(replyMe(r, true), r));
        S.on("GET", A + "mine/message/number", r -> {
            return obj("comment_num", replyMe(r, false).size(), "like_num", replyMe(r, true).size(),
                    "notice_num", S.all("notices").size(), "task_num", i(S.db().getAsJsonObject("welfare").getAsJsonObject("task_process"), "wait_obtain"),
                    "treasure_box", S.where("blind_boxes", b -> "true".equals(s(b, "is_today_free"))).size());
        });
        S.on("GET", A + "system/notice/list", r -> page(S.all("notices"), r));

        // ---- circles and posts
        S.on("GET", A + "v2/group/tab/list", r -> S.db().get("circle_tabs"));
        S.on("GET", A + "v2/group/list", r -> circles(S.where("circles", c -> r.num("tab_id", 0) == 0 || i(c, "tab_id") == r.num("tab_id", 0)), r));
        S.on("GET", A + "v2/group/hot/list", r -> circles(sorted(S.all("circles"), desc("hot")), r));
        S.on("GET", A + "v2/group/recent/list", r -> circles(sorted(S.all("circles"), (a, b) -> lastPost(b) - lastPost(a)), r));
        S.on("GET", A + "v2/group/recommend/list", r -> circles(S.where("circles", c -> i(c, "recommend") == 1), r));
        S.on("GET", A + "v2/group/attent/list", r -> circles(S.where("circles", c -> contains(arr(r.me(), "attent_circles"), i(c, "id"))), r));
        S.on("GET", A + "v2/search/group", r -> {
            countSearch(r.str("keyword"));
            return circles(S.where("circles", c -> matches(c, r.str("keyword"), "name", "describe")), r);
        });
        S.on("GET", A + "v2/group/detail/{id}", r -> circle(S.need("circles", "id", r.id("id")), r.user));
        S.on("POST", A + "v2/group/attent/{id}", r -> {
            int id = r.id("id");
            S.need("circles", "id", id);
            JsonArray mine = arr(r.me(), "attent_circles");
            set(mine, id, r.num("attent", 1) == 1);
            return true;
        });
        S.on("GET", A + "v2/group/article/top", r -> array(published().stream().filter(a -> i(a, "group_id") == r.num("group_id", r.num("id", 0)) && i(a, "is_top") == 1)
                .map(a -> obj("id", i(a, "id"), "type", 4, "content", s(a, "content"))).collect(Collectors.toList())));
        S.on("GET", A + "v4/group/article/list", r -> {
            int group = r.num("group_id", r.num("id", 0));
            List<JsonObject> list = published().stream().filter(a -> i(a, "type") == 5 && (group == 0 || i(a, "group_id") == group)).collect(Collectors.toList());
            if (r.num("sort", 0) == 1) list = sorted(list, (a, b) -> arr(b, "likes").size() - arr(a, "likes").size());
            if (r.num("sort", 0) == 3) list = sorted(list, desc("views"));   // 热帖: most read first
            if (r.num("is_marrow", 0) == 1 || r.num("sort", 0) == 4) list = list.stream().filter(a -> i(a, "is_marrow") == 1).collect(Collectors.toList());   // 精华
            return articles(list, r);
        });
        S.on("GET", A + "v3/group/article/{id}", r -> article(S.need("articles", "id", r.id("id")), r.user));
        S.on("POST", A + "v3/group/article", r -> publish(r, 5, r.id("group_id")));
        S.on("GET", A + "v4/mine/group/article", r -> articles(published().stream().filter(a -> i(a, "type") == 5 && i(a, "user_id") == i(r.me(), "user_id")).collect(Collectors.toList()), r));
        S.on("POST", A + "v3/group/check/video", r -> {
            String url = r.str("url", r.str("link", r.str("external_video", "")));
            if (!url.matches("https?://[^/\\s]+.*")) throw new Fail(422, "视频链接无效");
            String host = url.replaceFirst("https?://", "").split("/")[0];
            return obj("url", url, "video", url, "host", host, "source", host, "title", host, "cover_url", "", "time_length", "0");
        });

        // ---- welfare, mall, boxes, orders
        S.on("GET", A + "v2/blind-box/list", r -> page(S.all("blind_boxes"), r));
        S.on("GET", A + "v2/blind-box/message/list", r -> S.db().get("box_messages"));
        S.on("GET", A + "special/sale", r -> page(S.all("special_sales"), r));
        S.on("GET", A + "cap/store/category", r -> page(S.where("mall_products", g -> r.num("id", 0) == 0 || i(g, "category") == r.num("id", 0)), r));
        S.on("POST", A + "v3/mine/reward/point/daily", r -> {
            JsonObject me = r.me();
            int today = now() / 86400;
            if (i(me, "reward_day") == today) throw new Fail(422, "今天已经签到过了");
            me.addProperty("reward_days", i(me, "reward_day") == today - 1 ? i(me, "reward_days") + 1 : 1);
            me.addProperty("reward_day", today);
            me.addProperty("reward_time", now());
            int points = S.db().get("daily_points").getAsInt();
            addPoints(me, points, "每日签到");
            return obj("days", i(me, "reward_days"), "point", points, "exp", 5, "max_point", points * 2, "max_exp", 10);
        });
        S.on("GET", A + "v2/blindbox/mine/supply", r -> page(S.where("supplies", x -> i(x, "user_id") == i(r.me(), "user_id") && i(x, "status") == 0
                && (r.num("supply_type", 0) == 0 || i(x, "supply_type") == r.num("supply_type", 0))
                && (r.num("character", 0) == 0 || i(x.getAsJsonObject("character"), "value") == r.num("character", 0))), r));
        // is_mine 1 (可合成): only the targets the caller holds enough unused supplies of the needed grade for.
        S.on("GET", A + "v3/voucher/synthetic/prize", r -> page(S.where("targets", t -> (r.num("character", 0) == 0 || i(t, "character") == r.num("character", 0))
                && (r.num("is_mine", 0) == 0 || S.where("supplies", x -> i(x, "user_id") == i(r.me(), "user_id") && i(x, "status") == 0
                && i(x.getAsJsonObject("character"), "value") == i(t.getAsJsonObject("need_character_detail"), "value")).size() >= i(t, "need_num"))), r));
        S.on("POST", A + "v3/voucher/synthetic/choose", r -> {
            JsonObject target = S.need("targets", "id", r.id("choose"));
            List<Integer> used = ints(r.str("voucher_ids"));
            used.addAll(ints(r.str("entity_ids")));
            if (used.size() < i(target, "need_num")) throw new Fail(422, "材料不足");
            for (int id : used) {
                JsonObject x = S.need("supplies", "id", id);
                if (i(x, "user_id") != i(r.me(), "user_id")) throw new Fail(403, "不是你的补给");
                x.addProperty("status", 1);
            }
            S.coll("supplies").add(obj("id", S.newId(), "user_id", i(r.me(), "user_id"), "supply_type", i(target, "supply_type"), "title", s(target, "title"),
                    "cover", s(target, "cover"), "price", StubServer.num(target, "price"), "character", target.get("character_detail"), "time", now(), "code_conduct", "", "status", 0));
            return true;
        });
        S.on("GET", A + "v2/blindbox/deliver/address", r -> {
            JsonElement a = r.me().get("address");
            if (a == null || a.isJsonNull()) throw new Fail(404, "还没有收货地址");
            return a;
        });
        S.on("GET", A + "v2/blindbox/deliver", r -> page(S.where("dispatches", d -> i(d, "user_id") == i(r.me(), "user_id")
                && (r.num("type", 0) == 0 || i(d, "status") == r.num("type", 0))), r));
        S.on("GET", A + "v2/blindbox/deliver/{id}", r -> {
            JsonObject d = S.need("dispatches", "id", r.id("id"));
            if (i(d, "user_id") != i(r.me(), "user_id")) throw new Fail(404, "不存在");
            return d;
        });
        S.on("POST", A + "v2/blindbox/deliver/{id}", r -> {
            JsonObject me = r.me();
            if (r.str("consignee") != null) {
                me.add("address", obj("address_id", 1, "consignee", r.str("consignee"), "phone", r.str("phone", ""), "provinces", r.body.get("provinces"),
                        "city", r.body.get("city"), "area", r.body.get("area"), "detailed_address", r.str("detailed_address", ""), "zip_code", r.str("zip_code", "")));
            }
            else throw new Fail(422, "请填写收货人");
            JsonObject x = S.find("supplies", "id", r.id("id"));
            if (x != null && i(x, "user_id") == i(me, "user_id") && i(x, "status") == 0) {
                x.addProperty("status", 1);
                JsonObject d = obj("id", S.newId(), "user_id", i(me, "user_id"), "sku_id", i(x, "id"), "title", s(x, "title"), "cover", s(x, "cover"),
                        "price", String.format("%.2f", StubServer.num(x, "price")), "status_text", "待发货", "create_time", now(), "character", x.get("character"),
                        "express_name", "", "express_number", "", "express_phone", "", "status", 1);
                for (java.util.Map.Entry<String, JsonElement> e : me.getAsJsonObject("address").entrySet()) d.add(e.getKey(), e.getValue());
                S.coll("dispatches").add(d);
            }
            return true;
        });
        S.on("GET", A + "order/checkout", r -> {
            JsonObject g = goods(r.num("id", r.num("goods_id", 0)));
            int num = Math.max(1, r.num("num", 1));
            String total = String.format("%.2f", cents(s(g, "price")) * num / 100.0);
            return obj("product", array(Collections.singletonList(obj("cover", s(g, "cover"), "name", s(g, "title"), "num", num, "price", s(g, "price")))),
                    "total_price", total, "actual_price", total, "discount", "0.00", "point", i(g, "point") * num, "pay_type", i(g, "pay_type"));
        });
        S.on("POST", A + "cap/store/{id}", r -> {
            JsonObject me = r.me(), g = goods(r.id("id"));
            int num = Math.max(1, r.num("num", 1));
            if (i(g, "repertory") < num) throw new Fail(422, "库存不足");
            JsonElement address = me.get("address");
            if (r.str("order_address") == null && (address == null || address.isJsonNull())) throw new Fail(422, "请先填写收货地址");
            String no = "GP" + now() + S.newId();
            int price = cents(s(g, "price")) * num;
            S.coll("orders").add(obj("id", S.newId(), "order_no", no, "user_id", i(me, "user_id"), "create_time", now(), "pay_time", 0, "deliver_time", 0, "address_id", 1,
                    "product_type", 0, "product_type_name", "商城订单", "product_number", num, "product_total_price", String.format("%.2f", price / 100.0),
                    "logistics_price", "0.00", "order_price", String.format("%.2f", price / 100.0), "pay_channel", r.num("channel", 1), "pay_no", "",
                    "status", obj("index", 0, "name", "待支付", "desc", "请尽快完成支付"),
                    "detail", obj("id", 1, "goods_id", i(g, "id"), "buy_number", num, "product_name", s(g, "title"), "product_cover", s(g, "cover"),
                            "product_price", s(g, "price"), "product_model_info", "默认", "product_model_param", "", "product_barcode", "", "source", "mall")));
            if (r.body.get("order_address") != null && r.body.get("order_address").isJsonObject()) S.where("orders", o -> s(o, "order_no").equals(no)).get(0).add("address", r.body.get("order_address"));
            // These payment fields are fixed values built from the order number, with a sign of
            // "unsigned". WeChat Pay's app SDK starts a payment only for a prepay id issued by
            // WeChat with a valid signature, so no real payment can go through with them.
            return obj("order_no", no, "order_price", price, "point", i(g, "point") * num, "type", 1, "channel", r.num("channel", 1),
                    "alipay", "biz_content=" + no, "wechatPay", obj("appid", "wx-stub", "partnerid", "stub", "prepayid", "prepay-" + no,
                            "package", "Sign=WXPay", "noncestr", no, "timestamp", String.valueOf(now()), "sign", "unsigned"));
        });
        S.on("GET", A + "mine/order", r -> page(sorted(S.where("orders", o -> i(o, "user_id") == i(r.me(), "user_id")
                && (r.num("type", 0) == 0 || i(o.getAsJsonObject("status"), "index") == r.num("type", 0))), desc("create_time")), r));
        S.on("GET", A + "mine/order/{order_no}", r -> myOrder(r, r.str("order_no")));
        S.on("GET", A + "mine/order/address/{order_no}", r -> {
            JsonObject o = myOrder(r, r.str("order_no")), d = o.getAsJsonObject("detail");
            JsonObject out = obj("title", s(d, "product_name"), "cover", s(d, "product_cover"), "price", s(d, "product_price"), "sku_id", i(d, "goods_id"),
                    "status", i(o.getAsJsonObject("status"), "index"), "status_text", s(o.getAsJsonObject("status"), "name"),
                    "express_name", s(o, "express_name"), "express_number", s(o, "express_number"), "express_phone", s(o, "express_phone"));
            JsonElement a = o.has("address") ? o.get("address") : r.me().get("address");
            if (a != null && a.isJsonObject()) for (java.util.Map.Entry<String, JsonElement> e : a.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        });
        S.on("DELETE", A + "mine/order", r -> {
            JsonObject o = myOrder(r, r.str("order_no"));
            if (i(o.getAsJsonObject("status"), "index") != 0) throw new Fail(422, "订单已支付，不能取消");
            o.add("status", obj("index", 2, "name", "已取消", "desc", "订单已取消"));
            return true;
        });
        S.on("GET", A + "mine/coupon", r -> page(S.where("coupons", c -> i(c, "user_id") == i(r.me(), "user_id")), r));

        // ---- points service (signed bodies)
        S.on("POST", "api/profile/integral", r -> {
            StubServer.checkSign(r.body);
            return obj("integral", i(r.me(), "member_integral"), "intro", s(S.db(), "point_intro"), "gifts", S.db().get("gifts"));
        });
        S.on("POST", "api/profile/integral_bill", r -> {
            StubServer.checkSign(r.body);
            List<JsonObject> bills = S.where("point_bills", b -> i(b, "user_id") == i(r.me(), "user_id"));
            Collections.reverse(bills);
            return page(bills, r);
        });
        S.on("POST", "api/profile/ex_record", r -> {
            StubServer.checkSign(r.body);
            List<JsonObject> records = S.where("exchanges", b -> i(b, "user_id") == i(r.me(), "user_id"));
            Collections.reverse(records);
            return page(records, r);
        });
        S.on("POST", "api/profile/gift_req", r -> {
            StubServer.checkSign(r.body);
            JsonObject me = r.me(), gift = S.need("gifts", "gift_id", r.id("gift_id"));
            if (i(me, "member_integral") < i(gift, "integral")) throw new Fail(422, "积分不足");
            me.addProperty("member_integral", i(me, "member_integral") - i(gift, "integral"));   // spending goes to the exchange records, not the bill
            S.coll("exchanges").add(obj("user_id", i(me, "user_id"), "name", s(gift, "name"), "integral", i(gift, "integral"), "create_time", now(), "status", 1));
            return true;
        });

        // ---- PSN
        S.on("POST", A + "v2/mine/psn", r -> {
            String psn = r.str("psn_id", "");
            if (!psn.isEmpty()) psnProfile(psn);
            r.me().addProperty("psn_id", psn);
            return true;
        });
        S.on("POST", A + "v2/psn/unique", r -> {
            // 1 while no other account has verified the caller's PSN id, else 0
            String psn = s(r.me(), "psn_id");
            for (JsonObject u : S.all("users")) if (psn.equals(s(u, "psn_id")) && i(u, "psn_verified") == 1 && u != r.me()) return 0;
            return 1;
        });
        S.on("GET", A + "v2/psn/verification", r -> {
            JsonObject me = r.me();
            if (!me.has("psn_code")) me.addProperty("psn_code", "GP" + (1000 + i(me, "user_id")));
            return obj("verification_code", s(me, "psn_code"), "verification_status", i(me, "psn_verified"));
        });
        S.on("POST", A + "v2/psn/verification", r -> {
            JsonObject me = r.me(), profile = psnProfile(s(me, "psn_id"));
            boolean ok = me.has("psn_code") && s(profile, "about_me").contains(s(me, "psn_code"));
            if (!ok) throw new Fail(422, "请把验证码填入PSN个人简介后再验证");
            me.addProperty("psn_verified", 1);
            return true;
        });
        for (String method : new String[]{"GET", "POST"}) {
            S.on(method, A + "v2/mine/psn/info/{psn_id}", r -> {
                JsonObject profile = psnProfile(r.str("psn_id"));
                if (profile.has("private") && profile.get("private").getAsBoolean())
                    throw new Fail(601, "PSN隐私设置未公开");
                if ("POST".equals(r.method)) profile.addProperty("update_time", now());
                profile.addProperty("psn_verification_status", S.where("users", u -> s(profile, "psn_id").equals(s(u, "psn_id")) && i(u, "psn_verified") == 1).isEmpty() ? 0 : 1);
                return profile;
            });
        }
        S.on("GET", A + "v2/mine/psn/title", r -> page(S.where("psn_titles", t -> s(t, "psn_id").equals(r.str("psn_id", s(r.me(), "psn_id")))), r));
        S.on("GET", A + "v2/psn/game/{npwr_id}", r -> S.where("psn_titles", t -> s(t, "np_communication_id").equals(r.str("npwr_id"))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "没有这个游戏的奖杯")));
        S.on("GET", A + "v2/mine/psn/progress", r -> {
            String npwr = r.str("np_communication_id", r.str("npwr_id", "")), psn = r.str("psn_id", s(r.me(), "psn_id"));
            List<JsonObject> list = S.where("trophies", t -> s(t, "np_communication_id").equals(npwr)).stream().map(t -> trophy(t, psn)).collect(Collectors.toList());
            int first = list.stream().filter(t -> i(t, "is_earn") == 1).mapToInt(t -> i(t, "earn_time")).min().orElse(0);
            int last = list.stream().filter(t -> i(t, "is_earn") == 1).mapToInt(t -> i(t, "earn_time")).max().orElse(0);
            return obj("first_earn_time", first, "last_earn_time", last, "time_difference", last - first, "trophy_list", array(list));
        });
        S.on("GET", A + "v2/psn/trophy/{trophy_id}", r -> trophy(S.need("trophies", "trophy_id", r.id("trophy_id")), r.user == null ? "" : s(r.user, "psn_id")));

        // ---- Steam
        S.on("POST", A + "steam/bind", r -> {
            JsonObject me = r.me();
            String raw = r.body.toString();
            String id = null;
            for (JsonObject p : S.all("steam_profiles")) if (raw.contains(s(p, "steamid")) || raw.contains(s(p, "personaname"))) id = s(p, "steamid");
            if (id == null) throw new Fail(422, "Steam 登录未完成");
            me.addProperty("steamid", id);
            me.addProperty("steam_username", s(steamProfile(id), "personaname"));
            return obj("steamid", id);
        });
        S.on("GET", A + "steam/player/{steamid}", r -> steamProfile(r.str("steamid")));
        S.on("POST", A + "steam/player/{steamid}", r -> {
            JsonObject p = steamProfile(r.str("steamid"));
            if (!"public".equals(s(p, "status"))) throw new Fail(601, "Steam 资料未公开");
            p.addProperty("update_time", now());
            return true;
        });
        S.on("DELETE", A + "steam/unbind", r -> {
            r.me().addProperty("steamid", "");
            r.me().addProperty("steam_username", "");
            return true;
        });
        S.on("GET", A + "steam/game/list", r -> page(S.where("steam_games", g -> s(g, "steamid").equals(r.str("steamid", s(r.me(), "steamid")))), r));
        S.on("GET", A + "steam/achievement/list", r -> {
            String steamId = r.str("steamid", r.user == null ? "" : s(r.user, "steamid"));
            String game = r.str("appid", r.str("np_communication_id", ""));
            return page(S.where("steam_achievements", a -> s(a, "game").equals(game)).stream().map(a -> {
                JsonObject o = a.deepCopy();
                o.remove("unlock");
                int at = i(a.getAsJsonObject("unlock"), steamId);
                o.addProperty("achieved", at > 0 ? 1 : 0);
                o.addProperty("unlocktime", at);
                return o;
            }).collect(Collectors.toList()), r);
        });
    }

    private JsonArray ranked(List<JsonObject> products, Req r) {
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject p : products) {
            if (rank >= r.num("page_size", 20)) break;
            JsonObject g = game(p, r.user);
            g.addProperty("rank_num", ++rank);
            g.addProperty("score", StubServer.num(p, "score"));
            out.add(g);
        }
        return out;
    }

    private static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonArray spuList(int spuOrProduct, String key) {
        JsonObject byProduct = S.find("products", "product_id", spuOrProduct);
        int spu = byProduct != null ? i(byProduct, "spu_id") : spuOrProduct;
        JsonArray out = new JsonArray();
        for (JsonObject p : S.where("products", q -> i(q, "spu_id") == spu)) for (JsonElement e : arr(p, key)) if (!out.contains(e)) out.add(e);
        return out;
    }

    private int lastPost(JsonObject circle) {
        return S.where("articles", a -> i(a, "group_id") == i(circle, "id") && i(a, "status") == 1).stream().mapToInt(a -> i(a, "release_time")).max().orElse(0);
    }

    private void countSearch(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return;
        for (JsonObject h : S.all("hot_searches")) {
            if (s(h, "key").equals(keyword.trim())) {
                h.addProperty("doc_count", i(h, "doc_count") + 1);
                return;
            }
        }
        S.coll("hot_searches").add(obj("key", keyword.trim(), "doc_count", 1));
    }

    /** Publishes an article (type 1-4) or a circle post (type 5, in a circle). */
    private boolean publish(Req r, int type, int group) {
        JsonObject me = r.me();
        String content = r.str("content", "");
        if (content.trim().isEmpty()) throw new Fail(422, "内容不能为空");
        if (type == 5) S.need("circles", "id", group);
        JsonArray img = r.body.has("img") && r.body.get("img").isJsonArray() ? r.body.getAsJsonArray("img") : new JsonArray();
        if (img.size() == 0 && r.str("image") != null) img.add(r.str("image"));
        int spu = 0;
        List<Integer> games = ints(r.str("spu_id", r.str("game_ids", r.str("game_id", ""))));
        if (!games.isEmpty()) spu = games.get(0);
        JsonObject a = obj("id", S.newId(), "type", type, "tab_id", type == 5 ? 0 : 3, "title", r.str("title", ""), "content", content,
                "cover", img.size() > 0 ? img.get(0).getAsString() : "", "img", img, "user_id", i(me, "user_id"), "release_time", now(), "platform", "",
                "spu_id", spu, "product_id", spu == 0 ? 0 : i(product(spu), "product_id"), "games", games, "author", r.str("author", ""),
                "group_id", group, "new_style_type", type == 5 ? 0 : 2, "keywords", "", "tag", new JsonArray(),
                "status", 1, "is_top", 0, "likes", new JsonArray(), "views", 0, "sub", new JsonArray(), "nsub", new JsonArray());
        if (r.str("link_url") != null && !r.str("link_url").isEmpty()) a.add("link", obj("title", r.str("link_title", r.str("link_url")), "url", r.str("link_url")));
        if (r.str("external_video") != null && !r.str("external_video").isEmpty()) a.add("external_video", obj("url", r.str("external_video"), "video", r.str("external_video"),
                "source", r.str("external_video").replaceFirst("https?://", "").split("/")[0], "cover_url", "", "time_length", "0"));
        S.coll("articles").add(a);
        return true;
    }

    /** Creates (POST) or changes (PUT) the caller's rating of a game. */
    private boolean rate(Req r, boolean create) {
        JsonObject me = r.me();
        // The app rates a game by its spu id; the review goes to its first edition, and the
        // user's review of any edition of the game is the one changed.
        JsonObject game = product(r.id("gameId"));
        int pid = i(game, "product_id");
        JsonObject rv = null;
        for (JsonObject x : reviewsOf(i(me, "user_id"))) if (i(product(i(x, "game_id")), "spu_id") == i(game, "spu_id")) rv = x;
        int score = r.num("score", 0);
        if (r.num("play_status", 2) != 1 && (score < 1 || score > 5)) throw new Fail(422, "请先打分");
        if (rv == null) {
            if (!create) throw new Fail(404, "还没有评价");
            rv = obj("id", S.newId(), "game_id", pid, "user_id", i(me, "user_id"), "create_time", now(), "likes", new JsonArray());
            S.coll("reviews").add(rv);
        }
        rv.addProperty("play_status", r.num("play_status", 2));
        rv.addProperty("score", score);
        for (String k : new String[]{"progress", "difficulty", "length", "sale_notice"}) rv.addProperty(k, r.num(k, 0));
        rv.addProperty("content", r.str("content", ""));
        rv.addProperty("update_time", now());
        return true;
    }

    private boolean setNotices(Req r) {
        String notices = r.str("notice_list", "[]");
        JsonArray list = JsonParser.parseString(notices).getAsJsonArray();
        JsonArray wish = arr(r.me(), "wish");
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            int pid = i(n, "product_id");
            for (JsonElement w : wish) if (wishOf(w.getAsJsonObject(), pid)) w.getAsJsonObject().addProperty("notice_list", n.toString());
        }
        return true;
    }

    private boolean bind(Req r, String key, String id) {
        if (id == null || id.isEmpty()) throw new Fail(422, "授权失败");
        for (JsonObject u : S.all("users")) if (id.equals(s(u, key)) && u != r.me()) throw new Fail(409, "该账号已绑定其他用户");
        r.me().addProperty(key, id);
        return true;
    }

    /** ReplyMeBean: replies to the caller's comments, or likes on them. */
    private List<JsonObject> replyMe(Req r, boolean likes) {
        int mine = i(r.me(), "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sorted(S.where("comments", c -> i(c, "status") == 1), desc("time"))) {
            JsonObject target = likes ? (i(c, "user_id") == mine ? c : null)
                    : (i(c, "revert_user_id") == mine && i(c, "user_id") != mine ? S.find("comments", "comment_id", i(c, "revert_id")) : null);
            if (target == null) continue;
            List<Integer> actors = new ArrayList<>();
            if (likes) for (JsonElement e : arr(c, "likes")) {
                if (e.getAsInt() != mine) actors.add(e.getAsInt());
            }
            else actors.add(i(c, "user_id"));
            for (int actor : actors) {
                JsonObject who = S.user(actor);
                JsonObject a = S.find("articles", "id", i(c, "type_id"));
                JsonObject o = obj("comment_id", i(c, "comment_id"), "content", likes ? "" : s(c, "content"), "p_id", i(c, "p_id"), "time", i(c, "time"),
                        "type", i(c, "type"), "type_id", i(c, "type_id"), "read_status", 0,
                        "reply", obj("member_id", actor, "member_img", s(who, "member_img"), "member_nickname", s(who, "member_nickname"), "certification_type", i(who, "certification_type")),
                        "review", obj("comment_id", i(target, "comment_id"), "content", s(target, "content"), "type", i(target, "type"), "type_id", i(target, "type_id"),
                                "group_id", a == null ? 0 : i(a, "group_id"), "group_name", ""));
                if (a != null) o.add("post", obj("id", i(a, "id"), "content", s(a, "content"), "group_id", i(a, "group_id"), "group_name", "", "img", a.get("img")));
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject trophy(JsonObject t, String psnId) {
        JsonObject o = t.deepCopy();
        o.remove("earners");
        boolean earned = psnId != null && arr(t, "earners").contains(new JsonPrimitive(psnId));
        o.addProperty("is_earn", earned ? 1 : 0);
        o.addProperty("earn_time", earned ? i(t, "earn_time") : 0);
        o.addProperty("review_count", commentsOn(i(t, "trophy_id"), true, 0).size());
        return o;
    }
}
