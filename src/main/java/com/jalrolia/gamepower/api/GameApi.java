/*
 * Declares game endpoints as Retrofit GET calls, each returning the raw response body as an
 * Observable<String>, so parsing is left to subscribers. Paths have no leading slash, so Retrofit
 * resolves them against the base URL of the Retrofit instance that builds this interface.
 */
package com.jalrolia.gamepower.api;

import io.reactivex.Observable;


import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface GameApi {
    @GET("apiv2/v3/game/releaselist/list")
    Observable<String> listReleases(@QueryMap Map<String, String> params);

    @GET("apiv2/v3/game/official/review/list")
    Observable<String> listOfficialReviews(@QueryMap Map<String, String> params);

    /**
     * Product endpoints take an int id, written into the path as decimal digits, while the game_id
     * endpoints take a String that Retrofit URL-encodes, so a slash in it becomes %2F rather than
     * a new segment.
     */
    @GET("apiv2/v3/game/{productId}/buyLink")
    Observable<String> getBuyLink(@Path("productId") int productId, @QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{game_id}/config")
    Observable<String> getGameConfig(@Path("game_id") String gameId);

    @GET("apiv2/v3/game/leaderboard/list")
    Observable<String> listLeaderboard(@QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{game_id}/difficulty")
    Observable<String> getGameDifficulty(@Path("game_id") String gameId);

    @GET("apiv2/v3/game/{game_id}/playtime")
    Observable<String> getGamePlaytime(@Path("game_id") String gameId);

    @GET("apiv2/v2/chinese/2/{id}")
    Observable<String> getChineseEntry(@Path("id") String id);

    @GET("apiv2/v3/game/{productId}/about")
    Observable<String> getGameAbout(@Path("productId") int productId, @QueryMap Map<String, String> options);

    @GET("apiv2/v3/game/{productId}")
    Observable<String> getGame(@Path("productId") int productId);
}
