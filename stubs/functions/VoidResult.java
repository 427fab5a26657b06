// The shrunk name of Kotlin's Unit as decompiled Java returns it: hands on to kotlin.Unit.INSTANCE.
package functions;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
