/*
 * Robolectric tests of the static Utils helpers behind money text, date filters and list or text
 * splitting. Each test only calls helpers and compares their results, so the tests share no state
 * and can run in any order.
 */
package io.dcloud.H5E9B6619.utils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The money, date and list rules the lists, filters and slips show. */
@RunWith(RobolectricTestRunner.class)
public class UtilsFormatTest {

    @Test
    public void moneyHasTheAskedDecimalsRoundedHalfUp() {
        assertEquals("12.50", Utils.fromateDoubleLone(12.5, 2));
        assertEquals("0.00", Utils.fromateDoubleLone(0, 2));
        // As a double, 1.005 is stored just below 1.005, so expecting 1.01 requires rounding as if
        // the value were exactly 1.005.
        assertEquals("1.01", Utils.fromateDoubleLone(1.005, 2));
        assertEquals("-3.46", Utils.fromateDoubleLone(-3.456, 2));
        assertEquals("100", Utils.fromateDoubleLone(99.5, 0));
        assertEquals(2.35, Utils.formatDouble(2.345, 2), 0);
        // 0.1 + 0.2 is 0.30000000000000004 as a double, and with a delta of 0 two decimals must
        // give exactly 0.3.
        assertEquals(0.3, Utils.formatDouble(0.1 + 0.2, 2), 0);
    }

    @Test
    public void dateFilterRules() throws Exception {
        assertEquals(1, Utils.compare_date("2024-03-02", "2024-03-01"));
        assertEquals(-1, Utils.compare_date("2024-02-28", "2024-03-01"));
        assertEquals(0, Utils.compare_date("2024-03-01", "2024-03-01"));

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 2024 is a leap year: from 1 February to 1 March is 29 days, plus 1 to reach 2 March, so
        // 30.
        assertEquals(30, Utils.daysBetween(df.parse("2024-02-01"), df.parse("2024-03-02")));
        assertEquals(29, Utils.getMonthLastDay(2024, 2));
        assertEquals(28, Utils.getMonthLastDay(2023, 2));
        assertEquals(31, Utils.getMonthLastDay(2024, 12));

        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 15, 10, 0, 0);
        // A negative count goes back in time: 15 days back from 15 March reach 29 February, and 15
        // more reach 14 February.
        assertEquals("2024-02-14", Utils.formatDateShort(Utils.beforDateNum(c.getTimeInMillis(), -30)));
        // The current time changes between runs, so only the lengths are checked; 10 and 19 match
        // yyyy-MM-dd and yyyy-MM-dd HH:mm:ss.
        assertEquals(10, Utils.getTimeShort().length());
        assertEquals(19, Utils.getTime().length());
    }

    @Test
    public void listsAndTextsAreCutInOrder() {
        List<List<Integer>> parts = Utils.partList(Arrays.asList(1, 2, 3, 4, 5), 2);
        // The last chunk holds the remainder: 5 items in twos give chunks of 2, 2 and 1.
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Collections.singletonList(5)), parts);
        assertEquals(Arrays.asList("abc", "de"), Utils.getListStr("abcde", 3));
        assertEquals("a.png", Utils.getImgName("a.png,b.png"));
        // Only the first name of a comma-separated list is kept, and null gives an empty string.
        assertEquals("", Utils.getImgName(null));
    }
}
