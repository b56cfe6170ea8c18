package it.gemini.ponte

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceCryptoTest {
    /** The watch's "e:"+Base64 envelope opens with the shared secret and with no other. */
    @Test
    fun envelopeRoundTripWithTheSharedSecret() {
        PrefsStore.init(RuntimeEnvironment.getApplication())
        val secret = PrefsStore.vocSegreto
        val req = """{"op":"chat","chi":"Anna"}"""
        val envelope = "e:" + Base64.encodeToString(VoiceCrypto.encrypt(req.toByteArray(), secret), Base64.NO_WRAP)
        val data = Base64.decode(envelope.removePrefix("e:"), Base64.DEFAULT)
        assertEquals(req, String(VoiceCrypto.decrypt(data, secret)))
        val other = Base64.encodeToString(ByteArray(32) { 7 }, Base64.NO_WRAP)
        assertThrows(Exception::class.java) { VoiceCrypto.decrypt(data, other) }
    }
}
