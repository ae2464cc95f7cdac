/*
 * Read-only achievement entry: display_name, description, icon, an achieved int, a percent double,
 * review_count and a long unlocktime.
 */
package com.jalrolia.gamepower.bean;

public class SteamGameAchievementBean {
    private int achieved;
    private String description;
    private String display_name;
    private String icon;
    private double percent;
    private int review_count;
    /**
     * A long, unlike the int times in other beans, so values past 2147483647 fit.
     */
    private long unlocktime;

    /**
     * achieved is an int, not a boolean; when unset it reads 0.
     */
    public int getAchieved() {
        return achieved;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public double getPercent() {
        return percent;
    }

    public int getReview_count() {
        return review_count;
    }

    public long getUnlocktime() {
        return unlocktime;
    }
}
