package utils;

/** Kept by ContainerActivity; it has no members yet. */
public final class AppUtils {
}
