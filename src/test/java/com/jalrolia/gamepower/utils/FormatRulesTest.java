/*
 * Pins the output of the amount, discount, relative-date and countdown formatters with fixed
 * inputs. Amounts are given in fen. Countdowns and remaining times are measured against
 * ServerClock, which the last test sets to a fixed time so the results do not depend on the wall
 * clock.
 */
package com.jalrolia.gamepower.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price, discount and date rules the deal and feed screens show. */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    @Test
    public void pricesInFenShowYuanWithTwoDecimalsOnlyWhenNeeded() {
        // Two decimals are shown only when fen remain: 1050 gives "10.50", 1000 gives "10" and 5
        // gives "0.05".
        assertEquals("10.50", FormatUtils.formatAmount(1050));
        assertEquals("10", FormatUtils.formatAmount(1000));
        assertEquals("0.05", FormatUtils.formatAmount(5));
        assertEquals("¥19.99", FormatUtils.formatPrefixedAmount("¥", 1999));
        // Whole yuan only: 199 fen gives "¥1".
        assertEquals("¥1", FormatUtils.formatPrefixedInt("¥", 199));
    }

    @Test
    public void discountLabelNamesTheMembershipAndTheCut() {
        // A 100 percent cut gives the free label whatever the price.
        assertEquals("免费", GameFormatUtils.formatDiscountLabel(100, 2, "¥", 0));
        // 1999 fen shows as "¥19", in whole yuan, followed by platform 2's membership label and
        // the 80 percent cut.
        assertEquals("¥19 (PSN会员-80%)", GameFormatUtils.formatDiscountLabel(80, 2, "¥", 1999));
        // 50 fen stays "¥0.5", so amounts below one yuan keep their decimal. Platform 4 gets its
        // own label.
        assertEquals("¥0.5 (金会员-50%)", GameFormatUtils.formatDiscountLabel(50, 4, "¥", 50));
        // Platform 1 shows the cut with no membership label.
        assertEquals("¥30 (-10%)", GameFormatUtils.formatDiscountLabel(10, 1, "¥", 3000));
    }

    @Test
    public void datesAreRelativeThisYearAndFullOtherwise() {
        Date tenMinutesAgo = new Date(System.currentTimeMillis() - 10 * 60 * 1000);
        // Ten minutes in the past gives the minutes-ago form.
        assertEquals("10分钟前", FormatUtils.formatRelativeDate(tenMinutesAgo));
        Calendar old = Calendar.getInstance();
        old.set(2019, Calendar.MARCH, 4, 5, 6, 7);
        // A date in an earlier year prints in full, down to minutes, with seconds dropped.
        assertEquals("2019-03-04 05:06", FormatUtils.formatRelativeDate(old.getTime()));
    }

    @Test
    public void countdownAndRemainingTimeFollowTheServerClock() {
        // setServerTime returns the time the formatters then treat as now.
        long now = ServerClock.getInstance().setServerTime(1_700_000_000_000L);
        // 90,061,000 ms is 86,400 s plus 3,661 s, which gives 1 day and 01:01:01.
        assertEquals("1天01:01:01", FormatUtils.formatCountdown(now + 90_061_000L));
        // A target already past clamps to zeros.
        assertEquals("00:00:00", FormatUtils.formatCountdown(now - 5_000L));
        // Takes seconds: 7,205 s ahead is 2 hours and 5 s, and the 5 s are dropped.
        assertEquals("剩余2小时", FormatUtils.formatRemainingTimeWithPrefix("", now / 1000 + 2 * 3600 + 5));
        // A time already past gives an empty string.
        assertEquals("", FormatUtils.formatRemainingTime(now / 1000 - 1));
    }
}
