package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import aa.h_2;
import app.viewbinding.ActivityLoadingBinding;
import com.google.android.material.button.MaterialButton;
import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.LoadingActivity;
import com.fennonix.qr.scanner.activities.PremiumActivity;

/**
 * Callbacks for LoadingActivity. d moves on to the next screen, and g hides the loading controls.
 */
public final class LoadingFragment extends androidx.fragment.app.s_2 {

    public final LoadingActivity activity;

    @Override
    public void d() {
        int placeholder = LoadingActivity.placeholder;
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
     * Hides both the button and the progress bar. If the activity's binding is null, this throws
     * before either is hidden.
     */
    @Override
    public void g(c3.a_2 loadState) {
        ActivityLoadingBinding binding = activity.binding;
        if (binding == null) {
            h_2.g("binding");
            throw null;
        }

        ((MaterialButton) binding.button).setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            h_2.g("binding");
            throw null;
        }

        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
    }

    public LoadingFragment(LoadingActivity activity) {
        this.activity = activity;
    }

}
