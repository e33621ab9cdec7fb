/*
 * After suspending in delayBeforeCheck, updates the shared full native ad state according to
 * whether the given activity is still alive.
 */
package app.ads.preload

import android.app.Activity
import com.fennonix.qr.scanner.ads.PreLoadNativeAdViewFullModel

 suspend fun PopulateFullNativeAdJob(loadingActivity: Activity) {
    delayBeforeCheck()
    if (loadingActivity.isFinishing || loadingActivity.isDestroyed) {
        PreLoadNativeAdViewFullModel.adLoadCancelled = true
    } else {
        PreLoadNativeAdViewFullModel.nativeAd = null
        PreLoadNativeAdViewFullModel.adLoadCancelled = false
    }
}
