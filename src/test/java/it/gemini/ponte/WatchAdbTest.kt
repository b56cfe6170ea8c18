/*
 * Pairs with a local adb watch server that accepts only paired keys, using AdbPairing with a
 * stored address and wireless mode. runShell must fail with a message about pairing before pair()
 * succeeds, then run a shell command and list the device by its serial.
 */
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
        // use closes the watch server even when an assertion fails.
        WatchStandIn(pairedOnly = true).start().use { watch ->
            AdbPairing.setAddress(c, "127.0.0.1:${watch.port}")
            AdbPairing.setMode(c, "wireless")
            val lines = mutableListOf<String>()
            // not paired yet: the watch refuses the key
            val refused = runCatching { AdbPairing.runShell(c, "getprop", lines::add) }.exceptionOrNull()
            // The message is passed to the assertion so a different refusal shows its text.
            assertTrue(refused?.message.orEmpty(), refused?.message.orEmpty().contains("Pair"))
            AdbPairing.pair(c, "127.0.0.1", watch.pairingPort, watch.pairingCode, lines::add)
            // The command can carry an "adb shell" prefix, and its output's last line is passed to
            // the callback.
            AdbPairing.runShell(c, "adb shell getprop ro.product.model", lines::add)
            assertEquals("Watch 1", lines.last())
            assertTrue(AdbPairing.isPairedHost(c, "127.0.0.1"))
            // getDevices lists the connected watch by its serial.
            assertEquals("STANDIN01", AdbPairing.getDevices(c).getJSONObject(0).getString("serial"))
        }
    }
}
