// Stands in for a Mobile Ads SDK internal signal message (renamed b4_2): d() gives its bytes. It
// also serves as the SDK's error-log record: w() gives a builder (hB) and x..D set its fields.
package com.google.android.gms.internal.ads;

public final class b4_2 {
    public byte[] bytes = new byte[0];

    public byte[] d() {
        return bytes;
    }

    public String packageName;
    public long timeMs;
    public int version;
    public String stackTrace;
    public String exceptionName;
    public String extra;
    public String message;

    public static hB w() {
        return new hB(new b4_2());
    }

    public static void x(b4_2 record, String packageName) {
        record.packageName = packageName;
    }

    public static void B(b4_2 record, long timeMs) {
        record.timeMs = timeMs;
    }

    public static void D(b4_2 record, int version) {
        record.version = version;
    }

    public static void C(b4_2 record, String stackTrace) {
        record.stackTrace = stackTrace;
    }

    public static void A(b4_2 record, String exceptionName) {
        record.exceptionName = exceptionName;
    }

    public static void y(b4_2 record, String extra) {
        record.extra = extra;
    }

    public static void z(b4_2 record, String message) {
        record.message = message;
    }
}
