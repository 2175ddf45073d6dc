/*
 * Builds two DecimalFormats once, with a dot for grouping and a comma for decimals: grouped for
 * full amounts and decimal for the compact form with at most one decimal.
 */
package app.game.client;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Vietnamese number and date texts: thousands are grouped with dots and decimals take a comma.
 */
public class AmountFormatter {
    private final DecimalFormat grouped;
    private final DecimalFormat decimal;

    public AmountFormatter() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        grouped = new DecimalFormat("#,##0", symbols);
        decimal = new DecimalFormat("0.#", symbols);
    }

    /**
     * Called for several labels every frame, so the formats are made once.
     */
    public String format(long amount) {
        // 1234567 becomes "1.234.567"; a negative amount keeps its leading minus.
        return grouped.format(amount);
    }

    /**
     * Short form for chip labels: 5000 is "5K", 1500000 is "1,5M"; amounts under 1000 stay as
     * they are.
     */
    public String formatCompact(long amount) {
        // The checks test the absolute value from the largest unit down, so negative amounts get
        // the same suffixes: 2340 gives "2,3K" and -5000 gives "-5K".
        if (Math.abs(amount) >= 1000000) {
            return decimal.format(amount / 1000000.0) + "M";
        }
        if (Math.abs(amount) >= 1000) {
            return decimal.format(amount / 1000.0) + "K";
        }
        return String.valueOf(amount);
    }

    public String formatDate(Date date) {
        return formatDate(date, "dd/MM/yyyy HH:mm:ss");
    }

    public String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made on every call and uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }
}
