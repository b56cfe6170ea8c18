package it.gemini.ponte

import org.junit.Assert.assertEquals
import org.junit.Test

class MuLawCodecTest {
    @Test
    fun fullScaleSamplesKeepTheirSignThroughMuLaw() {
        // -32768, 32767, 1000 as PCM 16-bit little endian: the clamp keeps full scale from wrapping.
        val pcm = byteArrayOf(0x00, 0x80.toByte(), 0xFF.toByte(), 0x7F, 0xE8.toByte(), 0x03)
        val back = MuLawCodec.decodeSamples(MuLawCodec.encodeSamples(pcm, 0, pcm.size))
        val s = (0 until 3).map { (back[2 * it + 1].toInt() shl 8) or (back[2 * it].toInt() and 0xFF) }
        assertEquals(listOf(-32124, 32124, 988), s)
    }
}
