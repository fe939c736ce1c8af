package bap.com.learningenglish.extension

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs an app event: add action to Firebase.
 */
fun FirebaseAnalytics.log(tag: String, content: String) {
    // The text always goes under the single parameter "content", and the tag is the event name.
    val bundle = Bundle()
    bundle.putString("content", content)
    logEvent(tag, bundle)
}
