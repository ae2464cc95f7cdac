/*
 * Holds three string attributes, each bound through Gson's @SerializedName to a snake_case JSON
 * key while the Java side uses camelCase names.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

public class AdditionalAttributesBean {

    /**
     * The annotation fixes the JSON key, so renaming the Java field is harmless, but changing the
     * annotation text breaks the mapping.
     */
    @SerializedName("game_difficulty")
    private String gameDifficulty;
    @SerializedName("game_playtime")
    private String gamePlaytime;
    @SerializedName("support_chinese")
    private String supportChinese;

    public String getGameDifficulty() {
        return gameDifficulty;
    }

    public String getGamePlaytime() {
        return gamePlaytime;
    }

    public String getSupportChinese() {
        return supportChinese;
    }

    public void setGameDifficulty(String gameDifficulty) {
        this.gameDifficulty = gameDifficulty;
    }

    public void setGamePlaytime(String gamePlaytime) {
        this.gamePlaytime = gamePlaytime;
    }

    public void setSupportChinese(String supportChinese) {
        this.supportChinese = supportChinese;
    }
}
