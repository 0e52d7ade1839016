// Stand-in for Firebase Analytics (firebase-analytics-ktx): the `Firebase.analytics` extension and
// the `logEvent(name) { param(key, value) }` builder. Events go to android.util.Log only.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance: FirebaseAnalytics by lazy { FirebaseAnalytics() }

/** The one analytics instance of the process. */
val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance

/** Builds the event's parameters with [block] and logs the event. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
