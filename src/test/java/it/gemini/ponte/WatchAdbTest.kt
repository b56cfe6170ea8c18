package it.gemini.ponte

import device.WatchStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchAdbTest {
    @Test(timeout = 60_000)
    fun wearWatchIsPairedThenRunsAShellCommand() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        WatchStandIn(pairedOnly = true).start().use { watch ->
            AdbPairing.setAddress(c, "127.0.0.1:${watch.port}")
            AdbPairing.setMode(c, "wireless")
            val lines = mutableListOf<String>()
            // not paired yet: the watch refuses the key
            val refused = runCatching { AdbPairing.runShell(c, "getprop", lines::add) }.exceptionOrNull()
            assertTrue(refused?.message.orEmpty(), refused?.message.orEmpty().contains("Pair"))
            AdbPairing.pair(c, "127.0.0.1", watch.pairingPort, watch.pairingCode, lines::add)
            AdbPairing.runShell(c, "adb shell getprop ro.product.model", lines::add)
            assertEquals("Watch 1", lines.last())
            assertTrue(AdbPairing.isPairedHost(c, "127.0.0.1"))
            assertEquals("STANDIN01", AdbPairing.getDevices(c).getJSONObject(0).getString("serial"))
        }
    }

    @Test(timeout = 60_000)
    fun huaweiToolSetsTheDensityOnTheWatch() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        WatchStandIn().start().use { watch ->
            // the address as the Huawei screen keeps it
            val prefs = c.getSharedPreferences("orologio_huawei", android.content.Context.MODE_PRIVATE)
            prefs.edit().putString("addr", "127.0.0.1:${watch.port}").commit()
            val addr = prefs.getString("addr", "")!!
            val lines = mutableListOf<String>()
            ApkInstaller.runShell(c, addr, "adb shell wm density 280", lines::add)
            ApkInstaller.runShell(c, addr, "wm density", lines::add)
            assertEquals("Physical density: 320\nOverride density: 280", lines.last())
        }
    }
}
