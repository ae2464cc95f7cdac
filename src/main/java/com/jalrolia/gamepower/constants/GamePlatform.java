package com.jalrolia.gamepower.constants;

import com.jalrolia.gamepower.api.Dimens;

/**
 * Names of the game platforms by platform id.
 */
public class GamePlatform {

    public static String getName(int platformId) {
        return Dimens.platformName(platformId);
    }
}
