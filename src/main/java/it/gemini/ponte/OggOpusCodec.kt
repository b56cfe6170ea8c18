package it.gemini.ponte

import java.io.ByteArrayOutputStream

/**
 * Mux/demux del contenitore Ogg/Opus e riduzione del framing dei pacchetti Opus,
 * senza ricodificare l'audio.
 */
object OggOpusCodec {

    /**
     * Tabella CRC-32 di Ogg (polinomio 0x04C11DB7, diretto, non riflesso, MSB-first).
     */
    @JvmField
    val crcTable = IntArray(256) { i ->
        var r = i shl 24
        repeat(8) {
            r = if ((r and 0x8000_0000.toInt()) != 0) (r shl 1) xor 0x04C11DB7 else r shl 1
        }
        r
    }

    /**
     * Ogg CRC starts at 0 and has no final XOR. The checksum field in the input must already be
     * zero, as buildOggPage ensures.
     */
    fun oggCrc(pageBytes: ByteArray): Int {
        var crc = 0
        for (b in pageBytes) {
            crc = (crc shl 8) xor crcTable[((crc ushr 24) xor (b.toInt() and 0xFF)) and 0xFF]
        }
        return crc
    }

    // Lunghezza di un frame Opus: un byte sotto 252, altrimenti due byte.
    fun writeFrameLength(out: ByteArrayOutputStream, length: Int) {
        if (length < 252) {
            out.write(length)
            return
        }
        // Two-byte form decodes as first + 4 * second. For 700: first = 252, second = (700 - 252)
        // >> 2 = 112, and 252 + 4 * 112 = 700. 1275 gives 255 and 255.
        val first = (length and 3) + 252
        out.write(first)
        out.write((length - first) shr 2)
    }

    // 4 byte, little endian.
    fun writeIntLe(out: ByteArrayOutputStream, value: Int) {
        out.write(value and 0xFF)
        out.write((value ushr 8) and 0xFF)
        out.write((value ushr 16) and 0xFF)
        out.write((value ushr 24) and 0xFF)
    }

    /**
     * Incapsula N pacchetti in una pagina Ogg standard (27 byte di header +
     * tabella dei segmenti + dati).
     * headerType: 0x02 = pagina di inizio stream, 0x04 = fine stream, 0 = pagina normale.
     */
    fun buildOggPage(
        headerType: Int,
        granule: Long,
        serial: Int,
        pageIdx: Int,
        packets: List<ByteArray>
    ): ByteArray {
        val lacing = ByteArrayOutputStream()
        var payloadLen = 0
        for (p in packets) {
            var remaining = p.size
            // A packet whose size is a multiple of 255 ends with a 0 segment, so 510 bytes lace as
            // 255, 255, 0. A 255 segment always means the packet continues.
            while (remaining >= 255) {
                lacing.write(255)
                remaining -= 255
            }
            lacing.write(remaining)
            payloadLen += p.size
        }
        val segTable = lacing.toByteArray()

        // Il CRC (offset 22..25) si calcola sulla pagina con il campo a zero.
        val out = ByteArrayOutputStream(27 + segTable.size + payloadLen)
        out.write("OggS".toByteArray(Charsets.UTF_8))
        out.write(0)
        out.write(headerType)
        // Granule position is 8 bytes, little endian.
        for (i in 0 until 8) out.write(((granule ushr (8 * i)) and 0xFF).toInt())
        writeIntLe(out, serial)
        writeIntLe(out, pageIdx)
        writeIntLe(out, 0)
        // The segment count is a single byte, so callers keep the lacing under 256 entries.
        out.write(segTable.size)
        out.write(segTable)
        for (p in packets) out.write(p)

        val page = out.toByteArray()
        val crc = oggCrc(page)
        page[22] = (crc and 0xFF).toByte()
        page[23] = ((crc ushr 8) and 0xFF).toByte()
        page[24] = ((crc ushr 16) and 0xFF).toByte()
        page[25] = ((crc ushr 24) and 0xFF).toByte()
        return page
    }

    /**
     * Demux Ogg→pacchetti Opus grezzi, saltando i pacchetti OpusHead e OpusTags.
     * Restituisce i pacchetti audio e il pre-skip letto da OpusHead, oppure null
     * se lo stream non è un Ogg/Opus valido.
     */
    fun parseOpusStream(b: ByteArray): Pair<List<ByteArray>, Int>? {
        val packets = ArrayList<ByteArray>()
        var pos = 0
        var partial = ByteArrayOutputStream()

        while (pos + 27 <= b.size) {
            if (b[pos] != 0x4F.toByte() || b[pos + 1] != 0x67.toByte() ||
                b[pos + 2] != 0x67.toByte() || b[pos + 3] != 0x53.toByte()
            ) return null  // non è uno stream Ogg

            val nSegments = b[pos + 26].toInt() and 0xFF
            // Packets can span pages. A 255 segment keeps filling partial across page boundaries
            // until a shorter segment ends the packet.
            var dataPos = pos + 27 + nSegments
            if (dataPos > b.size) return null
            for (i in 0 until nSegments) {
                val segLen = b[pos + 27 + i].toInt() and 0xFF
                if (dataPos + segLen > b.size) return null
                partial.write(b, dataPos, segLen)
                dataPos += segLen
                if (segLen < 255) {  // pacchetto completo
                    packets.add(partial.toByteArray())
                    partial = ByteArrayOutputStream()
                }
            }
            // Bytes after the last full page header, fewer than 27, are ignored. So is a packet
            // still open when the data ends.
            pos = dataPos
        }

        if (packets.size < 3 ||
            !String(packets[0], 0, 8, Charsets.US_ASCII).startsWith("OpusHead")
        ) return null

        // Pre-skip is the uint16 LE at bytes 10..11 of OpusHead.
        val preskip = (packets[0][10].toInt() and 0xFF) or
            ((packets[0][11].toInt() and 0xFF) shl 8)

        // Packet 1 is OpusTags. The returned list is a view over packets from index 2.
        return packets.subList(2, packets.size) to preskip
    }

    /**
     * Mux dei pacchetti Opus in uno stream Ogg/Opus: pagina OpusHead, pagina
     * OpusTags e poi le pagine audio.
     */
    fun encodeOpusStream(
        packets: List<ByteArray>,
        sampleRate: Int,
        preskip: Int
    ): ByteArray {
        // Masked to a non-negative serial number.
        val serial = (System.nanoTime() and 0x7FFFFFFFL).toInt()
        val out = ByteArrayOutputStream()
        var pageIdx = 0

        // Pagina 0: intestazione OpusHead.
        val head = ByteArrayOutputStream().apply {
            write("OpusHead".toByteArray(Charsets.UTF_8))
            write(1)                                          // versione
            // The header always declares mono, family 0.
            write(1)                                          // canali
            write(preskip and 0xFF)                           // pre-skip (uint16 LE)
            write((preskip shr 8) and 0xFF)
            // Input rate is only informative. Granule positions are always counted at 48 kHz.
            writeIntLe(this, sampleRate)                      // sample rate d'entrata
            write(0)                                          // gain d'uscita
            write(0)
            write(0)                                          // channel map family
        }
        out.write(buildOggPage(0x02, 0, serial, pageIdx, listOf(head.toByteArray())))
        pageIdx++
        var granulePos = 0L

        // Pagina 1: OpusTags con la stringa del vendor e nessun commento utente.
        val tags = ByteArrayOutputStream().apply {
            write("OpusTags".toByteArray(Charsets.UTF_8))
            val vendor = "Gateway Assistant".toByteArray(Charsets.UTF_8)
            writeIntLe(this, vendor.size)
            write(vendor)
            writeIntLe(this, 0)  // commenti utente: nessuno
        }.toByteArray()
        out.write(buildOggPage(0x00, 0, serial, pageIdx, listOf(tags)))
        pageIdx++

        // Corpo audio: nuova pagina oltre i 255 segmenti o i 4000 byte.
        // La pagina finale si chiude con 0x04 e granule = totale dei campioni.
        val batch = ArrayList<ByteArray>()
        var framecount = 0
        var byteCount = 0
        for (p in packets) {
            val segs = p.size / 255 + 1
            // A page closes before a packet that would push lacing past 255 entries. It also
            // closes once over 4000 bytes, so a page can exceed 4000 by one packet.
            if (batch.isNotEmpty() && (framecount + segs > 255 || byteCount > 4000)) {
                // Granule here is the sample total through the page's last packet, because p is
                // counted only after the flush.
                out.write(buildOggPage(0x00, granulePos, serial, pageIdx, batch))
                pageIdx++
                batch.clear()
                framecount = 0
                byteCount = 0
            }
            batch.add(p)
            byteCount += p.size
            framecount += segs
            granulePos += getPacketSamples(p)
        }
        // Always written, even with no audio packets. It is then an end-of-stream page with no
        // segments.
        out.write(buildOggPage(0x04, granulePos, serial, pageIdx, batch))

        return out.toByteArray()
    }

    /**
     * Unisce pacchetti adiacenti a frame singolo (code 0) con lo stesso TOC in un
     * unico pacchetto code 3, fino a capF frame e a 5760 campioni, riducendo
     * l'overhead Ogg senza ricodificare l'audio. Gli altri pacchetti passano invariati.
     */
    fun combinePackets(packets: List<ByteArray>, capF: Int = 6): List<ByteArray> {
        val result = ArrayList<ByteArray>()
        val accum = ArrayList<ByteArray>()
        var accumToc = -1

        // Emette i frame accumulati come un solo pacchetto.
        fun flush() {
            if (accum.isEmpty()) return
            if (accum.size == 1) {
                // Un solo frame: rimette il TOC davanti al frame.
                result.add(byteArrayOf(accumToc.toByte()) + accum[0])
            } else {
                val out = ByteArrayOutputStream()
                out.write((accumToc and 252) or 3)  // formato code 3: 2 bit bassi=3, 6 bit alti=config del TOC
                // The frame count fits the 6 low bits. capF is expected to stay small.
                out.write(accum.size or 0x80)  // bit 7 = VBR: seguono le lunghezze dei frame
                for (i in 0 until accum.size - 1) {
                    // lunghezze di tutti i frame tranne l'ultimo, dedotto dal resto del pacchetto
                    writeFrameLength(out, accum[i].size)
                }
                for (f in accum) out.write(f)
                result.add(out.toByteArray())
            }
            accum.clear()
        }

        for (pkt in packets) {
            val toc = if (pkt.isEmpty()) -1 else pkt[0].toInt() and 0xFF
            val coded = if (toc >= 0) toc and 3 else 0
            val combinable = toc >= 0 &&
                coded == 0 &&                               // format code 0 = 1 solo frame
                getPacketSamples(pkt) * capF <= 5760 &&     // durata del blocco entro 120 ms
                pkt.size - 1 <= 1275                        // frame singolo <= 1275 byte
            if (combinable) {
                // A TOC change or a full block starts a new group with this TOC.
                if (accum.isNotEmpty() && (toc != accumToc || accum.size >= capF)) {
                    flush()
                    accumToc = toc
                } else if (accum.isEmpty()) {
                    accumToc = toc
                }
                accum.add(pkt.copyOfRange(1, pkt.size))
            } else {
                flush()
                // Empty packets and packets with code 1, 2 or 3 pass through and break the run.
                accumToc = -1
                result.add(pkt)
            }
        }
        flush()
        return result
    }

    /** Durata in campioni (48kHz) di un pacchetto Opus, ricavata dal TOC. */
    fun getPacketSamples(p: ByteArray): Int {
        if (p.isEmpty()) return 0
        val toc = p[0].toInt() and 0xFF
        // cfg is the 5-bit configuration, 0..31.
        val cfg = toc shr 3
        // Durata del frame in microsecondi: SILK (cfg<12) 10/20/40/60 ms,
        // hybrid (cfg<16) 10/20 ms, CELT 2.5/5/10/20 ms.
        val frameSamples = if (cfg < 12) {
            intArrayOf(10000, 20000, 40000, 60000)[cfg and 3]
        } else if (cfg < 16) {
            intArrayOf(10000, 20000)[cfg and 1]
        } else {
            intArrayOf(2500, 5000, 10000, 20000)[cfg and 3]
        }
        val frameCount = when (toc and 3) {
            0 -> 1
            // Code 3 stores the frame count in the low 6 bits of byte 1. Codes 1 and 2 always
            // carry two frames.
            3 -> if (p.size > 1) p[1].toInt() and 0x3F else 1
            else -> 2
        }
        // Multiplying before dividing keeps 2.5 ms exact: 2500 * 48 / 1000 = 120 samples. 20000
        // gives 960.
        return frameSamples * 48 / 1000 * frameCount
    }
}
