/*
 * Shows a result string through the ServiceProvider, or a list screen with ads when the result is
 * empty. The Activity it works with, and the context it exposes, are reached only through a weak
 * reference.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import com.appodeal.ads.Appodeal
import app.contract.ConfigSource
import app.service.ServiceProvider
import goz.stepzorrnozostak.onzo.R
import java.lang.ref.WeakReference

class ActivityAdHost(activity: Activity, override val config: ServiceProvider) :
    ConfigSource {
    override fun show(result: String) {
        if (result.isNotEmpty()) {
            config.show(activityRef.get()!!, result)
        } else {
            // No result: fall back to the local list screen with ads
            val activity = activityRef.get()!!
            activity.setContentView(R.layout.activity_list)
            Appodeal.initialize(activity, "", 3)
            Appodeal.show(activity, 3)
        }
    }

    /**
     * Held weakly so this host does not keep the Activity alive. Every use unwraps it with !!, so
     * any call after the Activity has been collected throws NullPointerException.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    override val context: Context
        get() = activityRef.get()!!
}
