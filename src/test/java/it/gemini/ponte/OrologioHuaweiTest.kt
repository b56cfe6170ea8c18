package it.gemini.ponte

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import device.WatchStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import web.WebStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrologioHuaweiTest {
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The wait loops below have no deadline, so this timeout ends a run whose log line never
     * appears.
     */
    @Test(timeout = 60_000)
    fun screenRunsACommandOnTheWatch() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        WatchStandIn().start().use { watch ->
            c.getSharedPreferences("orologio_huawei", android.content.Context.MODE_PRIVATE).edit()
                .putString("addr", "127.0.0.1:${watch.port}").commit()
            // The address was saved with commit(), which writes before returning, so it is in
            // place when the screen is set up.
            val screen = Robolectric.buildActivity(OrologioHuawei::class.java).setup().get()
            val views = all(screen.window.decorView)
            // The command field is found by the example text in its hint.
            views.filterIsInstance<EditText>().first { it.hint?.contains("pm list packages") == true }.setText("getprop ro.product.model")
            views.filterIsInstance<Button>().first { it.text == "Run" }.performClick()
            // Idling the main looper on each pass runs work posted to the UI thread, which the log
            // line may wait on.
            while (!PrefsStore.logText.contains("Orologio Huawei: Watch 1")) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            assertTrue(watch.commands.contains("getprop ro.product.model"))
        }
    }

    @Test(timeout = 60_000)
    fun screenDownloadsAndInstallsLiveAssistant() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // the download site with the start's sample LiveAssistant.apk (the web stand-in serving the sample folder)
        WebStandIn().start().use { web -> WatchStandIn().start().use { watch ->
            web.downloads = File("src/test/resources/host/scaricamenti")
            PrefsStore.saveStr("urlDownload", web.base + "/scaricamenti/")
            c.getSharedPreferences("orologio_huawei", android.content.Context.MODE_PRIVATE).edit()
                .putString("addr", "127.0.0.1:${watch.port}").commit()
            val screen = Robolectric.buildActivity(OrologioHuawei::class.java).setup().get()
            all(screen.window.decorView).filterIsInstance<Button>().first { it.text.startsWith("⬇") }.performClick()
            while (!PrefsStore.logText.contains("✓ Done")) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            // Comparing with == true also fails when the package is absent, not only when it is
            // false.
            assertTrue(watch.packages["it.gemini.live"] == true)
        } }
    }
}
