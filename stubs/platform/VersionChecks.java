// Stand-in for Firebase's platform version checks (not served): recent means Android 8 (API 26)
// or later, where background service starts are limited.
package platform;

import android.os.Build;

public final class VersionChecks {

    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
