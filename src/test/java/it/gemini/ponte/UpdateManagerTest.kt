/*
 * Runs UpdateManager's whole update path against a local HttpServer: the version check, the
 * download and the hand-off to the package installer. The server answers versioni.json with a
 * newer gateway and a watch version, and serves a 300,000-byte APK. The test then checks the
 * update notification with id 7, the downloaded bytes, the single install session, and that a
 * success status from the installer removes the notification.
 */
package it.gemini.ponte

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @Test(timeout = 60_000)
    fun newerVersionIsFoundDownloadedAndHandedToTheInstaller() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        val apk = ByteArray(300_000) { (it % 251).toByte() }
        // stand-in of the download site: versioni.json and the APK, on loopback
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 4)
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path.endsWith("versioni.json"))
                """{"gateway":{"versione":"9.0","codice":900},"orologioLive":{"versione":"5.1"}}""".toByteArray()
            else if (ex.requestURI.path.endsWith("GatewayAssistant.apk")) apk else null
            // With HttpServer a length of -1 means no response body, which is used for the 404
            // case; otherwise the exact body size is sent.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            // Closing the exchange ends the response, so the client's read finishes.
            ex.close()
        }
        server.start()
        try {
            PrefsStore.saveStr("urlDownload", "http://127.0.0.1:${server.address.port}/")
            PrefsStore.autoUpdate = false
            // liveWatchVersion is asserted straight away, so the check must be complete when this
            // call returns.
            UpdateManager.startUpdateIfNeeded(c)
            assertEquals("5.1", UpdateManager.liveWatchVersion)
            val nm = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            assertEquals(ResourceIds.firstResId, shadowOf(nm).getNotification(7).smallIcon.resId)

            // Permission to request installs is granted before the download, which ends by handing
            // the APK to the installer.
            shadowOf(c.packageManager).setCanRequestPackageInstalls(true)
            UpdateManager.startDownload(c)
            // The download runs in the background; polling the updating flag waits for it, and the
            // 60 s test timeout bounds the wait.
            while (UpdateManager.updating) Thread.sleep(50)
            assertTrue(File(c.cacheDir, "aggiornamenti/GatewayAssistant.apk").readBytes().contentEquals(apk))
            // single() also fails if more than one install session was opened.
            val session = c.packageManager.packageInstaller.allSessions.single()
            assertEquals(c.packageName, session.appPackageName)
            // the installer's answer: installed
            AggiornaReceiver().onReceive(c, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
            assertEquals(null, shadowOf(nm).getNotification(7))
        } finally {
            // stop(0) closes at once, and the finally block frees the port even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
