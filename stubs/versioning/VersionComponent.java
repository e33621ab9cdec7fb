// Stand-in for Firebase's library version component (not served): the extractor of a version.
package versioning;

import android.content.Context;

public final class VersionComponent {

    public interface Extractor {
        String extract(Context context);
    }
}
