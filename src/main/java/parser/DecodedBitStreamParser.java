package parser;

/**
 * Turns MaxiCode codewords into text with the code sets A to E of ISO/IEC 16023.
 */
public final class DecodedBitStreamParser {
    // Placeholders for the code set positions that stand for no character
    private static final char ECI = '\uE000';
    private static final char NS = '\uE001';
    private static final char PAD = '\uE002';
    private static final char LATCH_A = '\uE003';
    private static final char LATCH_B = '\uE004';
    private static final char SHIFT_A = '\uE005';
    private static final char SHIFT_B = '\uE006';
    private static final char SHIFT_C = '\uE007';
    private static final char SHIFT_D = '\uE008';
    private static final char SHIFT_E = '\uE009';
    private static final char TWO_SHIFT_A = '\uE00A';
    private static final char THREE_SHIFT_A = '\uE00B';
    private static final char LOCK_C = '\uE00C';
    private static final char LOCK_D = '\uE00D';
    private static final char LOCK_E = '\uE00E';

    // Code sets A to E, indexed by codeword value
    public static final String[] SETS = {
            "\rABCDEFGHIJKLMNOPQRSTUVWXYZ\uE000\u001C\u001D\u001E\uE001 \uE002\"#$%&'()*+,-./0123456789:\uE006\uE007\uE008\uE009\uE004",
            "`abcdefghijklmnopqrstuvwxyz\uE000\u001C\u001D\u001E\uE001{\uE002}~\u007F;<=>?[\\]^_ ,./:@!|\uE002\uE00A\uE00B\uE002\uE005\uE007\uE008\uE009\uE003",
            "\u00C0\u00C1\u00C2\u00C3\u00C4\u00C5\u00C6\u00C7\u00C8\u00C9\u00CA\u00CB\u00CC\u00CD\u00CE\u00CF\u00D0\u00D1\u00D2\u00D3\u00D4\u00D5\u00D6\u00D7\u00D8\u00D9\u00DA\uE000\u001C\u001D\u001E\uE001\u00DB\u00DC\u00DD\u00DE\u00DF\u00AA\u00AC\u00B1\u00B2\u00B3\u00B5\u00B9\u00BA\u00BC\u00BD\u00BE\u0080\u0081\u0082\u0083\u0084\u0085\u0086\u0087\u0088\u0089\uE003 \uE00C\uE008\uE009\uE004",
            "\u00E0\u00E1\u00E2\u00E3\u00E4\u00E5\u00E6\u00E7\u00E8\u00E9\u00EA\u00EB\u00EC\u00ED\u00EE\u00EF\u00F0\u00F1\u00F2\u00F3\u00F4\u00F5\u00F6\u00F7\u00F8\u00F9\u00FA\uE000\u001C\u001D\u001E\uE001\u00FB\u00FC\u00FD\u00FE\u00FF\u00A1\u00A8\u00AB\u00AF\u00B0\u00B4\u00B7\u00B8\u00BB\u00BF\u008A\u008B\u008C\u008D\u008E\u008F\u0090\u0091\u0092\u0093\u0094\uE003 \uE007\uE00D\uE009\uE004",
            "\u0000\u0001\u0002\u0003\u0004\u0005\u0006\u0007\u0008\u0009\n\u000B\u000C\r\u000E\u000F\u0010\u0011\u0012\u0013\u0014\u0015\u0016\u0017\u0018\u0019\u001A\uE000\uE002\uE002\u001B\uE001\u001C\u001D\u001E\u001F\u009F\u00A0\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7\u00A9\u00AD\u00AE\u00B6\u0095\u0096\u0097\u0098\u0099\u009A\u009B\u009C\u009D\u009E\uE003 \uE007\uE008\uE00E\uE004"
    };

    // Reads the bits numbered in x, most significant first; bit n is bit 5 - (n - 1) % 6 of
    // bytes[(n - 1) / 6], so bit 1 is the highest bit of bytes[0].
    public static int getInt(byte[] bytes, byte[] x) {
        int value = 0;
        for (byte n : x) {
            value = (value << 1) | ((bytes[(n - 1) / 6] >> (5 - (n - 1) % 6)) & 1);
        }
        return value;
    }

    public static String getMessage(byte[] bytes, int start, int len) {
        StringBuilder result = new StringBuilder(len);
        int end = start + len;
        int set = 0;
        int lockedSet = 0;
        // Codewords still to read in a shifted set before lockedSet applies again
        int shift = 0;
        for (int i = start; i < end; i++) {
            char c = SETS[set].charAt(bytes[i]);
            if (shift > 0 && --shift == 0) {
                set = lockedSet;
            }
            switch (c) {
                case SHIFT_A:
                case SHIFT_B:
                case SHIFT_C:
                case SHIFT_D:
                case SHIFT_E:
                    set = c - SHIFT_A;
                    shift = 1;
                    break;
                case TWO_SHIFT_A:
                    set = 0;
                    shift = 2;
                    break;
                case THREE_SHIFT_A:
                    set = 0;
                    shift = 3;
                    break;
                case LATCH_A:
                case LATCH_B:
                    set = lockedSet = c - LATCH_A;
                    shift = 0;
                    break;
                case LOCK_C:
                case LOCK_D:
                case LOCK_E:
                    set = lockedSet = c - LOCK_C + 2;
                    shift = 0;
                    break;
                case NS:
                    // The next five codewords hold a 30-bit number written as nine digits
                    int number = 0;
                    for (int k = 0; k < 5 && i + 1 < end; k++) {
                        number = (number << 6) | bytes[++i];
                    }
                    String digits = "00000000" + number;
                    result.append(digits.substring(digits.length() - 9));
                    break;
                case PAD:
                case ECI:
                    break;
                default:
                    result.append(c);
            }
        }
        return result.toString();
    }
}
