/*
 * The handler and the LoadingFragment it creates in i both hold the same LoadingActivity. As a
 * result, the button and progress-bar changes in e and the fragment's later use of binding and
 * isPremium all act on that one activity.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.ActivityLoadingBinding;
import com.google.android.material.button.MaterialButton;
import com.fennonix.qr.scanner.activities.LoadingActivity;

/**
 * e shows the next button. i attaches a LoadingFragment callback to the received object, then
 * passes it the activity.
 */
public final class LoadingStateHandler extends e3.a_2.a_3 {

    public final LoadingActivity activity;

    @Override
    public void e(c3.i_2 p) {
        // binding must be set before e runs; otherwise this throws and neither view changes.
        ActivityLoadingBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButton) binding.button).setVisibility(View.VISIBLE);

        // Read again so the progress bar change uses the activity's current binding.
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void i(Object p) {
        // p must be an e3.a_2, or this throws ClassCastException.
        e3.a_2 ad = (e3.a_2) p;
        LoadingFragment container = new LoadingFragment(activity);
        // c receives the LoadingFragment before d receives the activity, so the fragment is
        // already attached when d runs.
        ad.c(container);
        ad.d(activity);
    }

    public LoadingStateHandler(LoadingActivity activity) {
        this.activity = activity;
    }

}
