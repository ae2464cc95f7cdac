/*
 * Static string helpers for the UI. They turn typed text into a URL or a search URL, build
 * relative and absolute date text, and show fen amounts as yuan. They also format countdowns and
 * remaining time against ServerClock, split file paths, read assets and check for blank or
 * whitespace text. Countdown, remaining-time and related methods take "now" from
 * ServerClock.getInstance().getServerTime(), so they follow server time once it has been set.
 * formatRelativeDate uses the device clock. The short methods at the end forward to the main ones.
 */
package com.jalrolia.gamepower.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * 格式化字符串工具
 */
public class FormatUtils {

    static {
        buildChineseNumeralMap();
    }

    public static boolean isPhoneNumber(String phone) {
        // Only the length is checked, so any 11-character string passes, digits or not.
        return phone.length() == 11;
    }

    /**
     * Returns "" for null. Otherwise the result is either a URL with a scheme or a search URL that
     * carries the URL-encoded text.
     */
    public static String toUrlOrSearch(String urlText) {
        if (urlText == null) {
            return "";
        }
        String url = urlText.trim();
        if (url.startsWith("www.")) {
            url = "http://" + url;
        } else if (url.startsWith("ftp.")) {
            url = "ftp://" + url;
        }
        boolean hasSpace = url.contains(" ");
        boolean hasDot = url.contains(".");
        boolean isIpAddress = TextUtils.isDigitsOnly(url.replace(".", "")) &&
                url.replace(".", "").length() >= 4 && url.contains(".");
        boolean isAbout = url.contains("about:");
        boolean hasUrlPrefix = url.startsWith("ftp://") || url.startsWith("http://")
                || url.startsWith("file://") || url.startsWith("https://") || isIpAddress;
        // Text is searched when it has a space or no dot, unless it contains "about:". For
        // example, "hello world" and "weather" are searched, but "about:blank" is kept.
        boolean shouldSearch = (hasSpace || !hasDot) && !isAbout;
        if (isIpAddress && (!url.startsWith("http://") || !url.startsWith("https://"))) {
            url = "http://" + url;
        }
        if (shouldSearch) {
            try {
                // Encoding escapes spaces and reserved characters so the text fits in one query
                // parameter. UTF-8 is a charset every Java platform supports.
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = "http://www.baidu.com/s?wd=" + url + "&ie=UTF-8";
        } else if (!hasUrlPrefix) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * @param time 单位/秒
     */
    public static String formatTimestamp(int time) {
        // Multiplying by 1000L makes the product a long, so second values such as 1,700,000,000 do
        // not overflow int.
        Date date = new Date(time * 1000L);
        return formatRelativeDate(date);
    }

    /**
     * 格式化时间策略
     * 当年： 60分钟以内显示 x分钟前，24小时以内显示 x小时前，超过24小时显示日期
     * 1970年(时间戳无效)： 0分钟前
     * 其他年份： 显示带年份的日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(Date date) {
        Date currentTime = new Date(System.currentTimeMillis());
        long timeGap = 0L;
        // The calendar first holds the current time to read this year, then is reset to the given
        // date to read its year.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        int postYear = calendar.get(Calendar.YEAR);
        if (postYear == currentYear) {
            // Example: a post made 90 minutes ago gives timeGap 5400 s, min 90 and hour 1, so the
            // result is "1小时前".
            timeGap = currentTime.getTime() - Objects.requireNonNull(date).getTime(); //与现在相差毫秒
            timeGap /= 1000;//秒
            long min = timeGap / 60; //取分钟
            long hour = min / 60; //取小时
            long day = hour / 24;
            if (hour >= 24) { //超过24小时
                // At 24 hours or more within the current year, the date is formatted with the
                // pattern from the format_date_time string resource.
                String format = MyApplication.stringFromRes(R.string.format_date_time);//日期格式化策略
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                return formatter.format(date);
            } else if (min >= 60) {
                return hour + "小时前";
            }
            return min + "分钟前";
        } else if (postYear == 1970) { //时间戳无效
            return "0分钟前";
        } else {
            // Dates in other years use the format_date_time_minute pattern from resources.
            String format = MyApplication.stringFromRes(R.string.format_date_time_minute);//日期格式化策略
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        }
    }

    /**
     * 格式化金额
     *
     * @param amount amount 单位为分
     * @return 当整数时不显示小数点，带小数点时显示2位小数
     */
    @SuppressLint("DefaultLocale")
    public static String formatAmount(int amount) {
        // Converts fen to yuan as a float. For example, 1500 gives 15.0 and returns "15", while
        // 1505 gives 15.05 and returns "15.05".
        float price = amount * 1f / 100;
        int price_int = (int) price;
        if (0 == price - price_int) {//没有小数部分
            return price_int + "";
        }
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * 格式化带前缀的金额String，只取整数部分
     *
     * @param prefix 前缀字符串
     * @param fen    int类型单位为分
     * @return 多少元格式字符串
     */
    @SuppressLint("DefaultLocale")
    public static String formatPrefixedInt(String prefix, int fen) {
        // Keeps whole yuan only, truncated, so 1999 fen becomes 19.
        fen = (int) (fen * 1f / 100);
        return String.format(prefix + "%s", fen);
    }

    /**
     * 格式化带前缀的金额String
     *
     * @param prefix 前缀字符串
     * @param fen    int类型单位为分
     * @return 多少元格式字符串
     */
    @SuppressLint("DefaultLocale")
    public static String formatPrefixedAmount(String prefix, int fen) {
        // Example: prefix "¥" with 1505 fen gives "¥15.05", and with 1500 fen gives "¥15".
        return String.format(prefix + "%s", formatAmount(fen));
    }

    /**
     * Returns "" for null. Text that starts with neither "http" nor "HTTP" is treated as a path
     * and gets the fixed API domain prepended, so "/img/a.png" becomes that domain followed by
     * "/img/a.png".
     */
    public static String toAbsoluteUrl(String textOrUrl) {
        if (textOrUrl == null) {
            return "";
        }
        String domain = "https://api.app-host.example";
        if (!textOrUrl.startsWith("http") && !textOrUrl.startsWith("HTTP")) {
            textOrUrl = domain + textOrUrl;
        }
        return textOrUrl;
    }

    /**
     * Maps the ordinary and financial forms of the Chinese digits zero to ten to 0–10, with 11
     * characters in each array. It also maps 两 to 2, 百/佰 to 100, 千/仟 to 1000, 万 to 10000 and 亿 to
     * 100000000.
     */
    private static HashMap<Character, Integer> buildChineseNumeralMap() {
        HashMap<Character, Integer> map = new HashMap<>();
        char[] wanArray = "零一二三四五六七八九十".toCharArray();
        for (int i = 0; i <= 10; i++) {
            map.put(wanArray[i], i);
        }
        char[] wanUpperCaseArray = "〇壹贰叁肆伍陆柒捌玖拾".toCharArray();
        for (int i = 0; i <= 10; i++) {
            map.put(wanUpperCaseArray[i], i);
        }
        map.put('两', 2);
        map.put('百', 100);
        map.put('佰', 100);
        map.put('千', 1000);
        map.put('仟', 1000);
        map.put('万', 10000);
        map.put('亿', 100000000);
        return map;
    }

    /**
     * 获取文件名不包含扩展名, 如 /dir/name.png 将返回 name
     */
    public static String getFileBaseName(String path) {
        // For "/dir/name.png", the last slash is at 4 and the last dot at 9, giving "name". With
        // no slash the name starts at 0, and with no dot it runs to the end of the path.
        int startIndex = path.lastIndexOf("/");
        int endIndex = path.lastIndexOf(".");
        endIndex = endIndex < 0 ? path.length() : endIndex;
        return path.substring(startIndex + 1, endIndex);
    }

    /**
     * 获取最后一个点之后的扩展名
     */
    public static String getFileExtension(String path) {
        // With no dot, lastIndexOf gives -1 and the start becomes 0, so the whole path is
        // returned. "a.tar.gz" gives "gz".
        return path.substring(path.lastIndexOf(".") + 1, path.length());
    }

    /**
     * 读取assets目录下文件的文本内容
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            // readLine strips line breaks, so the lines are joined with no separator. On an
            // IOException the text read so far is returned, possibly "".
            try (InputStream ims = am.open(fileName);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(ims))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * Formatting each time to yyyy-MM-dd and parsing it back gives local midnight. The result is
     * true when today's midnight minus that date's midnight is under one day. For example, any
     * time yesterday gives a gap of 86400 s, so day is 1 and the result is false.
     */
    public static boolean isToday(long time) {
        boolean bool = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(time);
        Date d2 = null;
        Date today = null;
        try {
            d2 = simpleDateFormat.parse(simpleDateFormat.format(d1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            today = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long tempTime = today.getTime() - d2.getTime();
        tempTime /= 1000; // 秒
        long day = tempTime / 86400;
        if (day < 1) {
            bool = true;
        }
        return bool;
    }

    public static boolean isBlank(String input) {
        // True for null, for "", and for text made only of characters trim removes (those ≤ ' ').
        return input == null || input.length() == 0 || input.trim().length() == 0;
    }

    /**
     * endTimestamp is in milliseconds. The output is [N天]HH:mm:ss. For example, 90,061,000 ms left
     * is 90061 s, giving 1 day with 3661 s over, which is 1 h, 1 min and 1 s, so the result is
     * "1天01:01:01".
     */
    public static String formatCountdown(long endTimestamp) {
        //目标时间戳-服务器当前时间  拿到时间戳差值
        long countdownTime = endTimestamp - ServerClock.getInstance().getServerTime();
        StringBuffer sb = new StringBuffer();
        long time = (long) (countdownTime / 1000);//转出秒
        int days = (int) (time / 60 / 60 / 24);//转出天
        if (days > 0) {//拼上天
            sb.append(days + "天");
        }
        int hours = (int) (time - days * 24 * 60 * 60);//去掉天后剩余的秒数
        int h1 = hours / 60 / 60;//转出小时
        if (h1 < 10) {//小于10在前面拼0
            // Zero and negative parts all print "00", so an end time already passed shows
            // "00:00:00".
            if (h1 <= 0) {
                sb.append("00");
            } else {
                sb.append("0" + h1);
            }
        } else {
            sb.append("" + h1);
        }
        sb.append(":");
        int minutes = hours - h1 * 60 * 60;//去掉小时后剩余的秒数
        int m1 = minutes / 60;//转出分钟
        if (m1 < 10) {//小于10在前面拼0
            if (m1 <= 0) {
                sb.append("00");
            } else {
                sb.append("0" + m1);
            }
        } else {
            sb.append("" + m1);
        }
        sb.append(":");
        int seconds = minutes - m1 * 60;//转出剩余秒
        int s1 = seconds;
        if (s1 < 10) {//小于10在前面拼0
            if (s1 <= 0) {
                sb.append("00");
            } else {
                sb.append("0" + s1);
            }
        } else {
            sb.append("" + s1);
        }
        return sb.toString();
    }

    public static String formatRemainingTime(long endTimestamp) {
        // Here endTimestamp is in seconds and is turned into milliseconds before server time is
        // subtracted. Only the largest whole unit is shown: 2 h 30 min left gives "2小时". More than
        // 999 days, or no time left, gives "".
        long remainingTime = endTimestamp * 1000 - ServerClock.getInstance().getServerTime();
        remainingTime = remainingTime / 1000;//秒
        long min = remainingTime / 60; //取分钟
        long hour = min / 60; //取小时
        long day = hour / 24;
        if (day > 0) {
            if (day > 999) {
                return "";
            }
            return String.format("%d天", day);
        } else if (hour > 0) {
            return String.format("%d小时", hour);
        } else if (min > 0) {
            return String.format("%d分钟", min);
        } else if (remainingTime > 0) {
            return String.format("%d秒", remainingTime);
        }
        return "";
    }

    @SuppressLint("DefaultLocale")
    public static String formatRemainingTimeWithPrefix(String prefix, long endTimestamp) {
        // Same rules as formatRemainingTime, plus a prefix and "剩余". For example, prefix "A" with
        // 3 days left gives "A剩余3天". Over 999 days returns the prefix alone, or "暂无期限" when the
        // prefix is empty.
        long remainingTime = endTimestamp * 1000 - ServerClock.getInstance().getServerTime();
        remainingTime = remainingTime / 1000;//秒
        long min = remainingTime / 60; //取分钟
        long hour = min / 60; //取小时
        long day = hour / 24;
        if (day > 0) {
            if (day > 999){
                return TextUtils.isEmpty(prefix) ? "暂无期限" : prefix;
            }
            return prefix + String.format("剩余%d天", day);
        } else if (hour > 0) {
            return prefix + String.format("剩余%d小时", hour);
        } else if (min > 0) {
            return prefix + String.format("剩余%d分钟", min);
        } else if (remainingTime > 0) {
            return prefix + String.format("剩余%d秒", remainingTime);
        }
        return "";
    }

    /**
     * 格式化日期字符串
     * @param timestamp 毫秒时间戳字符串
     * @param dateFormat 日期格式，为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateString(String timestamp, String dateFormat) {
        // The literal text "null" is treated like a missing value.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }

        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // timestamp must be a plain millisecond number. Any other text makes parseLong throw
        // NumberFormatException.
        long millis = Long.parseLong(timestamp);

        return sdf.format(millis);
    }

    public static String formatHours(int seconds) {
        // Example: 5400 s gives 1.5 and "1.5". String.format uses the default locale here, so the
        // decimal separator follows the device locale.
        float f = seconds / 3600f;
        return String.format("%.1f", f);
    }

    public static String formatDuration(long duration) {
        long hour = duration / (1000 * 60 * 60);
        long min = (duration - hour * (1000 * 60 * 60)) / (1000 * 60);
        // Whole seconds rounded down to a minute boundary, in seconds. Subtracting that leaves the
        // seconds within the current minute. For example, 3,725,000 ms gives 3720 and second 5,
        // and with hour 1 and min 2 the result is "1:02:05".
        long second = duration / 1000 / 60 * 60;
        second = (duration - second * 1000) / 1000;
        StringBuffer sb = new StringBuffer();
        // Hours are not zero-padded and are left out when zero, so 65,000 ms gives "01:05".
        if (hour > 0) {
            sb.append(hour + ":");
        }
        if (min > 0 && min < 10) {
            sb.append("0" + min + ":");
        } else if (min >= 10) {
            sb.append(min + ":");
        } else {
            sb.append("00:");
        }
        if (second > 0 && second < 10) {
            sb.append("0" + second);
        } else if (second >= 10) {
            sb.append(second);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Trims chars <= ' ' and the full-width space U+3000. A string made only of such chars,
     * e.g. "   ", gives "". If nothing is trimmed, s itself is returned.
     */
    public static String trimWhitespace(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        int startIndex = 0;
        int endIndex = s.length() - 1;
        while (startIndex <= endIndex
                && (s.charAt(startIndex) <= ' ' || s.charAt(startIndex) == '　')) {
            startIndex++;
        }

        // The bound stops at startIndex, so an all-whitespace string, which has already pushed
        // startIndex past endIndex, skips this loop.
        while (startIndex < endIndex
                && (s.charAt(endIndex) <= ' ' || s.charAt(endIndex) == '　')) {
            endIndex--;
        }

        // Turns the inclusive last index into substring's exclusive end. For example, " ab " gives
        // start 1 and end 2, which becomes 3, so the result is "ab".
        endIndex = endIndex < s.length() ? endIndex + 1 : endIndex;
        return (startIndex > 0 || endIndex < s.length()) ? s.substring(
                startIndex, endIndex) : s;
    }

    public static String formatTime(int time) {
        return formatTimestamp(time);
    }

    /**
     * Gives the same result as toAbsoluteUrl. toImageUrl below does the same.
     */
    public static String getImageUrl(String textOrUrl) {
        return toAbsoluteUrl(textOrUrl);
    }

    public static String toImageUrl(String textOrUrl) {
        return toAbsoluteUrl(textOrUrl);
    }
}
