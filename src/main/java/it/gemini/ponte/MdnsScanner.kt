/*
 * Finds adb-over-TLS pairing and connect endpoints by running the platform NSD browser and a
 * hand-built mDNS query side by side, then merging both into one list. discover starts a worker
 * thread for discoverDirect, which runs two socket threads per suitable interface; each sends
 * buildQuery's packet and passes replies to parseResponse, which appends to a shared synchronized
 * list. NSD callbacks fill their own list while discover polls both, then resolves NSD hits one at
 * a time through resolveFound. Endpoints on the device's own IPv4 addresses are dropped, and
 * discover blocks its caller for several seconds.
 */
package it.gemini.ponte

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Ricerca mDNS/DNS-SD degli endpoint adb su TLS: `_adb-tls-pairing._tcp` (abbinamento) e
 * `_adb-tls-connect._tcp` (collegamento).
 *
 * Due strade in parallelo:
 * - **Framework Android** (`NsdManager` + multicast lock).
 * - **mDNS diretto** sulla porta 5353 di ogni interfaccia IPv4 multicast, sia da un socket legato
 *   alla 5353 sia da una porta effimera.
 */
object MdnsScanner {
    /**
     * name is the instance label (for direct mDNS, the part of the record name before
     * "._adb-tls-"); pairing tells the pairing service apart from the connect service.
     */
    data class Found(val name: String, val host: String, val port: Int, val pairing: Boolean)

    private const val MDNS_PORT = 5353
    /**
     * DNS record type codes that parseResponse matches.
     */
    private const val TYPE_A = 1
    private const val TYPE_SRV = 33

    /**
     * Cerca entrambi i servizi con `NsdManager` e, in parallelo, con mDNS diretto; scarta gli
     * endpoint che puntano a un indirizzo IPv4 locale.
     */
    fun discover(
        context: Context,
        timeoutMs: Long = 8000,
        needPairing: Boolean = false
    ): List<Found> {
        val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        // The lock is not reference counted, so the single release at the end frees it; if getting
        // the Wi-Fi service or acquiring fails, the lock is null and scanning goes on without it.
        val multicastLock = runCatching {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .createMulticastLock("gateway-wear")
                .apply { setReferenceCounted(false); acquire() }
        }.getOrNull()
        // Taken before scanning and used by the worker thread to drop replies that point at this
        // device itself.
        val selfIpv4 = localIpv4Addresses()

        val directFound = Collections.synchronizedList(mutableListOf<Found>())
        val directErrors = Collections.synchronizedList(mutableListOf<String>())
        // The direct branch gets a 2.5 s browse window on its own thread so the NSD polling below
        // proceeds at the same time; its failures become text in directErrors instead of ending
        // discover.
        val directWorker = Thread {
            runCatching {
                val list = discoverDirect(2500L)
                for (d in list) {
                    if (selfIpv4.contains(d.host)) continue
                    directFound.add(d)
                }
            }.onFailure { e -> directErrors.add("mDNS diretto: ${e.message ?: e.javaClass.simpleName}") }
        }.apply { start() }

        val discovered = Collections.synchronizedList(mutableListOf<Pair<NsdServiceInfo, Boolean>>())
        val errors = Collections.synchronizedList(mutableListOf<String>())
        // Only listeners whose discoverServices call returned without throwing are kept, so only
        // those are stopped later.
        val listeners = mutableListOf<NsdManager.DiscoveryListener>()

        fun startDiscovery(type: String, isPairing: Boolean) {
            val l = DiscoveryCallback(discovered, isPairing, errors)
            runCatching {
                nsd.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, l)
                listeners.add(l)
            }.onFailure { e -> errors.add("$type: ${e.message ?: e.javaClass.simpleName}") }
        }
        // Both types are browsed at once; the flag passed here is what later marks each result as
        // pairing or connect.
        startDiscovery("_adb-tls-connect._tcp", isPairing = false)
        startDiscovery("_adb-tls-pairing._tcp", isPairing = true)

        // Polls every 300 ms. Example with needPairing false: a connect service seen at 600 ms
        // does not end the loop until more than 1500 ms have passed, so the exit comes at about
        // 1800 ms.
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < timeoutMs) {
            Thread.sleep(300)
            val found = discovered.toList()
            val hasConnect = found.any { !it.second }
            val hasPairing = found.any { it.second }
            if (hasConnect && (hasPairing || !needPairing)) {
                if (System.currentTimeMillis() - start > 1500) break
            }
            // Once the direct worker has finished, its results alone can end the loop: one connect
            // endpoint is enough, unless needPairing also asks for a pairing one.
            val direct = directFound.toList()
            if (!directWorker.isAlive && direct.any { !it.pairing }) {
                if (!needPairing) break
                if (direct.any { it.pairing }) break
            }
            // Gives up after 4 s when the direct branch is done and NSD has reported nothing at
            // all.
            if (!directWorker.isAlive && System.currentTimeMillis() - start > 4000 && found.isEmpty()) break
        }

        // Stop failures are swallowed so that every kept listener still gets its stop call.
        listeners.forEach { runCatching { nsd.stopServiceDiscovery(it) } }

        // Read again after scanning, in case addresses changed during the search; results from
        // both branches are filtered against this set.
        val localAfterScan = localIpv4Addresses()
        val results = mutableListOf<Found>()
        val resolvedKeys = HashSet<String>()
        val directSnapshot = directFound.toList()
        // Se il ramo diretto ha già trovato quanto serve, non si risolvono i servizi di NsdManager.
        val skipNsdResolve =
            !directWorker.isAlive && directSnapshot.any { !it.pairing } &&
                (!needPairing || directSnapshot.any { it.pairing })
        // The condition above uses the same test as the loop's direct exit, so a run ended by the
        // direct branch normally also skips the slow resolves.
        for ((info, isPairing) in if (skipNsdResolve) {
            emptyList()
        } else {
            discovered.toList()
        }
        ) {
            // NSD can report one instance several times; e.g. "tv|false" seen three times is
            // resolved once, while "tv|true" is resolved separately.
            val key = "${info.serviceName}|$isPairing"
            if (!resolvedKeys.add(key)) continue
            // Sequential and blocking: up to about 8 s per service on API 34+ and about 4 s below
            // it.
            val resolved = resolveFound(nsd, info)
            if (resolved == null) {
                errors.add("${info.serviceName}: indirizzo non risolto"); continue
            }
            if (resolved.first in localAfterScan) continue
            results.add(Found(info.serviceName, resolved.first, resolved.second, isPairing))
        }
        // Usually already finished; the 3.5 s cap bounds how long discover waits for the worker.
        runCatching { directWorker.join(3500) }
        errors.addAll(directErrors)
        val directList = directFound.toList()
        // NSD results are added first, so a host and port seen by both branches keeps the NSD
        // entry; this match ignores the pairing flag.
        for (d in directList) {
            if (d.host in localAfterScan) continue
            if (results.any { it.host == d.host && it.port == d.port }) continue
            results.add(d)
        }
        // The direct-hit count goes into errors only so that it appears in the log line.
        if (directList.isNotEmpty()) errors.add("mDNS diretto: ${directList.size}")

        // Released only after both branches are done with the network.
        runCatching { multicastLock?.release() }
        // Error text is cut to 200 characters to keep the log line bounded.
        PrefsStore.log(
            "Orologio Wear OS, ricerca sulla rete: " +
                (if (results.isEmpty()) "niente" else results.joinToString(", ") { describeFound(it) }) +
                " · servizi visti ${discovered.size}" +
                if (errors.isNotEmpty()) errors.joinToString("; ").take(200) else ""
        )
        return results
    }

    /**
     * Risolve indirizzo e porta del servizio: prima con `ServiceInfoCallback` (API 34+), poi con
     * `resolveService`.
     */
    private fun resolveFound(nsd: NsdManager, info: NsdServiceInfo): Pair<String, Int>? {
        // Both paths write the same holder and each wait is capped at 4 s.
        val latch = CountDownLatch(1)
        val holder = Ref.ObjectRef<Pair<String, Int>?>()
        // On API 34+ the newer callback goes first; if it gives nothing within 4 s, it is
        // unregistered and resolveService is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val cb = ServiceInfoCallback(latch, holder)
            runCatching { nsd.registerServiceInfoCallback(info, runQuietly, cb); latch.await(4, TimeUnit.SECONDS) }
            // Unregistered even on success so no later update writes into holder.
            runCatching { nsd.unregisterServiceInfoCallback(cb) }
            holder.element?.let { return it }
        }
        val resolveLatch = CountDownLatch(1)
        runCatching {
            nsd.resolveService(info, ResolveCallback(holder, resolveLatch))
            resolveLatch.await(4, TimeUnit.SECONDS)
        }
        // Null when neither path produced an address before its timeout.
        return holder.element
    }

    /**
     * Runs each callback directly on the thread that dispatches it, swallowing any exception it
     * throws.
     */
    private val runQuietly = Executor { command -> runCatching { command.run() } }

    /**
     * Sonda mDNS diretta da un socket legato alla 5353 (wildcard) con membership di [group] su [ni].
     * Gli errori finiscono in [errors].
     */
    private fun queryInterfaceBound(
        errors: MutableList<String>,
        ni: NetworkInterface,
        group: InetAddress,
        browseMs: Long,
        q: ByteArray,
        direct: MutableList<Found>
    ) {
        runCatching {
            // Created unbound so reuseAddress can be set before bind, which lets this socket share
            // port 5353 with sockets already bound to it.
            MulticastSocket(null).apply {
                reuseAddress = true
                bind(InetSocketAddress(MDNS_PORT))
            }.use { s ->
                s.joinGroup(InetSocketAddress(group, MDNS_PORT), ni)
                // Sends go out through this interface only, so each thread probes its own network.
                s.networkInterface = ni
                s.setTimeToLive(255)
                // The 400 ms receive timeout wakes the loop often enough to check the resend
                // schedule and the deadline even when nothing arrives.
                s.soTimeout = 400
                val end = System.currentTimeMillis() + browseMs
                // Times in ms since start; each slot fires once, on the first loop pass at or
                // after it, so a send can be up to about 400 ms late while receive blocks.
                val retransmitAt = longArrayOf(0L, 400L, 1000L)
                var nextRetransmit = 0
                // Only the received length is copied out, so parseResponse never sees leftover
                // bytes from an earlier, longer packet.
                val buf = ByteArray(9000)
                while (System.currentTimeMillis() < end) {
                    if (nextRetransmit < retransmitAt.size) {
                        // end - browseMs is the start time.
                        val sinceStart = System.currentTimeMillis() - (end - browseMs)
                        if (sinceStart >= retransmitAt[nextRetransmit]) {
                            runCatching { s.send(DatagramPacket(q, q.size, group, MDNS_PORT)) }
                            nextRetransmit++
                        }
                    }
                    try {
                        val p = DatagramPacket(buf, buf.size)
                        s.receive(p)
                        parseResponse(buf.copyOf(p.length), p.address, direct)
                    } catch (_: SocketTimeoutException) {
                        // Nessun pacchetto: la query si invia a t=0, +400 ms e +1 s.
                    }
                }
            }
        }.onFailure { t ->
            errors.add("${ni.name} $MDNS_PORT: ${(t.message ?: t.javaClass.simpleName).take(60)}")
        }
    }

    /**
     * Stessa sonda da una porta effimera, senza `joinGroup`: riceve le risposte indirizzate a questa
     * porta. Gli errori sono ignorati.
     */
    private fun queryInterfaceEphemeral(
        ni: NetworkInterface,
        browseMs: Long,
        q: ByteArray,
        group: InetAddress,
        direct: MutableList<Found>
    ) {
        runCatching {
            MulticastSocket(0).use { s ->
                s.networkInterface = ni
                s.setTimeToLive(255)
                s.soTimeout = 400
                val end = System.currentTimeMillis() + browseMs
                val retransmitAt = longArrayOf(0L, 400L, 1000L)
                var nextRetransmit = 0
                val buf = ByteArray(9000)
                while (System.currentTimeMillis() < end) {
                    if (nextRetransmit < retransmitAt.size) {
                        val sinceStart = System.currentTimeMillis() - (end - browseMs)
                        if (sinceStart >= retransmitAt[nextRetransmit]) {
                            // Replies land in the same shared list as the bound probe's, so one
                            // endpoint may be recorded twice; discoverDirect removes the repeats.
                            runCatching { s.send(DatagramPacket(q, q.size, group, MDNS_PORT)) }
                            nextRetransmit++
                        }
                    }
                    try {
                        val p = DatagramPacket(buf, buf.size)
                        s.receive(p)
                        parseResponse(buf.copyOf(p.length), p.address, direct)
                    } catch (_: SocketTimeoutException) {
                    }
                }
            }
        }
    }

    private fun interfaceName(ni: NetworkInterface) = ni.name

    private fun describeFound(f: Found) = "${f.host}:${f.port}${if (f.pairing) " (abbinamento)" else " (collegamento)"}"

    /**
     * mDNS diretto: per ogni interfaccia attiva, non di loopback, multicast e con un indirizzo IPv4
     * lancia le due sonde in parallelo, poi toglie i doppioni.
     */
    private fun discoverDirect(browseMs: Long): List<Found> {
        // Written by every probe thread at once, hence synchronized.
        val result = Collections.synchronizedList(mutableListOf<Found>())
        val query = buildQuery()
        // The standard mDNS IPv4 multicast group.
        val group: InetAddress = InetAddress.getByName("224.0.0.251")
        val allIfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        val interfaces = mutableListOf<NetworkInterface>()
        for (ni in allIfaces) {
            // Each interface is checked inside runCatching, so one that throws while being queried
            // is simply left out.
            runCatching {
                if (!ni.isUp || ni.isLoopback || !ni.supportsMulticast()) return@runCatching
                val addrs = Collections.list(ni.inetAddresses)
                if (addrs.isEmpty()) return@runCatching
                if (addrs.none { it is Inet4Address }) return@runCatching
                interfaces.add(ni)
            }
        }
        val dErrors = Collections.synchronizedList(mutableListOf<String>())
        // Two threads per interface, all started before any join, so every probe runs in the same
        // browse window.
        val threadsWild = interfaces.map { ni ->
            Thread { queryInterfaceBound(dErrors, ni, group, browseMs, query, result) }.apply { start() }
        }
        val threadsEph = interfaces.map { ni ->
            Thread { queryInterfaceEphemeral(ni, browseMs, query, group, result) }.apply { start() }
        }
        // Each join waits at most browseMs + 1.5 s, 4 s with 2500 ms; threads already finished
        // return at once.
        for (t in threadsWild + threadsEph) {
            runCatching { t.join(browseMs + 1500) }
        }

        // Key joins host, port and flag, e.g. host h, port 37000, connect gives "h:37000false";
        // only the first entry per key is kept.
        val keys = HashSet<String>()
        val all = mutableListOf<Found>()
        for (d in result) {
            if (keys.add("${d.host}:${d.port}${d.pairing}")) all.add(d)
        }
        PrefsStore.log(
            "Orologio Wear OS, mDNS diretto su ${interfaces.joinToString(", ") { interfaceName(it) }}: " +
                (if (all.isEmpty()) "niente" else all.joinToString(", ") { describeFound(it) }) +
                if (dErrors.isNotEmpty()) dErrors.joinToString("; ").take(200) else ""
        )
        return all
    }

    /** Costruisce la query per i due tipi di servizio adb. */
    private fun buildQuery(): ByteArray {
        val out = ByteArrayOutputStream()
        // Fixed 12-byte header, followed by one question per name written in the loop.
        out.write(byteArrayOf(0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0))
        for (n in listOf("_adb-tls-connect._tcp.local", "_adb-tls-pairing._tcp.local")) {
            writeDnsName(out, n)
            out.write(byteArrayOf(0, 12, 0, 1))
        }
        return out.toByteArray()
    }

    /**
     * Each dot-separated label becomes a length byte plus its bytes, then a final zero byte; empty
     * labels are skipped. E.g. "_tcp.local" becomes 4, "_tcp", 5, "local", 0.
     */
    private fun writeDnsName(out: ByteArrayOutputStream, name: String) {
        for (label in name.split(*charArrayOf('.'))) {
            if (label.isEmpty()) continue
            val b = label.toByteArray()
            out.write(b.size)
            out.write(b)
        }
        out.write(0)
    }

    /**
     * Legge i record SRV e A di una risposta DNS. Per ogni SRV `_adb-tls-*` usa l'indirizzo del
     * record A del target o, in mancanza, l'IPv4 del mittente. Non è un parser DNS completo.
     */
    private fun parseResponse(bytes: ByteArray, from: InetAddress, out: MutableList<Found>) {
        // Shorter than a DNS header: nothing to read.
        if (bytes.size < 12) return
        var off = 12
        val qd = readU16(bytes, 4)
        // Answer, authority and additional counts are summed so records in every section are read
        // alike.
        val an = readU16(bytes, 6) + readU16(bytes, 8) + readU16(bytes, 10)
        // Each question is skipped as its name plus 4 bytes of type and class.
        for (i in 0 until qd) {
            off = readDnsName(bytes, off).second + 4
        }
        // Keyed by record owner name; a later record with the same name overwrites an earlier one.
        val srvPort = HashMap<String, Pair<Int, String>>()
        val aTarget = HashMap<String, String>()
        repeat(an) {
            // When a record header would run past the end, off is not advanced, so the remaining
            // iterations stop at this same check.
            if (off + 10 > bytes.size) return@repeat
            val (name, afterName) = readDnsName(bytes, off)
            off = afterName
            if (off + 10 > bytes.size) return@repeat
            // Type is at off, rdLength at off+8, and the record data starts at off+10.
            val type = readU16(bytes, off)
            val rdLen = readU16(bytes, off + 8)
            val rdStart = off + 10
            if (rdStart + rdLen > bytes.size) return@repeat
            when (type) {
                TYPE_A -> if (rdLen == 4) {
                    aTarget[name] = "${bytes[rdStart].toInt() and 0xff}.${bytes[rdStart + 1].toInt() and 0xff}." +
                        "${bytes[rdStart + 2].toInt() and 0xff}.${bytes[rdStart + 3].toInt() and 0xff}"
                }
                // The SRV port sits at data offset 4 and the target name starts at 6; that name
                // may use compression pointers into the whole packet.
                TYPE_SRV -> if (rdLen >= 7) {
                    val port = readU16(bytes, rdStart + 4)
                    val (targetName, _) = readDnsName(bytes, rdStart + 6)
                    srvPort[name] = port to targetName
                }
            }
            off = rdStart + rdLen
        }
        // Matching waits until every record is read, since a target's A record can come before or
        // after its SRV.
        for ((name, pnt) in srvPort) {
            val pairing = name.contains("_adb-tls-pairing")
            if (!pairing && !name.contains("_adb-tls-connect")) continue
            val (port, hostName) = pnt
            // E.g. SRV target "phone.local" with an A record gives that address; without one, an
            // IPv4 sender's address is used, and an IPv6 sender means the entry is dropped.
            val ip = aTarget[hostName] ?: (from as? Inet4Address)?.hostAddress ?: continue
            // "phone._adb-tls-pairing._tcp.local" gives the name "phone".
            out.add(Found(name.substringBefore("._adb-tls-"), ip, port, pairing))
        }
    }

    /**
     * Big-endian unsigned 16-bit read: bytes 0x01, 0x02 give 258.
     */
    private fun readU16(b: ByteArray, o: Int): Int = ((b[o].toInt() and 0xff) shl 8) or (b[o + 1].toInt() and 0xff)

    /** Indirizzi IPv4 di tutte le interfacce locali; insieme vuoto in caso di errore. */
    private fun localIpv4Addresses(): Set<String> = try {
        val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        val addrs = buildList {
            for (ni in interfaces) {
                addAll(Collections.list(ni.inetAddresses))
            }
        }
        // Compared as text with Found.host; an empty set filters nothing out as local.
        addrs.filterIsInstance<Inet4Address>().map { it.hostAddress.orEmpty() }.toSet()
    } catch (_: Throwable) {
        emptySet()
    }

    /** Legge un nome DNS come sequenza di “label”, con gestione dei puntatori di compressione. */
    private fun readDnsName(b: ByteArray, startIn: Int): Pair<String, Int> {
        // Returns the dotted name and the offset just past it in the original stream.
        var pos = startIn
        val labels = mutableListOf<String>()
        // Set only at the first pointer, because reading resumes after the first pointer, not
        // after later jumps.
        var returnAt = -1
        var jumps = 0
        while (pos < b.size) {
            val len = b[pos].toInt() and 0xff
            when {
                len == 0 -> {
                    pos++
                    break
                }
                (len and 0xC0) == 0xC0 -> {
                    // More than 21 jumps, or a truncated pointer, ends the name, so pointer loops
                    // cannot spin forever.
                    if (pos + 1 >= b.size || jumps++ > 20) break
                    if (returnAt < 0) returnAt = pos + 2
                    // The low 6 bits of this byte and the whole next byte form the jump target.
                    pos = ((len and 0x3F) shl 8) or (b[pos + 1].toInt() and 0xff)
                }
                else -> {
                    // A label running past the end stops the read with the labels gathered so far.
                    if (pos + 1 + len > b.size) break
                    labels.add(String(b, pos + 1, len))
                    pos += 1 + len
                }
            }
        }
        // E.g. label "a" at offset 30, then a pointer at 32, yields "a." plus the pointed-to
        // labels, and offset 34.
        return labels.joinToString(".") to if (returnAt >= 0) returnAt else pos
    }
}
