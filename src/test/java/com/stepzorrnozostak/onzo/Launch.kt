package com.stepzorrnozostak.onzo

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Not a test: the host's part of a start, run by name (see the README). Starts MainActivity in
 * Robolectric and prints what it shows and what it stored.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = awaitShown(activity)
        println(if (shown is WebView) "shows a WebView that loaded ${shadowOf(shown).lastLoadedUrl}" else "shows the list screen")
        val preferences = activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
        println("PARENT_ID=${preferences.getString("PARENT_ID", null)} VIEW_ID=${preferences.getString("VIEW_ID", null)}")
    }
}

/**
 * Idles the main looper until the activity shows its answer, and returns the view it shows.
 */
fun awaitShown(activity: Activity): View {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    repeat(3000) {
        if (content.childCount > 0) return content.getChildAt(0)
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    error("the activity showed nothing")
}
