package com.jalrolia.gamepower.api;

import c.a.k;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Paths are relative to the base URL, with no leading slash. Game ids are declared as String in
 * some calls and as int productIds in others, and each is written into the path as text.
 */
public interface GameApi {
    @GET("apiv2/v3/game/releaselist/list")
    k<String> listReleases(@QueryMap Map<String, String> params);

    @GET("apiv2/v3/game/official/review/list")
    k<String> listOfficialReviews(@QueryMap Map<String, String> params);

    /**
     * The int productId becomes its decimal string. A null options map makes Retrofit throw.
     */
    @GET("apiv2/v3/game/{productId}/buyLink")
    k<String> getBuyLink(@Path("productId") int productId, @QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{game_id}/config")
    k<String> getGameConfig(@Path("game_id") String gameId);

    @GET("apiv2/v3/game/leaderboard/list")
    k<String> listLeaderboard(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{game_id}/difficulty")
    k<String> getGameDifficulty(@Path("game_id") String gameId);

    @GET("apiv2/v3/game/{game_id}/playtime")
    k<String> getGamePlaytime(@Path("game_id") String gameId);

    @GET("apiv2/v2/chinese/2/{id}")
    k<String> getChineseEntry(@Path("id") String id);

    @GET("apiv2/v3/game/{productId}/about")
    k<String> getGameAbout(@Path("productId") int productId, @QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{productId}")
    k<String> getGame(@Path("productId") int productId);
}
