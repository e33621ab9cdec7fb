/*
 * Forwards to kotlin.jvm.internal.Intrinsics, so Java code fails with the same exceptions Kotlin
 * raises for a null parameter or an unset lateinit property.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks as Kotlin makes them.
 */
public final class NullChecks {

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
