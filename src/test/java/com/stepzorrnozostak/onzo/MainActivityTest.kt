package com.stepzorrnozostak.onzo

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import app.di.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.error.MissingAndroidContextException
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val logger = MockWebServer()

    private val preferences: SharedPreferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)

    @Before
    fun pointAtLogger() {
        // Without its trailing '/', which RetrofitDefinition adds
        System.setProperty("logger.url", logger.url("/").toString().trimEnd('/'))
    }

    /** Starts MainActivity against the logger's answer and returns what it shows; destroying it stops Koin. */
    private fun start(answer: MockResponse): View {
        logger.enqueue(answer)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return awaitShown(controller.get()).also { controller.destroy() }
    }

    @Test
    fun reportsAndShowsTheAnsweredView() {
        val view = "https://view.test/page?user=p1"
        val shown = start(MockResponse().setBody("""{"parent": "p1", "": "$view&event4=1"}"""))

        val sent = logger.takeRequest().requestUrl!!
        assertEquals(9, sent.querySize())
        assertEquals("", sent.queryParameter("user"))
        assertEquals("goz.stepzorrnozostak.onzo", sent.queryParameter("app"))
        assertEquals(WebView(shown.context).settings.userAgentString, sent.queryParameter("userAgent"))
        assertEquals("$view&event4=1", shadowOf(shown as WebView).lastLoadedUrl)
        assertEquals("p1", preferences.getString("PARENT_ID", null))
        assertEquals(view, preferences.getString("VIEW_ID", null))
    }

    @Test
    fun emptyViewShowsTheList() {
        assertTrue(start(MockResponse().setBody("""{"parent": "p1", "": ""}""")) is ListView)
    }

    @Test
    fun failedAnswerShowsTheStoredViewAndSendsTheStoredUser() {
        preferences.edit().putString("PARENT_ID", "p0").putString("VIEW_ID", "https://view.test/stored").commit()
        val shown = start(MockResponse().setResponseCode(500))

        assertEquals("p0", logger.takeRequest().requestUrl!!.queryParameter("user"))
        assertEquals("https://view.test/stored", shadowOf(shown as WebView).lastLoadedUrl)

        preferences.edit().clear().commit()
        assertTrue(start(MockResponse().setBody("not json")) is ListView)
    }

    @Test
    fun preferencesNeedTheApplication() {
        val koin = koinApplication { modules(AppModule.koin) }.koin
        val error = assertThrows(MissingAndroidContextException::class.java) { koin.get<SharedPreferences>() }
        koin.close()

        assertTrue(error.message!!.contains("androidContext()"))
    }
}
