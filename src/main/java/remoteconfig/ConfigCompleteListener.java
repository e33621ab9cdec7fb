package remoteconfig;

import android.view.View;

import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.google.android.gms.internal.ads.on0;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.romainpiel.shimmer.Shimmer;

import databinding.AdLayoutBinding;

/**
 * ContainerActivity's remote-config fetch result: after a successful fetch the banner shows, with
 * its shimmering label, when the bannerId flag is on and on0.j allows banners.
 */
public final class ConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final ContainerActivity activity;

    public ConfigCompleteListener(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful() && activity.remoteConfig.getFlag("bannerId") && on0.j(activity)) {
            AdLayoutBinding ad = activity.binding.adLayout;
            ad.shimmerTextView.setVisibility(View.VISIBLE);
            new Shimmer().start(ad.shimmerTextView);
            activity.showBannerAd(ad.nativeTemplateView, ad.shimmerTextView);
        }
    }
}
