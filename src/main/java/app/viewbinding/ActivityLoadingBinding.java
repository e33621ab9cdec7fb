package app.viewbinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The splash screen's views (layout activity_splash): the next button and the progress bar.
 */
public final class ActivityLoadingBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ProgressBar progressBar;

    public ActivityLoadingBinding(ConstraintLayout root, MaterialButton button, ProgressBar progressBar) {
        this.root = root;
        this.button = button;
        this.progressBar = progressBar;
    }
}
