package app.util2;

/**
 * Quotes a string as a Java string literal; '<' is escaped as well.
 */
public abstract class JavaStringEscaper {

    static {
        char[] escapes = new char[93];

        int i;
        for(i = 0; i < 32; ++i) {
            escapes[i] = 1;
        }

        escapes[92] = 92;
        escapes[39] = 39;
        escapes[34] = 34;
        escapes[60] = 108;
        escapes[62] = 103;
        escapes[38] = 97;
        escapes[8] = 98;
        escapes[9] = 116;
        escapes[10] = 110;
        escapes[12] = 102;
        escapes[13] = 114;
    }

    public static String escape(String str) {
        if (str == null) {
            // Null yields the unquoted word null rather than a quoted string.
            return "null";
        }

        int len = str.length();
        // The capacity of len + 4 fits both quotes; escapes that need more simply make the builder
        // grow.
        StringBuilder buf = new StringBuilder(len + 4);
        buf.append('"');

        char ch;

        for (int i = 0; i < len; ++i) {
            ch = str.charAt(i);
            if (ch == '"') {
                buf.append("\\\"");
            } else if (ch == '\\') {
                buf.append("\\\\");
            } else if (ch == '<') {
                buf.append("\\u003C");
            } else if (ch >= 32) {
                buf.append(ch);
            } else if (ch == '\n') {
                buf.append("\\n");
            } else if (ch == '\r') {
                buf.append("\\r");
            } else if (ch == '\f') {
                buf.append("\\f");
            } else if (ch == '\b') {
                buf.append("\\b");
            } else if (ch == '\t') {
                buf.append("\\t");
            } else {
                buf.append("\\u00");
                buf.append(hexDigit(ch / 16));
                buf.append(hexDigit(ch & 15));
            }
        }

        buf.append('"');
        return buf.toString();
    }

    /**
     * Expects n from 0 to 15: values below 10 map to '0' + n, and others map to 'A' + n - 10, so
     * 11 gives 'B'.
     */
    public static char hexDigit(int n) {
        return (char)(n < 10 ? '0' + n : 'A' + n - 10);
    }
}
