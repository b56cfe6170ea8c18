package it.gemini.ponte.host

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.location.Location
import android.location.LocationManager
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import device.CalendarStandIn
import device.ClockStandIn
import device.WatchStandIn
import it.gemini.ponte.AdbPairing
import it.gemini.ponte.MainActivity
import it.gemini.ponte.PonteAccess
import it.gemini.ponte.PonteApp
import it.gemini.ponte.PonteNotifiche
import it.gemini.ponte.PonteService
import it.gemini.ponte.PrefsStore
import it.gemini.ponte.WaDiretto
import it.gemini.waponte.ShadowWaponte
import okhttp3.internal.tls.OkHostnameVerifier
import org.json.JSONArray
import org.json.JSONObject
import platform.ConsentScreen
import platform.HomeModel
import platform.PermissionsService
import platform.PlatformServices
import org.junit.Test
import web.WebStandIn
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlin.system.exitProcess

/**
 * The start command's host (README "Start"). Robolectric stands in for the phone: it creates the
 * Application (PonteApp, as HostApp below), starts the app's service and main screen, and passes each line
 * of standard input (one JSON request, as a watch sends it) to the service's request entry point,
 * printing the reply. It ends on end of input.
 */
/**
 * PonteApp on the host's phone, whose platform service (stubs/platform) is up before the app starts
 * when the start names a home (-Dponte.home.model, sample stubs/platform/sample-home.json).
 */
class HostApp : PonteApp() {
    override fun onCreate() {
        System.getProperty(HomeModel.PROPERTY)?.let { PlatformServices.start(this, HomeModel.load()) }
        super.onCreate()
    }
}

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("ponte.lan", System.getProperty("ponte.lan") ?: "127.0.0.1")
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowHostMedia::class, ShadowHostExtractor::class, ShadowHostSpeech::class])
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("host: application ${app.javaClass.name}")
        // The web services the app calls answer from the local stand-in (stubs/web); the download site
        // too, which has no versioni.json there unless a folder is given, so the update check finds none.
        web = WebStandIn().start()
        web.pointApp()
        // The phone checks a TLS peer's name against its certificate (OkHostnameVerifier, Android's default)
        // and, here, trusts the web stand-in's certificate.
        SSLContext.setDefault(web.trustingContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)
        // -Dponte.bot: the updates the Telegram stand-in hands the support bot.
        System.getProperty("ponte.bot")?.let { web.seedUpdates(java.io.File(it)) }
        PrefsStore.saveStr("urlDownload", web.base + "/")
        // -Dponte.scaricamenti: a folder that stands for the download site, with a newer version.
        System.getProperty("ponte.scaricamenti")?.let { web.downloads = java.io.File(it); PrefsStore.saveStr("urlDownload", web.base + "/scaricamenti/") }
        // The phone's clock and calendar apps (stubs/device), and what the user grants the app.
        Robolectric.setupContentProvider(ClockStandIn::class.java, ClockStandIn.AUTHORITY)
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        val clock = ComponentName(app, ClockStandIn.SetAlarm::class.java)
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(clock); addIntentFilterForActivity(clock, IntentFilter(AlarmClock.ACTION_SET_ALARM).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        // The platform's consent screen (stubs/platform), started through the IntentSender the platform hands the app.
        val consent = ComponentName(app, ConsentScreen::class.java)
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(consent); addIntentFilterForActivity(consent, IntentFilter(PermissionsService.CONSENT_ACTION).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        // Its alarm list opens too (ACTION_SHOW_ALARMS), though it shows no rows on a screen; it turns alarms off (ACTION_DISMISS_ALARM).
        shadowOf(app.packageManager).addIntentFilterForActivity(clock, IntentFilter(AlarmClock.ACTION_SHOW_ALARMS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app.packageManager).addIntentFilterForActivity(clock, IntentFilter(AlarmClock.ACTION_DISMISS_ALARM).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // "Display over other apps", and Bluetooth on.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        // The accessibility service and the notification listener the user turned on: the system connects them.
        ReflectionHelpers.callInstanceMethod<Any>(Robolectric.buildService(PonteAccess::class.java).create().get(), "onServiceConnected")
        val listener = Robolectric.buildService(PonteNotifiche::class.java).create().get().apply { onListenerConnected() }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The phone's GPS fix, when the start gives one (-Dponte.posizione=lat,lon).
        System.getProperty("ponte.posizione")?.split(",")?.let { (lat, lon) ->
            val lm = shadowOf(app.getSystemService(LocationManager::class.java))
            lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat.toDouble(); longitude = lon.toDouble(); accuracy = 10f; time = System.currentTimeMillis()
            })
        }
        // With a messaging file the user has linked WhatsApp and Telegram directly (stand-in: ShadowWaponte).
        if (System.getProperty("waponte.dati") != null) {
            WaDiretto.setDirectEnabled(app, true)
            app.getSharedPreferences("ponte", 0).edit().putBoolean("tgDiretto", true).putString("tgApiId", "1").apply()
        }
        // What the user enters in the app's screens (favourites, emergency contacts, the Gemini key):
        // -Dponte.impostazioni names a JSON file of preference files, each a map of keys to values.
        System.getProperty("ponte.impostazioni")?.let { path ->
            val files = org.json.JSONObject(java.io.File(path).readText())
            for (name in files.keys()) {
                val values = files.getJSONObject(name)
                val edit = app.getSharedPreferences(name, 0).edit()
                for (k in values.keys()) when (val v = values.get(k)) {
                    is Boolean -> edit.putBoolean(k, v)
                    else -> edit.putString(k, v.toString())
                }
                edit.commit()
            }
        }
        // Watches on this machine (-Dponte.orologio), adb stand-ins: a Wear OS watch that accepts only paired
        // keys, and a Huawei watch whose user accepts the phone; the screens start with their addresses.
        val watch = System.getProperty("ponte.orologio")?.let { WatchStandIn(pairedOnly = true).start() }?.also { w ->
            AdbPairing.setAddress(app, "127.0.0.1:${w.port}")
            val huawei = WatchStandIn().start()
            app.getSharedPreferences("orologio_huawei", 0).edit().putString("addr", "127.0.0.1:${huawei.port}").commit()
            println("host: Wear OS watch on 127.0.0.1:${w.port}, pairing 127.0.0.1:${w.pairingPort} code ${w.pairingCode}; Huawei watch on 127.0.0.1:${huawei.port}")
        }
        // The sample's new messages arrive once a watch has asked something (after the first request).
        ShadowWaponte.arriviDopoRichiesta = true
        val service = Robolectric.buildService(PonteService::class.java).create().startCommand(0, 1).get()
        println("host: started PonteService")
        screens += Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("host: started MainActivity")
        // -Dponte.notifiche: other apps' notifications, posted now.
        System.getProperty("ponte.notifiche")?.let { post(listener, JSONArray(java.io.File(it).readText())) }
        // The support bot takes the queued updates and answers them.
        if (System.getProperty("ponte.bot") != null) {
            val end = System.currentTimeMillis() + 20_000
            while (!web.updatesTaken() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
            synchronized(web.telegramSent) { web.telegramSent.forEach { println("host: bot to ${it.getJSONObject("chat").opt("id")}: " + it.getString("text").lines().first()) } }
        }
        val reader = System.`in`.bufferedReader()
        var first = true
        while (true) {
            ShadowLooper.idleMainLooper()
            val line = reader.readLine() ?: break
            if (line.isBlank()) continue
            val ui = runCatching { JSONObject(line) }.getOrNull()
            if (ui != null && (ui.has("tocca") || ui.has("scrivi"))) { println(touch(ui, watch)); continue }
            println(kotlinx.coroutines.runBlocking { service.handleRequest(line) })
            if (first) { first = false; ShadowWaponte.consegnaArrivi() }
            // Screens the app started: the clock's set-alarm screen runs, as the system would start it.
            startActivities()
        }
    }

    /** The app's screens as they were started; the one in front is the last that has not finished, as on the phone. */
    private val screens = mutableListOf<Activity>()
    private val screen get() = screens.lastOrNull { !it.isFinishing }
    private lateinit var web: WebStandIn

    private var sent: ShadowActivity.IntentSenderRequest? = null
    /**
     * Posts other apps' notifications ({"pacchetto", "titolo", "testo", "rispondi": a reply action,
     * "letto": a mark-read action, "tasti": other buttons' labels, "sveglia": a ringing alarm, ongoing) to the
     * listener, as the system does; the actions come back here (their app's side) and are printed.
     */
    private fun post(listener: PonteNotifiche, list: JSONArray) {
        val app = RuntimeEnvironment.getApplication()
        val act = "host.notifica"
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) {
                val reply = RemoteInput.getResultsFromIntent(i)?.getCharSequence("testo")
                println("host: ${i.getStringExtra("pacchetto")}, \"${i.getStringExtra("titolo")}\": " + (reply?.let { "reply \"$it\"" }
                    ?: i.getStringExtra("tasto")?.let { "\"$it\" pressed" } ?: "marked read"))
            }
        }, IntentFilter(act), Context.RECEIVER_EXPORTED)
        for (k in 0 until list.length()) {
            val n = list.getJSONObject(k)
            val pkg = n.getString("pacchetto")
            fun pi(what: Int, tasto: String? = null) = PendingIntent.getBroadcast(app, 10 * k + what, Intent(act).setPackage(app.packageName)
                .putExtra("pacchetto", pkg).putExtra("titolo", n.optString("titolo")).putExtra("tasto", tasto), PendingIntent.FLAG_MUTABLE)
            val b = Notification.Builder(app, "messaggi").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(n.optString("titolo")).setContentText(n.optString("testo"))
            if (n.optBoolean("rispondi")) b.addAction(Notification.Action.Builder(null as Icon?, "Reply", pi(0))
                .addRemoteInput(RemoteInput.Builder("testo").setLabel("Reply").build()).build())
            if (n.optBoolean("letto")) b.addAction(Notification.Action.Builder(null as Icon?, "Mark as read", pi(1))
                .setSemanticAction(Notification.Action.SEMANTIC_ACTION_MARK_AS_READ).build())
            n.optJSONArray("tasti")?.let { t -> for (j in 0 until t.length()) b.addAction(Notification.Action.Builder(null as Icon?, t.getString(j), pi(2 + j, t.getString(j))).build()) }
            if (n.optBoolean("sveglia")) b.setCategory(Notification.CATEGORY_ALARM).setOngoing(true)
            val sbn = StatusBarNotification(pkg, pkg, k + 1, null, 10_100 + k, 0, b.build(), android.os.Process.myUserHandle(), null, System.currentTimeMillis())
            shadowOf(listener).addActiveNotification(sbn)
            listener.onNotificationPosted(sbn)
            println("host: notification ${sbn.key}")
        }
    }

    private fun startActivities() {
        val app = RuntimeEnvironment.getApplication()
        // An IntentSender the screen started for a result (the platform's consent screen): the system sends it.
        screen?.let { shadowOf(it).lastIntentSenderRequest }?.takeIf { it !== sent }?.let { sent = it; it.intentSender.target?.send(0, null, null, null, null, null, null) }
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            if (started.action == AlarmClock.ACTION_SET_ALARM || started.action == AlarmClock.ACTION_DISMISS_ALARM) Robolectric.buildActivity(ClockStandIn.SetAlarm::class.java, started).create()
            // The consent screen's answer goes back to the screen that asked for it.
            else if (started.action == PermissionsService.CONSENT_ACTION) Robolectric.buildActivity(ConsentScreen::class.java, started).create().get()
                .let { shadowOf(screen).callOnActivityResult(sent!!.requestCode, shadowOf(it).resultCode, shadowOf(it).resultIntent) }
            // The phone's browser on the web stand-in's sign-in page: it follows the redirect to the app's loopback port.
            else if (started.action == Intent.ACTION_VIEW && started.dataString.orEmpty().startsWith(web.base))
                (java.net.URL(started.dataString).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }
                    .let { java.net.URL(it.getHeaderField("Location")).readBytes() }
            // The system's document picker: the user picks the file named by -Dponte.documento.
            else if (started.action == Intent.ACTION_OPEN_DOCUMENT) System.getProperty("ponte.documento")?.let {
                shadowOf(screen).receiveResult(started, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(java.io.File(it)))) }
            // The app's own screens come to the front, as the user sees them.
            else if (started.component?.packageName == app.packageName)
                screens += Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
        }
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A line {"scrivi": {hint: text}, "tocca": label} is the user on the screen in front: it types into the
     * fields whose hints hold those words ({orologio}, {abbinamento} and {codice} stand for the watch stand-in's
     * addresses and code), taps the button with that label, and prints what the app logs meanwhile.
     */
    private fun touch(ui: JSONObject, watch: WatchStandIn?): String {
        val views = all(screen!!.window.decorView)
        ui.optJSONObject("scrivi")?.let { w ->
            for (hint in w.keys()) views.filterIsInstance<EditText>().first { it.hint?.contains(hint) == true }.setText(w.getString(hint)
                .replace("{orologio}", "127.0.0.1:${watch?.port}").replace("{abbinamento}", "127.0.0.1:${watch?.pairingPort}")
                .replace("{codice}", watch?.pairingCode ?: ""))
        }
        val before = PrefsStore.logText
        views.filterIsInstance<Button>().firstOrNull { it.text.toString() == ui.optString("tocca") }?.performClick()
        startActivities()
        // The job runs on its own thread: wait until the log has been quiet for 2 s (at most 60 s).
        var last = before; var quiet = 0L; val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && (last == before || quiet < 2000)) {
            ShadowLooper.idleMainLooper(); startActivities(); Thread.sleep(100)
            if (PrefsStore.logText != last) { last = PrefsStore.logText; quiet = 0 } else quiet += 100
        }
        val fresh = (last.lines() - before.lines().toSet()).filter { it.isNotBlank() }.reversed()
        return JSONObject().put("schermo", screen!!.javaClass.simpleName).put("log", org.json.JSONArray(fresh)).toString()
    }
}
