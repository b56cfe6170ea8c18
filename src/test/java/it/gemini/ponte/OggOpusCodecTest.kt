/*
 * Round-trips Opus packets through OggOpusCodec's Ogg encapsulation, and checks that
 * parseOpusStream returns null for truncated streams and for streams that are not Ogg.
 */
package it.gemini.ponte

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OggOpusCodecTest {
    // 20 ms mono CELT frames (TOC config 31, code 0): 960 samples each at 48 kHz.
    private fun packet(fill: Int, size: Int) = ByteArray(size) { if (it == 0) 0xF8.toByte() else fill.toByte() }

    @Test
    fun voiceNoteIsSplitIntoPacketsAndRebuilt() {
        // One packet longer than 255 bytes, so its lacing takes two segments.
        val packets = listOf(packet(1, 80), packet(2, 300), packet(3, 120))
        // The pre-skip given here must come back unchanged from parseOpusStream.
        val ogg = OggOpusCodec.encodeOpusStream(packets, 16000, 312)

        val (back, preskip) = OggOpusCodec.parseOpusStream(ogg)!!
        assertEquals(312, preskip)
        assertEquals(packets.size, back.size)
        packets.indices.forEach { assertArrayEquals(packets[it], back[it]) }
    }

    @Test
    fun voiceNoteCutAfterAPageHeaderIsRefused() {
        val ogg = OggOpusCodec.encodeOpusStream(listOf(packet(1, 80), packet(2, 120)), 16000, 312)
        // ISO-8859-1 maps each byte to one char, so the string index equals the byte offset of the
        // last page's capture pattern.
        val lastPage = String(ogg, Charsets.ISO_8859_1).lastIndexOf("OggS")
        // 27 bytes is the fixed Ogg page header, so the cut keeps that header but drops its
        // segment table and data.
        assertNull(OggOpusCodec.parseOpusStream(ogg.copyOf(lastPage + 27)))
    }

    @Test
    fun streamThatIsNotOggIsRefused() {
        // 64 bytes of 7 contain no OggS capture pattern.
        assertNull(OggOpusCodec.parseOpusStream(ByteArray(64) { 7 }))
    }
}
