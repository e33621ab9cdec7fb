package app.firebase;

import android.content.Context;

import app.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/** The app's Firebase entry point: the app's start initialises it, and it holds the components. */
public final class FirebaseApp {
    private static volatile FirebaseApp instance;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        componentRuntime.components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    /** Called once by the app's start (ScannerApplication). */
    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = instance;
        if (app == null) throw new IllegalStateException("FirebaseApp is not initialized in this process");
        return app;
    }

    /** Nothing deletes the app here, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }

    /** The components registered when the app was initialised, one per type. */
    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
