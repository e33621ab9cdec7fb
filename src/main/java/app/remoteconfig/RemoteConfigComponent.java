package app.remoteconfig;

import android.content.Context;

/** The remote config component FirebaseApp registers: it holds the app's one remote config. */
public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        defaultConfig = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
