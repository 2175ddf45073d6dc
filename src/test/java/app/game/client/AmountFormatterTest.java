/*
 * Checks AmountFormatter's output for grouped amounts, compact amounts and dates, with one
 * formatter instance per test.
 */
package app.game.client;

import org.junit.jupiter.api.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AmountFormatterTest {
    private final AmountFormatter formatter = new AmountFormatter();

    @Test
    void formatGroupsThousandsWithDots() {
        assertEquals("0", formatter.format(0));
        assertEquals("999", formatter.format(999));
        assertEquals("1.234.567", formatter.format(1234567));
        assertEquals("-5.000", formatter.format(-5000));
    }

    @Test
    void formatCompactShortensThousandsAndMillions() {
        assertEquals("20", formatter.formatCompact(20));
        assertEquals("5K", formatter.formatCompact(5000));
        assertEquals("100K", formatter.formatCompact(100000));
        // Compact millions keep one decimal with a comma, while format groups thousands with dots.
        assertEquals("1,5M", formatter.formatCompact(1500000));
    }

    @Test
    void formatDateUsesThePattern() {
        // Calendar months count from zero, so MARCH prints as 03; the calendar uses the default
        // time zone, and formatDate is expected to use the same one.
        Calendar date = new GregorianCalendar(2026, Calendar.MARCH, 7, 9, 5, 30);
        assertEquals("07/03/2026 09:05:30", formatter.formatDate(date.getTime()));
        assertEquals("07-03-2026 09:05", formatter.formatDate(date.getTime(), "dd-MM-yyyy HH:mm"));
    }
}
