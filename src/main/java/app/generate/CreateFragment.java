/*
 * Builds the code-generator menu screen. onCreateView inflates create_static, requires its ad,
 * fb_ad_rl and recyclerView views, and fills the list through GeneratorMenuAdapter from the
 * titleArray strings and iconResIds. When on0.j returns true for the context, it also animates a
 * shimmer placeholder and loads a Facebook banner whose BannerAdListener hides that placeholder on
 * success. Taps come back through onNavigationItemClick, which opens CodeGenerateActivity with the
 * tapped position.
 */
package app.generate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.internal.ads.on0;
import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.CodeGenerateActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import app.adapters.GeneratorMenuAdapter;
import databinding.AdLayoutBinding;
import databinding.CreateStaticBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CreateFragment extends Fragment implements GeneratorMenuAdapter.OnMenuItemClickListener {

    /**
     * Filled from the titleArray string-array resource in onCreateView and passed with iconResIds
     * to the adapter; it stays null until then.
     */
    public String[] titleArray;
    /**
     * Created only on the banner path of onCreateView, so it stays null whenever on0.j returns
     * false.
     */
    public AdView adView;
    /**
     * Ten drawable ids handed to the menu adapter alongside titleArray; ic_generate_any_text
     * appears at both index 0 and index 4.
     */
    public final int[] iconResIds = new int[]{
            R.drawable.ic_generate_any_text, R.drawable.ic_phone_nbr, R.drawable.ic_gmail, R.drawable.ic_sms,
            R.drawable.ic_generate_any_text, R.drawable.ic_website, R.drawable.ic_location,
            R.drawable.ic_contact, R.drawable.ic_generate_code, R.drawable.ic_generate_app
    };

    /**
     * Assigned only after the ad, fb_ad_rl and recyclerView lookups all succeed; every later read
     * throws while it is still null.
     */
    public CreateStaticBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        // Inflated with no parent and without attaching, because the returned root is attached to
        // the container by the fragment machinery.
        View view = layoutInflater.inflate(R.layout.create_static, null, false);
        // missingId records the lookup that failed so that the exception below names it: it stays
        // R.id.ad if the ad view is absent, and is switched to fb_ad_rl or recyclerView when one
        // of those is absent.
        int missingId = R.id.ad;
        View adRoot = m_2.a(R.id.ad, view);
        if (adRoot != null) {
            AdLayoutBinding adBinding = AdLayoutBinding.bind(adRoot);
            // fb_ad_rl only has to exist; it is not kept in the binding.
            if ((RelativeLayout) m_2.a(R.id.fb_ad_rl, view) != null) {
                RecyclerView recyclerView = (RecyclerView) m_2.a(R.id.recyclerView, view);
                if (recyclerView != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    this.binding = new CreateStaticBinding(layout, adBinding, recyclerView);

                    Context context = requireContext();
                    context.getSharedPreferences(context.getPackageName() + "_preferences", 0);

                    String[] stringArray = getResources().getStringArray(R.array.titleArray);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.titleArray)");
                    this.titleArray = stringArray;

                    String[] titles = this.titleArray;
                    if (titles == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleArray");
                        throw null;
                    }
                    // Passing this registers the fragment as the click listener, so taps reach
                    // onNavigationItemClick.
                    GeneratorMenuAdapter menuAdapter = new GeneratorMenuAdapter(requireActivity(), 1, this.iconResIds, titles, this);
                    CreateStaticBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recyclerView.setAdapter(menuAdapter);

                    // This whole block runs only when on0.j returns true for the context;
                    // otherwise no AdView is created and no shimmer is started here.
                    if (on0.j(requireContext())) {
                        CreateStaticBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The shimmer text stays visible and animating until BannerAdListener
                        // hides it on a successful load; on error the listener shows it again.
                        binding2.ad.shimmerTextView.setVisibility(View.VISIBLE);

                        Shimmer shimmer = new Shimmer();
                        CreateStaticBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        shimmer.start(binding3.ad.shimmerTextView);

                        CreateStaticBinding binding4 = this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewGroup viewGroup = binding4.ad.adViewFacebook;
                        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.ad.adViewFacebook");

                        CreateStaticBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ShimmerTextView shimmerTextView = binding5.ad.shimmerTextView;
                        Intrinsics.checkNotNullExpressionValue(shimmerTextView, "binding.ad.shimmerTextView");
                        BannerAdListener bannerAdListener = new BannerAdListener(shimmerTextView);

                        // The placement id comes from the facebook_banner string resource, and the
                        // view is added to the adViewFacebook container before the load starts.
                        AdView adView = new AdView(requireContext(), getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
                        this.adView = adView;
                        viewGroup.addView(adView);

                        AdView adView2 = this.adView;
                        Intrinsics.checkNotNull(adView2);
                        AdView adView3 = this.adView;
                        Intrinsics.checkNotNull(adView3);
                        // The load config is built from the same AdView with the listener
                        // attached, so the load outcome is reported to BannerAdListener.
                        adView2.loadAd(adView3.buildLoadAdConfig().withAdListener(bannerAdListener).build());
                    }

                    CreateStaticBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root = binding6.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
                missingId = R.id.recyclerView;
            } else {
                missingId = R.id.fb_ad_rl;
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId, for example the recyclerView id when only the list is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onNavigationItemClick(int position) {
        // The menu position becomes the FRAGMENT_CODE extra; FLAG_ACTIVITY_SINGLE_TOP reuses
        // CodeGenerateActivity instead of stacking a new copy when it is already on top.
        Intent intent = new Intent(requireContext(), CodeGenerateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FRAGMENT_CODE", position);
        startActivity(intent);
    }
}
