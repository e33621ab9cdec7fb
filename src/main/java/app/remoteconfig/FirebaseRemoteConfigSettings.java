/*
 * Carries the minimum fetch interval that fetchAndActivate checks, copied from a Builder whose
 * default is 12 × 60 × 60 = 43,200 seconds.
 */
package app.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        /** Firebase's default: 12 hours. */
        public long minimumFetchIntervalInSeconds = 12 * 60 * 60;
    }
}
