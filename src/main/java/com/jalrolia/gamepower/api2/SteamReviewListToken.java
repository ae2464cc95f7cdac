/*
 * Type token for List<SteamReview>; GameApiClient.getSteamReviews decodes official reviews with
 * it.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SteamReview;

import java.util.List;

class SteamReviewListToken extends TypeToken<List<SteamReview>> {
    SteamReviewListToken(GameApiClient client) {
    }
}
