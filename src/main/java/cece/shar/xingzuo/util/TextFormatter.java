package cece.shar.xingzuo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic on decimal text, for the percentage labels.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * a / b as decimal text, to 4 places (half up).
     */
    public static String divide(int a, int b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a * b as decimal text with scale places (half up).
     */
    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
