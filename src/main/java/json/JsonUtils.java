/*
 * Holds shared escaper instances, plus small tests for JSON literal words, structural characters
 * and control-range characters.
 */
package json;

import escape.EscapeStrategy;

import app.payment.parsing.PaymentDataParser;

public abstract class JsonUtils {

    public static final PaymentDataParser keyEscaperFactory = new PaymentDataParser(23);

    public static final EscapeStrategy valueEscaperFactory = new EscapeStrategy(24);

    public static final EscapeStrategy stringEscaperFactory = new EscapeStrategy(23);

    /**
     * Anything shorter than 3 characters is rejected, and the first character picks the one
     * literal to compare, so "nul" and "True" both return false.
     */
    public static boolean isLiteral(String str) {
        if (str.length() < 3) {
            return false;
        }
        char cCharAt = str.charAt(0);
        if (cCharAt == 'n') {
            return str.equals("null");
        }
        if (cCharAt == 't') {
            return str.equals("true");
        }
        if (cCharAt == 'f') {
            return str.equals("false");
        }
        return cCharAt == 'N' && str.equals("NaN");
    }

    public static boolean isSpecialChar(char c) {
        return c == '{' || c == '[' || c == ',' || c == '}' || c == ']' || c == ':' || c == '\'' || c == '\"';
    }

    public static boolean isUnicodeControl(char c) {
        // Covers U+0000 to U+001F, U+007F to U+009F and U+2000 to U+20FF.
        return (c >= 0 && c <= 31) || (c >= 127 && c <= 159) || (c >= 8192 && c <= 8447);
    }
}
