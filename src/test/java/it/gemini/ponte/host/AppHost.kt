package it.gemini.ponte.host

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.provider.AlarmClock
import android.provider.CalendarContract
import device.CalendarStandIn
import device.ClockStandIn
import it.gemini.ponte.ConnectivityState2
import it.gemini.ponte.MainActivity
import it.gemini.ponte.PonteService
import it.gemini.ponte.PrefsStore
import it.gemini.ponte.WaDiretto
import org.junit.Test
import web.WebStandIn
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.system.exitProcess

/**
 * The start command's host (README "Start"). Robolectric stands in for the phone: it creates the
 * Application (HostApp below while PonteApp is out of the build), starts the app's service and main screen, and passes each line
 * of standard input (one JSON request, as a watch sends it) to the service's request entry point,
 * printing the reply. It ends on end of input.
 */
/**
 * Stands in for PonteApp while it is out of the build (it calls GoogleHomeBridge, which waits for
 * the SDK): the same start-up steps of PonteApp.onCreate that are in the build.
 */
class HostApp : Application() {
    override fun onCreate() {
        super.onCreate()
        PrefsStore.init(this)
        ConnectivityState2.setAppContext(this)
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
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("host: application ${app.javaClass.name}")
        // The web services the app calls answer from the local stand-in (stubs/web); the download site
        // too, which has no versioni.json there, so the update check finds none.
        val web = WebStandIn().start()
        web.pointApp()
        PrefsStore.saveStr("urlDownload", web.base + "/")
        // The phone's clock and calendar apps (stubs/device), and what the user grants the app.
        Robolectric.setupContentProvider(ClockStandIn::class.java, ClockStandIn.AUTHORITY)
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        val clock = ComponentName(app, ClockStandIn.SetAlarm::class.java)
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(clock); addIntentFilterForActivity(clock, IntentFilter(AlarmClock.ACTION_SET_ALARM).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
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
        val service = Robolectric.buildService(PonteService::class.java).create().startCommand(0, 1).get()
        println("host: started PonteService")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        println("host: started MainActivity")
        val reader = System.`in`.bufferedReader()
        while (true) {
            ShadowLooper.idleMainLooper()
            val line = reader.readLine() ?: break
            if (line.isBlank()) continue
            println(kotlinx.coroutines.runBlocking { service.handleRequest(line) })
            // Screens the app started: the clock's set-alarm screen runs, as the system would start it.
            while (true) {
                val started = shadowOf(app).nextStartedActivity ?: break
                if (started.action == AlarmClock.ACTION_SET_ALARM) Robolectric.buildActivity(ClockStandIn.SetAlarm::class.java, started).create()
            }
        }
    }
}
