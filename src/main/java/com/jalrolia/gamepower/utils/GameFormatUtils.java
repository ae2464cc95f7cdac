/*
 * Formatting for game listings. It provides whole years from server time until a timestamp, a
 * discount price label that depends on member type, and fixed Chinese labels for length,
 * difficulty and progress codes. It also wraps HTML content in a page and builds a release-date
 * label. formatSaleDate relies on getYearsUntil, which reads ServerClock, and formatDiscountLabel
 * relies on MembershipTypes. The last three methods forward to the label switches.
 */
package com.jalrolia.gamepower.utils;

import android.text.TextUtils;

import com.jalrolia.gamepower.api.ApiConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GameFormatUtils {

    /**
     * Compares only calendar year and month, from server now to the timestamp. If the target month
     * has not yet been reached, the count drops by one, and that path never returns below zero.
     * Example: now in month 3 of some year and a target in month 1 three years later gives
     * diffYear 3 and diffMonth -2, so the result is 2.
     */
    public static int getYearsUntil(long timestamp) {
        Date startDate = new Date(timestamp);
        Date endDate = new Date(ServerClock.getInstance().getServerTime());

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        int diffYear = startCalendar.get(Calendar.YEAR) - endCalendar.get(Calendar.YEAR);
        int diffMonth = startCalendar.get(Calendar.MONTH) - endCalendar.get(Calendar.MONTH);

        if (diffMonth >= 0) {
            return diffYear;
        } else {
            return diffYear > 0 ? diffYear - 1 : 0;
        }
    }

    /**
     * bestPrice is in fen, and 0 gives "免费". Below 100 fen the yuan value is shown as a float, so
     * 50 gives priceLabel + "0.5 (…-30%)". From 100 up, whole yuan is shown, truncated, so 1999
     * gives "19". Types accepted by isPsnType get one member label and type 4 another. Any other
     * type gets an empty label, giving " (-30%)".
     */
    public static String formatDiscountLabel(int discountPercentage, int playerTypes, String priceLabel, int bestPrice) {
        String bestLabel = "免费";
        if (bestPrice != 0) {
            String bestTypeLabel;
            if (MembershipTypes.isPsnType(playerTypes)) {
                bestTypeLabel = "PSN会员";
            } else if (playerTypes == 4) {
                bestTypeLabel = "金会员";
            } else {
                bestTypeLabel = "";
            }
            if (bestPrice < 100) {
                float y = bestPrice * 1f / 100;
                bestLabel = priceLabel + y + " (" + bestTypeLabel + "-" + discountPercentage + "%)";
            } else {
                bestLabel = priceLabel + String.valueOf(bestPrice / 100) + " (" + bestTypeLabel + "-" + discountPercentage + "%)";
            }
        }
        return bestLabel;
    }

    /**
     * Codes 1–6 map to play-time ranges in hours, from under 5 up to 80 or more. Any other code
     * gives "".
     */
    public static String getTimeRangeLabel(int range) {
        String timeRangeLabel = "";
        switch (range) {
            case 1:
                timeRangeLabel = "5个小时内";
                break;
            case 2:
                timeRangeLabel = "5-15个小时";
                break;
            case 3:
                timeRangeLabel = "15～30个小时";
                break;
            case 4:
                timeRangeLabel = "30～60个小时";
                break;
            case 5:
                timeRangeLabel = "60～80个小时";
                break;
            case 6:
                timeRangeLabel = "80+小时";
                break;
            default:
                break;
        }
        return timeRangeLabel;
    }

    /**
     * Codes 1–5 map to difficulty labels from easiest to hardest. Any other code gives "".
     */
    public static String getDifficultyLabel(int cd) {
        String cdLabel = "";
        switch (cd) {
            case 1:
                cdLabel = "轻松";
                break;
            case 2:
                cdLabel = "容易";
                break;
            case 3:
                cdLabel = "普通";
                break;
            case 4:
                cdLabel = "困难";
                break;
            case 5:
                cdLabel = "地狱";
                break;
            default:
                break;
        }
        return cdLabel;
    }

    /**
     * Codes 1–5 map to progress stage labels, from a trial up to perfect completion. Any other
     * code gives "".
     */
    public static String getStageLabel(int stage) {
        String stageText = "";
        switch (stage) {
            case 1:
                stageText = "试玩";
                break;
            case 2:
                stageText = "浅尝";
                break;
            case 3:
                stageText = "半程";
                break;
            case 4:
                stageText = "通关";
                break;
            case 5:
                stageText = "完美";
                break;
            default:
                break;
        }
        return stageText;
    }

    /**
     * Puts the given markup in the body of a full page. The page has a fixed, non-zoomable
     * viewport and a global script constant __baseURL set from ApiConfig.baseUrl. It also loads
     * two script files from the app's assets web folder before the body.
     */
    public static String wrapHtml(String contentStyle) {
        StringBuffer sb = new StringBuffer();
        sb.append("<html>").append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,minimum-scale=1,user-scalable=no\">")
                .append("<script>" + "const __baseURL = '" + ApiConfig.baseUrl + "';" + "</script>")
                .append("<script type=\"text/javascript\" src=\"file:///android_asset/web/moment.js\"></script>")
                .append("<script type=\"text/javascript\" src=\"file:///android_asset/web/zepto.min.js\"></script>")
                .append("</head>").append("<body>").append(contentStyle).append("</body>")
                .append("</html>");
        return sb.toString();
    }

    public static String formatSaleDate(String startTime, String dateFormat) {
        if (startTime == null || startTime.isEmpty() || startTime.equals("null")) {
            return "";
        }

        long timestamp;
        try {
            // startTime is in seconds. Appending "000" gives milliseconds without multiplying.
            // Text that is not a number returns "发售时间未知".
            timestamp = Long.parseLong(startTime + "000");
        } catch (NumberFormatException e) {
            return "发售时间未知";
        }

        int years = getYearsUntil(timestamp);

        // Dates more than five years ahead by getYearsUntil return "暂无发售时间" instead of a date.
        if (years > 5) {
            return "暂无发售时间";
        }

        if (TextUtils.isEmpty(dateFormat)) {
            // With no format given, only month and day are shown, followed by "发布".
            dateFormat = "MM月dd日";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String dateString = sdf.format(timestamp);

        return dateString + "发布";
    }

    public static String formatDifficulty(int difficulty) {
        return getDifficultyLabel(difficulty);
    }

    public static String formatLength(int length) {
        return getTimeRangeLabel(length);
    }

    public static String formatProgress(int progress) {
        return getStageLabel(progress);
    }
}
