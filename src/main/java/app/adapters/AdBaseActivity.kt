/*
 * Loads ad-related Remote Config defaults and shows banner ads for activities that extend this
 * base class. initRemoteConfig must run before anything reads remoteConfig. It applies fetch
 * settings, parses key/value pairs from an XML resource and stores them as the defaults cache.
 * showBannerAd places an AdMob view and hands layout handling to a listener. loadNativeBannerAd
 * requests a native banner, and inflateAd fills the shared layout once the current ad loads;
 * onDestroy releases whichever ads were created.
 */
package app.adapters

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.ads.preload.PrimaryAdsViewModel
import app.ads.preload.SecondaryAdsViewModel
import app.concurrent.DirectExecutor
import app.firebase.FirebaseApp
import app.listeners.BillingActivity
import app.remoteconfig.FirebaseRemoteConfig
import app.remoteconfig.FirebaseRemoteConfigSettings
import app.remoteconfig.RemoteConfigComponent
import app.remoteconfig.SettingsCallable
import app.remoteconfig.realtime.ConfigContainer
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Tasks
import com.fennonix.qr.scanner.R
import com.romainpiel.shimmer.ShimmerTextView
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class AdBaseActivity : BillingActivity() {

    /**
     * Holds the most recently requested native banner. onAdLoaded compares against it by identity,
     * and onDestroy destroys it.
     */
    private var nativeBannerAd: NativeBannerAd? = null
    /**
     * Reassigned by every inflateAd call, so it always points to the last inflated ad view.
     */
    private lateinit var nativeAdViewLayout: LinearLayout
    private var interstitialShownAlready = false
    private var nativeAdRequestedYet = false

    /**
     * Both view models are created lazily on first access and scoped to this activity. The public
     * getters below expose the same instances.
     */
    private val primaryAdsViewModel: PrimaryAdsViewModel by viewModels()
    private val secondaryAdsViewModel: SecondaryAdsViewModel by viewModels()
    /**
     * Assigned only in showBannerAd, so onDestroy checks isInitialized before destroying it.
     */
    private lateinit var adMobBannerAdView: AdView
    private var adsEnabled = false

    /**
     * Set by initRemoteConfig; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Applies fetch settings, builds a defaults map from XML, wraps it in a ConfigContainer and
     * stores it in the defaults cache. Parse errors are logged, not thrown.
     */
    fun initRemoteConfig(){
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.checkNotDeleted()
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent::class.java).getDefault()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // A fetch is allowed at most once per 60 seconds.
        settingsBuilder.minimumFetchIntervalInSeconds = 60L
        val configSettings = FirebaseRemoteConfigSettings(settingsBuilder)
        // The returned task is not awaited, so the settings are applied asynchronously on
        // remoteConfig's executor while parsing continues here.
        Tasks.call(remoteConfig.executor, SettingsCallable(remoteConfig, configSettings))

        // set in-app defaults from the XML resource
        val context = remoteConfig.context
        // Duplicate keys in the XML overwrite earlier ones, because this is a plain HashMap.
        val remoteConfigDefaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml: XmlResourceParser = resources.getXml(R.xml.ad_config)
                // Works as a small state machine: START_TAG records the tag name, TEXT under key
                // or value fills that slot, and the END_TAG of entry commits the pair. For
                // example, entry containing key a and value b yields a=b.
                var eventType = xml.eventType
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry missing either part is logged and dropped. Both slots are
                            // then cleared, so half of one entry cannot combine with the next.
                            if (key != null && value != null) {
                                remoteConfigDefaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag on every end tag makes whitespace text between elements
                        // fall through the TEXT branch unassigned.
                        currentTag = null
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        when (currentTag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
                xml.close()
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        val defaultsContainer: ConfigContainer
        try {
            // The map becomes the config JSON, marked with the defaults fetch time, an empty JSON
            // array, an empty JSON object and 0L.
            defaultsContainer = ConfigContainer(
                JSONObject(remoteConfigDefaults),
                ConfigContainer.DEFAULTS_FETCH_TIME,
                JSONArray(),
                JSONObject(),
                0L
            )
        } catch (e: JSONException) {
            // If the JSON cannot be built, the method returns and no defaults are stored.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
            return
        }
        // The continuation runs on DirectExecutor, meaning on whichever thread completes the put.
        remoteConfig.defaultConfigsCache.put(defaultsContainer)
            .onSuccessTask(DirectExecutor.INSTANCE) { Tasks.forResult<Void>(null) }
    }

    private var bannerVisible = false

    fun getSecondaryViewModel(): SecondaryAdsViewModel {
        return secondaryAdsViewModel
    }

    fun getPrimaryViewModel(): PrimaryAdsViewModel {
        return primaryAdsViewModel
    }

    private var adInitialized = false
    /**
     * Each call creates a new AdView and adds it to bannerLayout. It also registers another global
     * layout listener that receives this activity, the container and the label.
     */
    fun showBannerAd(bannerLayout: FrameLayout, adLabel: ShimmerTextView) {

        adMobBannerAdView = AdView(this)
        bannerLayout.addView(adMobBannerAdView)

        // Attach a global layout listener to the banner container.
        bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(
                this,
                bannerLayout,
                adLabel
            )
        )
    }

    fun loadNativeBannerAd(context: Context,adLabel: ShimmerTextView,nativeBannerLayout: NativeAdLayout) {
        // The placement ID comes from a string resource. Each call replaces the field with a new
        // ad object.
        nativeBannerAd = NativeBannerAd(context, context.resources.getString(R.string.facebook_native_banner))
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {
                // On failure only the shimmer label is hidden; the container's visibility is left
                // unchanged.
                adLabel.visibility = View.GONE
                // Native banner ad failed to load
            }
            override fun onAdLoaded(ad: Ad) {


                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd !== ad) {
                    return
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd!!, context, nativeBannerLayout, adLabel)
            }

            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }
        nativeBannerAd!!.loadAd(
            nativeBannerAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        )

    }

    private fun inflateAd(nativeBannerAd: NativeBannerAd,applicationContext: Context,nativeBannerLayout: NativeAdLayout,
        adLabel: ShimmerTextView) {
        // Clears any earlier interaction registration before views are registered again below.
        nativeBannerAd.unregisterView()

        // Add the Ad view into the ad container.
        val inflater = LayoutInflater.from(applicationContext)
        // Inflate the Ad view.
        nativeAdViewLayout = inflater.inflate(R.layout.native_banner_fb, nativeBannerLayout, false) as LinearLayout
        nativeBannerLayout.addView(nativeAdViewLayout)

        // Add the AdOptionsView
        val adChoicesContainer = nativeAdViewLayout.findViewById<RelativeLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(applicationContext, nativeBannerAd, nativeBannerLayout)
        // Emptying the choices container keeps repeated inflations from stacking AdOptionsViews.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdTitle = nativeAdViewLayout.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdSocialContext = nativeAdViewLayout.findViewById<TextView>(R.id.native_ad_social_context)
        val sponsoredLabel = nativeAdViewLayout.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdIconView = nativeAdViewLayout.findViewById<MediaView>(R.id.native_icon_view)
        val nativeAdCallToAction = nativeAdViewLayout.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdCallToAction.text = nativeBannerAd.adCallToAction
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.visibility =
            if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdTitle.text = nativeBannerAd.advertiserName
        nativeAdSocialContext.text = nativeBannerAd.adSocialContext
        sponsoredLabel.text = nativeBannerAd.sponsoredTranslation

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeBannerAd.registerViewForInteraction(
            nativeAdViewLayout,
            nativeAdIconView,
            clickableViews
        )

        // The container is revealed only after all fields are bound, and the loading label is
        // hidden.
        nativeBannerLayout.visibility = View.VISIBLE
        adLabel.visibility = View.GONE
    }

    /**
     * Declared final so subclasses cannot skip releasing the native and AdMob ads before
     * super.onDestroy.
     */
    final override fun onDestroy() {
        nativeBannerAd?.destroy()
        if (::adMobBannerAdView.isInitialized) adMobBannerAdView.destroy()
        super.onDestroy()
    }
}
