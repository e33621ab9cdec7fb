/*
 * Looks up the banner area's four views by id once through bind and keeps them in final fields.
 * The private constructor leaves bind as the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fennonix.qr.scanner.R;
import com.romainpiel.shimmer.ShimmerTextView;

/** The views of ad_layout, the banner area shared by the home, create, history and generate screens. */
public final class AdLayoutBinding {
    public final FrameLayout adContainer;
    public final LinearLayout adViewFacebook;
    public final FrameLayout nativeTemplateView;
    public final ShimmerTextView shimmerTextView;

    /**
     * findViewById returns null for an id it cannot find under root, so each field depends on root
     * being an inflated ad_layout.
     */
    private AdLayoutBinding(View root) {
        adContainer = root.findViewById(R.id.adContainer);
        adViewFacebook = root.findViewById(R.id.adViewFacebook);
        nativeTemplateView = root.findViewById(R.id.nativeTemplateView);
        shimmerTextView = root.findViewById(R.id.shimmerTextView);
    }

    public static AdLayoutBinding bind(View root) {
        return new AdLayoutBinding(root);
    }
}
