/*
 * Gathers device and install identifiers, posts them with stored ids to LoggerApi, and hands the
 * server's reply to the ConfigSource to show. process starts the work on the IO dispatcher.
 * suspendedRun reads PARENT_ID and VIEW_ID from PreferenceStore, collects the ids, then stores new
 * values from the JSON reply. Any failure in collecting, posting or parsing makes it show the
 * previously stored view id instead. Steps that touch the UI, building a WebView and calling show,
 * switch to the main dispatcher.
 */
package app.analytics

import android.os.Build
import android.webkit.WebView
import app.network.LoggerApi
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.kochava.base.Tracker
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import app.contract.ConfigHolder
import app.contract.ConfigSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import java.util.Calendar

class MainProcessor(
    private val mainContext: ConfigSource,
    private val preferenceHolder: PreferenceStore,
    private val loggerApi: LoggerApi
) : ConfigHolder {
    /**
     * Loaded from preferences at the start of each run. parentId is sent with the request and then
     * replaced by the reply's parent value.
     */
    private var parentId: String = ""
    private var viewId: String = ""

    override fun process() {
        GlobalScope.launch(Dispatchers.IO) {
            suspendedRun()
        }
    }

    /**
     * Turns the listener callback into a suspend call. DeviceIdListener resumes with an empty
     * string on an error or a null id, so these cases give "" rather than an exception.
     */
    private suspend fun requestMetricaId(): String = suspendCoroutine { cont ->
        YandexMetrica.requestAppMetricaDeviceID(DeviceIdListener(cont))
    }

    private class DeviceIdListener(
        private val cont: Continuation<String>
    ) : AppMetricaDeviceIDListener {
        override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
            cont.resume("")
        }

        override fun onLoaded(s: String?) {
            cont.resume(s ?: "")
        }
    }

    /**
     * A WebView must be created on the main thread, hence the dispatcher switch. Only its default
     * user agent string is read.
     */
    private suspend fun getUserAgent(): String = withContext(Dispatchers.Main) {
        val webView = WebView(mainContext.context)
        webView.settings.userAgentString
    }

    private suspend fun suspendedRun() {
        parentId = preferenceHolder.get("PARENT_ID")
        viewId = preferenceHolder.get("VIEW_ID")
        val bundle = mainContext.context.packageName
        // Raw UTC offset in milliseconds as text, ignoring daylight saving, e.g. "10800000" for
        // UTC+3.
        val timeZone = Calendar.getInstance().timeZone.rawOffset.toString()
        val phoneBuild = StringBuilder().apply {
            append(Build.VERSION.RELEASE).append("").append("")
            append(Build.BRAND).append(" ")
            append(Build.MODEL).append(")")
        }.toString()

        // The block's value is the raw string read last, which onSuccess passes to show. If the
        // reply lacks the parent key, getString throws and onFailure runs.
        kotlin.runCatching {
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(mainContext.context)
            val advertId = withContext(Dispatchers.IO) { loadAdvertId(this@MainProcessor) }
            val metricaId = requestMetricaId()
            val deviceId = Tracker.getDeviceId()
            val userAgent = getUserAgent()
            val response = loggerApi.postLog(
                parentId,
                bundle,
                timeZone,
                phoneBuild,
                appsFlyerUID,
                advertId,
                metricaId,
                deviceId,
                userAgent
            ).await()
            val json = JSONObject(response)
            json.getString("parent").also {
                parentId = it
                preferenceHolder.put("PARENT_ID", it)
            }
            // The stored copy drops the event marker; the raw value is shown
            json.getString("").also {
                preferenceHolder.put("VIEW_ID", it.replace("&event4=1", ""))
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                mainContext.show(it)
            }
        }.onFailure {
            it.printStackTrace()
            // Fall back to the previously stored view id
            withContext(Dispatchers.Main) {
                mainContext.show(viewId)
            }
        }
    }

    companion object {
        /**
         * The device's advertising id; a blocking call, so it is run on the IO dispatcher.
         */
        fun loadAdvertId(processor: MainProcessor): String =
            AdvertisingIdClient.getAdvertisingIdInfo(processor.mainContext.context).id
    }
}
