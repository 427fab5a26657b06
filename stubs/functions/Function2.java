// The shrunk name of Kotlin's two-argument function type in decompiled Java (composable lambdas take
// the composer and the changed flags): Kotlin's Function2 itself.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
