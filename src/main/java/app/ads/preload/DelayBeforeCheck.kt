package app.ads.preload

import kotlinx.coroutines.delay

/** The wait before a native-ad job checks whether its activity is still open. */
suspend fun delayBeforeCheck() = delay(1000L)
