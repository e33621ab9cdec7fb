/*
 * Runs PopulateSmallNativeAdJob inside viewModelScope, which is cancelled when the view model is
 * cleared, then loads a native ad unless PreLoadNativeAdViewSmallModel.adLoadCancelled is set by
 * then.
 */
package app.ads.preload

import adrequests.AdRequestConfig
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennonix.qr.scanner.R
import com.fennonix.qr.scanner.ads.PreLoadNativeAdViewSmallModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q3.b_2

/** Preloads the small native ad; state holds it once it has loaded. */
class SecondaryAdsViewModel : ViewModel() {
    @JvmField
    val state = MutableLiveData<b_2>()

    fun load(activity: Activity) {
        viewModelScope.launch {
            PopulateSmallNativeAdJob(activity)
            if (PreLoadNativeAdViewSmallModel.adLoadCancelled) return@launch
            b_2.load(activity, activity.getString(R.string.nativeAdId), AdRequestConfig(AdRequestConfig.Builder()), object : e3.a_2.a_3() {
                override fun i(ad: Any?) {
                    // The loaded ad goes both to the shared static field and to state, whose
                    // observers receive it.
                    PreLoadNativeAdViewSmallModel.nativeAd = ad as b_2
                    state.value = ad
                }
            })
        }
    }
}
