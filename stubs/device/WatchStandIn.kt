// Stands in for a watch reached over adb (a Wear OS watch with wireless debugging, or a Huawei watch
// with debugging over Wi-Fi): an adb device on 127.0.0.1 that speaks the adb protocol (CNXN, AUTH with
// the host's public key, OPEN/OKAY/WRTE/CLSE streams; services shell,v2,raw:, shell:, exec: and sync:
// SEND) and answers the shell commands the app sends from a small model of the watch: properties,
// settings, packages, screen density and pushed files. With pairedOnly it accepts only keys paired
// on its pairing port (a line with the code, a line with the key; answers OK or NO), like wireless
// debugging; otherwise it accepts any key, like a user tapping "allow". Run alone: main() prints the
// two ports and serves until killed.
package device

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import kotlin.concurrent.thread

class WatchStandIn(val pairedOnly: Boolean = false, val pairingCode: String = "123456") : AutoCloseable {
    private val server = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
    private val pairing = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
    val port: Int get() = server.localPort
    val pairingPort: Int get() = pairing.localPort

    val props = mutableMapOf("ro.product.manufacturer" to "Standin", "ro.product.model" to "Watch 1",
        "ro.build.version.release" to "13", "ro.serialno" to "STANDIN01", "ro.product.name" to "standin")
    val settings = mutableMapOf<String, String>()
    val packages = linkedMapOf("com.android.settings" to true, "com.huawei.vassistant" to false,
        "com.huawei.powergenie" to true)
    val files = mutableMapOf<String, ByteArray>()
    val commands = mutableListOf<String>()
    private val pairedKeys = mutableSetOf<String>()
    private var density: Int? = null

    fun start(): WatchStandIn {
        thread(isDaemon = true, name = "watch-adb") {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (_: Exception) { break }
                thread(isDaemon = true) { runCatching { s.use { serve(it) } } }
            }
        }
        thread(isDaemon = true, name = "watch-pair") {
            while (!pairing.isClosed) {
                val s = try { pairing.accept() } catch (_: Exception) { break }
                runCatching {
                    s.use {
                        val r = it.getInputStream().bufferedReader()
                        val ok = r.readLine() == pairingCode
                        val key = r.readLine().orEmpty()
                        if (ok) synchronized(pairedKeys) { pairedKeys.add(key.trim()) }
                        it.getOutputStream().write((if (ok) "OK\n" else "NO\n").toByteArray())
                    }
                }
            }
        }
        return this
    }

    override fun close() { server.close(); pairing.close() }

    private class Msg(val cmd: Int, val a0: Int, val a1: Int, val data: ByteArray)
    private class Stream(val local: Int, val service: String) {
        val input = ByteArrayOutputStream()
        var done = false
    }

    /**
     * The magic field (the command inverted) is read past without a check, unlike adbd, which
     * drops a message whose magic does not match its command.
     */
    private fun read(inp: DataInputStream): Msg {
        val h = ByteArray(24); inp.readFully(h)
        val b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN)
        val cmd = b.int; val a0 = b.int; val a1 = b.int; val len = b.int
        val data = ByteArray(len); inp.readFully(data)
        return Msg(cmd, a0, a1, data)
    }

    private fun send(out: OutputStream, cmd: Int, a0: Int, a1: Int, data: ByteArray = ByteArray(0)) {
        val b = ByteBuffer.allocate(24 + data.size).order(ByteOrder.LITTLE_ENDIAN)
        b.putInt(cmd).putInt(a0).putInt(a1).putInt(data.size)
            .putInt(data.sumOf { it.toInt() and 0xff }).putInt(cmd.inv()).put(data)
        synchronized(out) { out.write(b.array()); out.flush() }
    }

    private fun serve(s: Socket) {
        val inp = DataInputStream(s.getInputStream())
        val out = s.getOutputStream()
        val token = ByteArray(20).also { SecureRandom().nextBytes(it) }
        val streams = HashMap<Int, Stream>()
        var nextId = 1
        while (true) {
            val m = read(inp)
            when (m.cmd) {
                CNXN -> send(out, AUTH, 1, 0, token)
                AUTH -> when (m.a0) {
                    // A signature (type 2) is never verified: it always gets the same challenge
                    // again, so the host goes on to send its public key, unlike adbd, which
                    // accepts a signature made with a known key.
                    2 -> send(out, AUTH, 1, 0, token)
                    3 -> {
                        val key = String(m.data).trimEnd('\u0000').trim()
                        if (pairedOnly && synchronized(pairedKeys) { key !in pairedKeys }) { send(out, AUTH, 1, 0, token); return }
                        val banner = "device::ro.product.name=${props["ro.product.name"]};ro.product.model=${props["ro.product.model"]};features=shell_v2,cmd\u0000"
                        send(out, CNXN, 0x01000001, 256 * 1024, banner.toByteArray())
                    }
                }
                OPEN -> {
                    val st = Stream(m.a0, String(m.data).trimEnd('\u0000'))
                    val id = nextId++
                    streams[id] = st
                    send(out, OKAY, id, m.a0)
                    progress(out, id, st)
                }
                WRTE -> streams[m.a1]?.let { st ->
                    st.input.write(m.data)
                    send(out, OKAY, m.a1, st.local)
                    progress(out, m.a1, st)
                }
                CLSE -> streams.remove(m.a1)?.let { if (!it.done) send(out, CLSE, m.a1, it.local) }
                OKAY -> {}
            }
        }
    }

    /** Runs a stream's service as soon as it has the input it needs. */
    private fun progress(out: OutputStream, id: Int, st: Stream) {
        if (st.done) return
        val svc = st.service
        when {
            svc.startsWith("shell,v2,raw:") || svc.startsWith("shell,v2:") -> {
                // Shell v2 here ignores stdin and runs the command at open, sending its output as
                // one stdout packet (id 1), none on stderr (id 2), then the exit packet (id 3);
                // adbd streams output as it comes.
                val (text, code) = run(svc.substringAfter(':'), null)
                val o = ByteArrayOutputStream()
                val bytes = text.toByteArray()
                o.write(1); o.write(le(bytes.size)); o.write(bytes)
                o.write(3); o.write(le(1)); o.write(code)
                finish(out, id, st, o.toByteArray())
            }
            svc.startsWith("shell:") || svc.startsWith("exec:") -> {
                val cmd = svc.substringAfter(':')
                // Unlike a real shell, the command runs only once all its stdin is in: a -S or
                // head -c count in the line is waited for, e.g. "pm install -S 5000" runs when
                // 5000 bytes have been written.
                val need = Regex("(?:-S|head -c) (\\d+)").find(cmd)?.groupValues?.get(1)?.toInt()
                if (need != null && st.input.size() < need) return
                finish(out, id, st, run(cmd, st.input.toByteArray()).first.toByteArray())
            }
            svc.startsWith("sync:") -> sync(out, id, st)
            else -> finish(out, id, st, ByteArray(0))
        }
    }

    /**
     * Only SEND is served, buffered whole until DONE; STAT, RECV, LIST or QUIT get no answer,
     * unlike adbd, and the ",mode" after the path and DONE's time are dropped.
     */
    private fun sync(out: OutputStream, id: Int, st: Stream) {
        val b = st.input.toByteArray()
        var pos: Int
        fun u32(o: Int) = ByteBuffer.wrap(b, o, 4).order(ByteOrder.LITTLE_ENDIAN).int
        if (b.size < 8 || String(b, 0, 4) != "SEND" || b.size < 8 + u32(4)) return
        val path = String(b, 8, u32(4)).substringBeforeLast(',')
        pos = 8 + u32(4)
        val data = ByteArrayOutputStream()
        while (pos + 8 <= b.size) {
            val id4 = String(b, pos, 4); val n = u32(pos + 4)
            if (id4 == "DONE") {
                synchronized(files) { files[path] = data.toByteArray() }
                commands.add("push $path")
                st.input.reset()
                send(out, WRTE, id, st.local, "OKAY".toByteArray() + le(0))
                return
            }
            if (pos + 8 + n > b.size) return
            data.write(b, pos + 8, n)
            pos += 8 + n
        }
    }

    private fun finish(out: OutputStream, id: Int, st: Stream, data: ByteArray) {
        var off = 0
        while (off < data.size) {
            val n = minOf(64 * 1024, data.size - off)
            send(out, WRTE, id, st.local, data.copyOfRange(off, off + n))
            off += n
        }
        st.done = true
        send(out, CLSE, id, st.local)
    }

    private fun le(v: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()

    // ---- the shell: ';' and '&&' lists of commands, '|' pipes into grep/head/tail ----

    @Synchronized
    fun run(line: String, stdin: ByteArray?): Pair<String, Int> {
        commands.add(line)
        val out = StringBuilder()
        var code = 0
        for (part in splitTop(line, ";")) {
            for ((i, cond) in splitTop(part, "&&").withIndex()) {
                if (i > 0 && code != 0) break
                var text = ""
                for ((j, stage) in splitTop(cond, "|").withIndex()) {
                    val r = if (j == 0) command(words(stage), stdin) else filter(words(stage), text)
                    text = r.first; code = r.second
                }
                out.append(text)
            }
        }
        return out.toString() to code
    }

    private fun splitTop(s: String, sep: String): List<String> {
        val parts = mutableListOf<String>(); var quote = ' '; var start = 0; var i = 0
        while (i < s.length) {
            val c = s[i]
            if (quote != ' ') { if (c == quote) quote = ' ' }
            else if (c == '\'' || c == '"') quote = c
            else if (s.startsWith(sep, i) && !(sep == "|" && s.startsWith("||", i))) {
                parts.add(s.substring(start, i)); start = i + sep.length; i = start; continue
            }
            i++
        }
        parts.add(s.substring(start))
        return parts.map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun words(s: String): List<String> =
        Regex("'[^']*'|\"[^\"]*\"|\\S+").findAll(s).map { it.value.trim('\'', '"') }
            .filter { it != "&" && !it.startsWith("2>") && !it.startsWith(">") && it != "/dev/null" && it != "<" }.toList()

    private fun filter(w: List<String>, text: String): Pair<String, Int> {
        val lines = text.lines().filter { it.isNotEmpty() }
        val kept = when (w.firstOrNull()) {
            "grep" -> {
                val opts = w.drop(1).filter { it.startsWith("-") }
                val pat = w.drop(1).firstOrNull { !it.startsWith("-") }.orEmpty()
                val re = Regex(pat, if ("-i" in opts || opts.any { it.contains('i') }) setOf(RegexOption.IGNORE_CASE) else emptySet())
                lines.filter { re.containsMatchIn(it) != ("-v" in opts) }
            }
            "head" -> lines.take(w.lastOrNull()?.removePrefix("-n")?.removePrefix("-")?.toIntOrNull() ?: 10)
            "tail" -> lines.takeLast(w.lastOrNull()?.removePrefix("-")?.toIntOrNull() ?: 10)
            else -> lines
        }
        return (if (kept.isEmpty()) "" else kept.joinToString("\n", postfix = "\n")) to (if (kept.isEmpty()) 1 else 0)
    }

    private fun ok(s: String = "") = (if (s.isEmpty()) "" else "$s\n") to 0

    private fun command(w: List<String>, stdin: ByteArray?): Pair<String, Int> {
        val a = w.getOrElse(1) { "" }
        return when (w.firstOrNull()) {
            null, "true", "rm", "mkdir", "chmod", "sleep", "setsid", "sh" -> ok()
            "echo" -> ok(w.drop(1).joinToString(" "))
            "getprop" -> ok(if (a.isEmpty()) props.entries.joinToString("\n") { "[${it.key}]: [${it.value}]" } else props[a].orEmpty())
            "settings" -> {
                val key = "${w.getOrElse(2) { "" }}/${w.getOrElse(3) { "" }}"
                when (a) {
                    "get" -> ok(settings[key] ?: "null")
                    "put" -> { settings[key] = w.drop(4).joinToString(" "); ok() }
                    "delete" -> { settings.remove(key); ok("Deleted 1 rows") }
                    else -> "Invalid command: $a\n" to 255
                }
            }
            "wm" -> when (w.getOrNull(2)) {
                // The physical density is fixed at 320.
                null -> ok("Physical density: 320" + (density?.let { "\nOverride density: $it" } ?: ""))
                "reset" -> { density = null; ok() }
                else -> { density = w[2].toIntOrNull(); ok() }
            }
            "pidof" -> if (packages[a] == true && a.startsWith("it.gemini")) ok("4242") else "" to 1
            "am" -> ok(if (a == "broadcast") "Broadcast completed: result=0" else "Starting: Intent { ${w.drop(2).joinToString(" ")} }")
            "dumpsys" -> ok(if (a == "window") "  mCurrentFocus=Window{1 u0 com.android.settings/.Settings}" else "")
            "pm", "cmd" -> pm(if (w[0] == "cmd" && a == "package") w.drop(2) else w.drop(1), stdin)
            "[", "kill", "timeout", "getevent", "logcat" -> "" to 1
            else -> "/system/bin/sh: ${w[0]}: inaccessible or not found\n" to 127
        }
    }

    private fun pm(w: List<String>, stdin: ByteArray?): Pair<String, Int> {
        val pkg = w.lastOrNull().orEmpty()
        return when (w.firstOrNull()) {
            "list" -> {
                val flags = w.drop(2).filter { it.startsWith("-") }
                val name = w.drop(2).firstOrNull { !it.startsWith("-") }.orEmpty()
                ok(packages.filter { (p, on) -> p.contains(name) && ("-d" !in flags || !on) && ("-e" !in flags || on) &&
                        ("-3" !in flags || !p.startsWith("com.android")) }.keys.joinToString("\n") { "package:$it" })
            }
            "enable" -> { packages[pkg] = true; ok("Package $pkg new state: enabled") }
            "disable-user" -> { packages[pkg] = false; ok("Package $pkg new state: disabled-user") }
            "uninstall" -> if (packages.remove(pkg) != null) ok("Success") else ok("Failure [DELETE_FAILED_INTERNAL_ERROR]")
            "install-existing" -> { packages[pkg] = true; ok("Package $pkg installed for user: 0") }
            "install", "install-commit" -> {
                val apk = stdin?.takeIf { it.isNotEmpty() } ?: files[pkg]
                if (w[0] == "install" && apk == null) ok("Failure [INSTALL_FAILED_INVALID_URI]")
                else { packages[props["stand-in.install.package"] ?: "it.gemini.live"] = true; ok("Success") }
            }
            "install-create" -> ok("Success: created install session [1]")
            "install-write", "install-abandon" -> ok("Success")
            "role", "appops" -> ok()
            else -> ok()
        }
    }

    companion object {
        const val CNXN = 0x4e584e43; const val AUTH = 0x48545541; const val OPEN = 0x4e45504f
        const val OKAY = 0x59414b4f; const val CLSE = 0x45534c43; const val WRTE = 0x45545257

        @JvmStatic
        fun main(args: Array<String>) {
            val w = WatchStandIn(pairedOnly = args.contains("--paired-only")).start()
            println("watch stand-in: adb 127.0.0.1:${w.port}, pairing 127.0.0.1:${w.pairingPort}, code ${w.pairingCode}")
            Thread.currentThread().join()
        }
    }
}
