/*
 * Forwards to kotlin.jvm.internal.Intrinsics so Java code makes Kotlin's null and equality checks.
 * The check methods throw when the value is null and otherwise return. areEqual treats two nulls
 * as equal.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks the converted code makes, as Kotlin makes them.
 */
public final class RuntimeChecks {

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, but is declared void, so a caller still needs its own return or throw after
     * it for the compiler.
     */
    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
