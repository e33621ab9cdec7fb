// Placeholder, in branch splash only, for another issue's AdLayoutListener: that branch's file replaces it.
package app.adapters;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.romainpiel.shimmer.ShimmerTextView;

public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public AdLayoutListener(Context context, FrameLayout container, ShimmerTextView label) {
    }

    @Override
    public void onGlobalLayout() {
    }
}
