/*
 * After delayBeforeCheck returns, sets the small native ad cancel flag if the activity is
 * finishing or destroyed, otherwise nulls the stored ad and clears the flag.
 */
package app.ads.preload

import android.app.Activity
import com.fennonix.qr.scanner.ads.PreLoadNativeAdViewSmallModel

 suspend fun PopulateSmallNativeAdJob(loadingActivity: Activity) {
    delayBeforeCheck()
    if (loadingActivity.isFinishing || loadingActivity.isDestroyed) {
        PreLoadNativeAdViewSmallModel.adLoadCancelled = true
    } else {
        PreLoadNativeAdViewSmallModel.nativeAd = null
        PreLoadNativeAdViewSmallModel.adLoadCancelled = false
    }
}
