package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.ActivityLoadingBinding;
import com.google.android.material.button.MaterialButton;
import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.LoadingActivity;
import com.fennonix.qr.scanner.activities.PremiumActivity;

/**
 * Callbacks for LoadingActivity. d moves on to the next screen, and g shows the next button.
 */
public final class LoadingFragment extends androidx.fragment.app.s_2 {

    public final LoadingActivity activity;

    @Override
    public void d() {
        LoadingActivity loadingActivity = activity;

        Intent i;
        // Premium users go straight to ContainerActivity. Everyone else is sent to PremiumActivity
        // first.
        if (loadingActivity.isPremium) {
            i = new Intent(loadingActivity, ContainerActivity.class);
        } else {
            i = new Intent(loadingActivity, PremiumActivity.class);
        }
        loadingActivity.startActivity(i);
    }

    /**
     * Shows the button and hides the progress bar. If the activity's binding is null, this throws
     * before either is changed.
     */
    @Override
    public void g(c3.a_2 loadState) {
        ActivityLoadingBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialButton) binding.button).setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
    }

    public LoadingFragment(LoadingActivity activity) {
        this.activity = activity;
    }

}
