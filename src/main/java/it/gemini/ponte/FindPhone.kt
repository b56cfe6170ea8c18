/*
 * Implements both directions of a device finder. One direction sends a "trova" alert that makes a
 * watch ring, over Bluetooth, `WearMessenger`, internet forwarding and, for some targets, a local
 * notification. The other makes this phone ring loudly until it is stopped. The ringing session
 * keeps its state in the volatile fields: `startRinging` changes the system alarm volume, the
 * interruption filter, the vibrator, a wake lock, a receiver and a timeout, and `stopRinging`
 * undoes every one of them. Location replies combine `getBestLocation` with distance, bearing and
 * a PNG map built from cached or downloaded web-map tiles.
 */
package it.gemini.ponte

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.tan
import org.json.JSONObject

// ============================== TROVA IL TELEFONO ==============================
// Due modi:
//  * il telefono SUONA: suoneria della sveglia a volume pieno, vibrazione, schermo acceso; si ferma da sola
//    dopo 2 minuti, col tasto "L'ho trovato" della notifica o sbloccando il telefono.
//  * il telefono MANDA LA POSIZIONE all'orologio, con distanza, direzione e una piccola mappa OpenStreetMap.
object FindPhone {
    /**
     * Private broadcast action fired by the stop notification. It is handled only by the receiver
     * that `startRinging` registers.
     */
    private const val TROVA_STOP = "it.gemini.ponte.TROVA_STOP"
    private const val CHANNEL_TROVA = "trova"

    /**
     * True from the moment `startRinging` begins until `stopRinging` runs. Both methods return
     * early on this flag, so a second start or a second stop only returns a message.
     */
    @Volatile private var ringing = false
    @Volatile private var ringtonePlayer: MediaPlayer? = null
    @Volatile private var wakeLock: PowerManager.WakeLock? = null
    @Volatile private var stopReceiver: BroadcastReceiver? = null
    /**
     * Alarm-stream volume as it was before ringing, or -1 when nothing was saved. Any value of 0
     * or more is restored and then reset to -1 on stop.
     */
    @Volatile private var savedVolume = -1
    /**
     * Interruption filter as it was before ringing. It stays -1 unless ringing actually changed
     * it, so stop puts back only a filter that this code itself changed.
     */
    @Volatile private var savedInterruptionFilter = -1
    /**
     * Runs the two-minute auto-stop. `startRinging` clears it before posting, so it never holds
     * more than one pending timeout.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isRinging() = ringing

    /** Chiave di un orologio: "tipo|nome" (tipo in minuscolo). */
    fun watchKey(tipo:String, nome:String): String =
        tipo.trim().lowercase(Locale.ROOT) + "|" + nome.trim()

    /**
     * Draws a round marker with a white rim at a geographic point, using the same pixel origin
     * (`x0`, `y0`) that `buildMapImage` used to place the tiles.
     */
    private fun drawMarker(zoom:Int, x0:Double, y0:Double, width:Int, h:Int,
                           p:Paint, c:Canvas, lat:Double, lon:Double, color:Int) {
        // Converts to world pixels at this zoom (tile index times 256), then makes them relative
        // to the canvas's top-left corner.
        val px=(lonToTileX(lon,zoom)*256.0-x0).toFloat()
        val py=(latToTileY(lat,zoom)*256.0-y0).toFloat()
        // Radius grows with the image but never drops below 9 px. A 300×200 image gives 200/22 ≈
        // 9.09 px; a 120×120 image stays at 9 px.
        val r=maxOf(9f, minOf(width,h)/22f)
        p.style=Paint.Style.FILL
        p.color=Color.WHITE; c.drawCircle(px,py,r+4,p)
        p.color=color;       c.drawCircle(px,py,r,p)
    }

    /**
     * Fa suonare l'orologio: avviso via Bluetooth, Wear OS, internet e una notifica per Amazfit.
     * [per] = a quale orologio (stringa "tipo|nome"): vuoto = vale per tutti.
     */
    fun notifyWatch(quale:Context, per:String, nome:String) {
        // Payload that every channel receives. `per` holds the "tipo|nome" key built by
        // `watchKey`, or is empty to address every watch.
        val json=JSONObject().put("id", 0).put("push","trova").put("quando",System.currentTimeMillis()).put("per",per)
        // 1) Bluetooth: gli orologi collegati ora
        var nSubs=try { BluetoothBridge.pushToAll(json) } catch(e:Exception){0}
        // 2) Wear OS e internet, in un altro thread (rete)
        Thread {
            // Each network channel is attempted on its own, so a failure in one does not stop the
            // other, and the caller's thread is never blocked.
            try { WearMessenger.sendMessage(quale, json) } catch(ignored:Throwable){}
            try { ChatStore.forwardViaInternet(json,"trova l'orologio") } catch(ignored:Throwable){}
        }.start()
        // The local notification is posted only when every watch is addressed (empty key) or the
        // key's type prefix matches exactly. `watchKey` lowercases the type, so the prefix compare
        // works.
        if (per.isEmpty() || per.startsWith("amazfit|")) {
            // 3) notifica per Amazfit: solo se per tutti o per un orologio Amazfit
            try {
                val mgr=quale.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (mgr.getNotificationChannel("trova_orologio")==null)
                    mgr.createNotificationChannel(NotificationChannel("trova_orologio",
                        Localizer.localize("Trova l'orologio","Find the watch","Buscar el reloj","Trouver la montre","Encontrar o relógio","Encontrar o relógio","Намери часовника","Saati bul","Die Uhr finden"),
                        NotificationManager.IMPORTANCE_HIGH))
                val n=Notification.Builder(quale,"trova_orologio")
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setContentTitle("⌚ "+Localizer.localize("Trova l'orologio","Find the watch","Buscar el reloj","Trouver la montre","Encontrar o relógio","Encontrar o relógio","Намери часовника","Saati bul","Die Uhr finden"))
                    .setContentText(Localizer.localize("Il tuo orologio è qui!","Your watch is here!","¡Tu reloj está aquí!","Votre montre est ici !","O seu relógio está aqui!","Seu relógio está aqui!","Часовникът ви е тук!","Saatiniz burada!","Deine Uhr ist hier!")+" ("+SimpleDateFormat("HH:mm:ss",Locale.ROOT).format(Date())+")")
                    .setCategory(Notification.CATEGORY_ALARM).setPriority(Notification.PRIORITY_MAX)
                    .setWhen(System.currentTimeMillis()).setShowWhen(true)
                    .setAutoCancel(true).setTimeoutAfter(60_000).build()
                // Seconds mod 20 gives 0..19. For example, a time of 1,000,000,007 s maps to 7,
                // giving id 4719. Alerts sent more than 20 s apart can reuse an id.
                mgr.notify(4712+(System.currentTimeMillis()/1000%20).toInt(), n)   // id diverso (tra 4712 e 4731): un avviso nuovo non sostituisce i precedenti
            } catch(ignored:Exception){}
        }
        // `nSubs` is the count returned by `BluetoothBridge.pushToAll`, or 0 if that call threw.
        PrefsStore.log("Trova l'orologio${if(nome.isNotBlank())" ($nome)" else ""}: avviso mandato (Bluetooth a $nSubs orologi, Wear OS, internet, notifica per Amazfit)")
    }

    // ---------- suona con la suoneria al massimo ----------

    fun startRinging(quale:Context, per:String): String {
        val ctx=quale.applicationContext
        // A second request during an active session leaves all saved state untouched. Overwriting
        // `savedVolume` here would lose the user's real volume.
        if (ringing) return alreadyRingingMessage()
        ringing=true
        val am=ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val nm=ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {   // togli il Non disturbare, perché suoni comunque
            // The filter is changed only with notification-policy access, and only when it isn't
            // already ALL. The old value is saved first, so `stopRinging` knows whether to restore
            // it.
            if (nm.isNotificationPolicyAccessGranted && nm.currentInterruptionFilter!= NotificationManager.INTERRUPTION_FILTER_ALL) {
                savedInterruptionFilter=nm.currentInterruptionFilter
                nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
            }
        } catch(ignored:Exception){}
        try {   // volume della sveglia al massimo, quello di prima viene salvato
            // The current level must be saved before raising it. `stopRinging` restores this exact
            // level.
            savedVolume=am.getStreamVolume(AudioManager.STREAM_ALARM)
            am.setStreamVolume(AudioManager.STREAM_ALARM, am.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
        } catch(ignored:Exception){}
        try {   // suoneria della sveglia (o quella delle chiamate), in loop
            // Falls back to the default ringtone if there is no default alarm sound. A null from
            // both lookups makes `setDataSource` throw, which is logged below.
            val uri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtonePlayer=MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                setDataSource(ctx, uri)
                // Looping with alarm usage means the sound plays on the alarm stream just raised
                // to maximum, and runs until `stopRinging` releases the player.
                isLooping=true
                prepare(); start()
            }
        } catch(e:Exception){ PrefsStore.log("Trova il telefono: suoneria non partita (${e.message})") }
        try {   // vibra di continuo
            val v=ctx.getSystemService(Vibrator::class.java)
            // Waveform timings are off 0 ms, on 600 ms, off 400 ms. Repeat index 0 restarts the
            // pattern forever until `Vibrator.cancel` in `stopRinging`.
            v?.vibrate(VibrationEffect.createWaveform(longArrayOf(0,600,400), 0))
        } catch(ignored:Exception){}
        try {   // accende lo schermo per 2 minuti
            val pm=ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            wakeLock=pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "ponte:trova")
                .apply{ acquire(120_000) }
        } catch(ignored:Exception){}
        try {   // si ferma col tasto della notifica o sbloccando il telefono
            // Stops on the notification's private action or on unlock. The reason passed to the
            // log depends on which action arrived.
            val r=object: BroadcastReceiver() { override fun onReceive(context: Context?, intent: Intent?){
                stopRinging(ctx, if (intent?.action==Intent.ACTION_USER_PRESENT) "telefono sbloccato" else "tasto della notifica") }}
            val filter=IntentFilter().apply{ addAction(TROVA_STOP); addAction(Intent.ACTION_USER_PRESENT) }
            // From API 33 the receiver is registered non-exported, so other apps cannot deliver
            // `TROVA_STOP`. Unlock is a system broadcast and still arrives.
            if (Build.VERSION.SDK_INT>=33) ctx.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED)
            else @Suppress("UnspecifiedRegisterReceiverFlag") ctx.registerReceiver(r, filter)
            stopReceiver=r
        } catch(ignored:Exception){}
        // Shown after the receiver is registered, so its button already has a listener when the
        // user first sees it.
        showFindNotification(ctx, nm, per)
        // Drops any timeout left from an earlier session. Otherwise that old callback could stop
        // this new session before its two minutes were up.
        mainHandler.removeCallbacksAndMessages(null)
        // Matches the 120 s wake-lock timeout. The `ringing` check makes the callback do nothing
        // if the user stopped it earlier.
        mainHandler.postDelayed({ if (ringing) stopRinging(ctx, "2 minuti passati") }, 120_000)
        PrefsStore.log("Trova il telefono: suona (chiesto da $per)")
        return Localizer.localize("il telefono sta suonando","the phone is ringing","el teléfono está sonando","le téléphone sonne","o telemóvel está a tocar","o celular está tocando","телефонът звъни","telefon çalıyor","das Telefon klingelt")
    }

    /** Ferma la suoneria, rimette il volume e il Non disturbare di prima e spegne tutto. Ritorna il messaggio di esito. */
    fun stopRinging(quale:Context, perche:String): String {
        val ctx=quale.applicationContext
        // Safe to call repeatedly. The timeout, the receiver and the notification can all trigger
        // a stop, and only the first one does the work.
        if (!ringing) return Localizer.localize("il telefono non sta suonando","the phone isn't ringing","el teléfono no está sonando","le téléphone ne sonne pas","o telemóvel não está a tocar","o celular não está tocando","телефонът не звъни","telefon çalmıyor","das Telefon klingelt nicht")
        ringing=false
        // Stop and release happen before the field is cleared, so the next session always creates
        // a fresh player.
        try { ringtonePlayer?.stop(); ringtonePlayer?.release() } catch(ignored:Exception){}
        ringtonePlayer=null
        try { ctx.getSystemService(Vibrator::class.java)?.cancel() } catch(ignored:Exception){}
        try { wakeLock?.let { if (it.isHeld) it.release() } } catch(ignored:Exception){}
        wakeLock=null
        val am=ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val nm=ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Restored only if a level was actually saved; the -1 sentinel skips this step.
        try { if (savedVolume>=0) am.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0) } catch(ignored:Exception){}
        savedVolume=-1
        try {   // rimetti come l'abbiamo trovata
            // Access is checked again because the user may have revoked it while the phone was
            // ringing.
            if (savedInterruptionFilter>=0 && nm.isNotificationPolicyAccessGranted)
                nm.setInterruptionFilter(savedInterruptionFilter)
        } catch(ignored:Exception){}
        savedInterruptionFilter=-1
        // Unregistering also stops later unlocks from calling `stopRinging` again.
        try { stopReceiver?.let{ ctx.unregisterReceiver(it) } } catch(ignored:Exception){}
        stopReceiver=null
        // Same id that `showFindNotification` used, so the ongoing notification disappears.
        try { nm.cancel(4711) } catch(ignored:Exception){}
        PrefsStore.log("Trova il telefono: fermato ($perche)")
        return Localizer.localize("il telefono ha smesso di suonare","the phone stopped ringing","el teléfono ha dejado de sonar","le téléphone a cessé de sonner","o telemóvel parou de tocar","o celular parou de tocar","телефонът спря да звъни","telefon çalmayı durdurdu","das Telefon hat aufgehört zu klingeln")
    }

    fun alreadyRingingMessage() = Localizer.localize("il telefono sta già suonando","the phone is already ringing","el teléfono ya está sonando","le téléphone sonne déjà","o telemóvel já está a tocar","o celular já está tocando","телефонът вече звъни","telefon zaten çalıyor","das Telefon klingelt bereits")

    /** Notifica con il tasto "L'ho trovato" per fermare la suoneria; toccarla o toglierla la ferma pure. 4711 = id della notifica. */
    fun showFindNotification(quale: Context, mgr: NotificationManager, chi:String) {
        try {
            if (mgr.getNotificationChannel(CHANNEL_TROVA)==null)
                mgr.createNotificationChannel(NotificationChannel(CHANNEL_TROVA,
                    Localizer.localize("Trova il telefono","Find the phone","Buscar el teléfono","Trouver le téléphone","Encontrar o telemóvel","Encontrar o celular","Намери телефона","Telefonu bul","Telefon finden"),
                    NotificationManager.IMPORTANCE_HIGH).apply {
                    // The channel stays silent so the notification does not add its own sound on
                    // top of the looping player.
                    setSound(null, null)   // il suono lo fa il MediaPlayer, non il canale
                })
            // One PendingIntent serves as content tap, swipe-away and action button. The explicit
            // package keeps the broadcast inside this app. `FLAG_IMMUTABLE` is needed on recent
            // API levels.
            val pi=PendingIntent.getBroadcast(quale, 1,
                Intent(TROVA_STOP).setPackage(quale.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val title=Localizer.localize("Trova il telefono","Find the phone","Buscar el teléfono","Trouver le téléphone","Encontrar o telemóvel","Encontrar o celular","Намери телефона","Telefonu bul","Telefon finden")
            val body=Localizer.localize("Chiesto da $chi. Tocca per fermare.","Requested by $chi. Tap to stop.","Pedido por $chi. Toca para detener.","Demandé par $chi. Touchez pour arrêter.","Pedido por $chi. Toque para parar.","Pedido por $chi. Toque para parar.","Поискано от $chi. Докоснете, за да спрете.","$chi istedi. Durdurmak için dokunun.","Angefordert von $chi. Tippen zum Stoppen.")
            val n=Notification.Builder(quale, CHANNEL_TROVA)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("🔔 $title")
                .setContentText(body)
                .setContentIntent(pi)
                .setDeleteIntent(pi)   // anche togliendola col dito la suoneria si ferma
                .setOngoing(true).setCategory(Notification.CATEGORY_ALARM)
                .addAction(Notification.Action.Builder(null,
                    Localizer.localize("L'ho trovato","Found it","Lo encontré","Je l'ai trouvé","Encontrei","Encontrei","Намерих го","Buldum","Gefunden"), pi).build())
                .build()
            // Fixed id, so a new session replaces rather than stacks the notification, and
            // `stopRinging` can cancel it by id.
            mgr.notify(4711, n)
        } catch(ignored:Exception){}
    }

    // ---------- posizione del telefono per l'orologio ----------

    fun hasLocationPermission(quale: Context): Boolean =
        quale.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED
        || quale.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED

    fun hasBackgroundLocation(quale: Context): Boolean =   // posizione "Consenti sempre"
        quale.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED

    /** La posizione migliore subito disponibile: la più recente tra fused/GPS/rete se fresca (< 2 min) e precisa
     * (< 100 m); altrimenti una nuova (Android 11+), aspettando al massimo [limite] ms. */
    @Suppress("MissingPermission")
    fun getBestLocation(quale: Context, limite:Long): Location? {
        // Without fine or coarse permission, every query below would throw, so this returns null
        // at once.
        if (!hasLocationPermission(quale)) return null
        val lm=quale.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Fused is tried first only on API 31+ when the device lists it. GPS and network are
        // always candidates, in that order.
        val providers=mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT>=31 && "fused" in lm.allProviders) add("fused")
            add(LocationManager.GPS_PROVIDER); add(LocationManager.NETWORK_PROVIDER)
        }
        // A provider whose enabled-check throws counts as disabled, so it is neither queried nor
        // asked for a fix.
        val attivi=providers.filter { try{ lm.isProviderEnabled(it)}catch(e:Exception){false} }
        val recente=attivi.mapNotNull { try{ lm.getLastKnownLocation(it)}catch(e:Exception){null} }
            .maxByOrNull{ it.time }
        // Accepted only if under 2 minutes old and under 100 m accuracy. A 90 s old, 40 m fix
        // returns at once; a 3 min old fix falls through.
        if (recente!=null && System.currentTimeMillis()-recente.time<120_000 && recente.accuracy<100) return recente
        // `getCurrentLocation` exists only from API 30. It asks the first enabled provider (fused
        // when present), and the latch waits up to `limite` ms for the callback.
        if (Build.VERSION.SDK_INT>=30 && attivi.isNotEmpty()) {
            val latch=CountDownLatch(1); var fix:Location?=null
            // The callback may deliver null, which leaves `fix` null, and the method then falls
            // back to the last known location.
            try { lm.getCurrentLocation(attivi.first(), null, quale.mainExecutor) { l -> fix=l; latch.countDown() }
                latch.await(limite, TimeUnit.MILLISECONDS) } catch(ignored:Exception){}
            if (fix!=null) return fix
        }
        return recente   // altrimenti l'ultima nota, anche se vecchia
    }

    /** Dove sono: {lat,lon,precisione,eta} + distanza/direzione dall'orologio se [req] porta olat/olon,
     * + mappa OpenStreetMap se [req] chiede {w,h} (60..600). */
    fun replyWithLocation(quale: Context, req:JSONObject, reply:JSONObject) {
        if (!hasLocationPermission(quale)) {
            reply.put("esito",Localizer.localize("apri Gateway Assistant sul telefono e consenti la Posizione","open Gateway Assistant on the phone and allow Location","abre Gateway Assistant en el teléfono y permite la Ubicación","ouvrez Gateway Assistant sur le téléphone et autorisez la Position","abra o Gateway Assistant no telemóvel e permita a Localização","abra o Gateway Assistant no celular e permita a Localização","отворете Gateway Assistant на телефона и разрешете Местоположение","telefonda Gateway Assistant'ı açın ve Konum'a izin verin","öffne Gateway Assistant auf dem Telefon und erlaube den Standort")); return
        }
        val loc=getBestLocation(quale, 12_000)
        if (loc==null) {
            var msg=Localizer.localize("il telefono non sa dov'è (posizione spenta o senza segnale)","the phone doesn't know where it is (location off or no signal)","el teléfono no sabe dónde está (ubicación desactivada o sin señal)","le téléphone ne sait pas où il est (position désactivée ou sans signal)","o telemóvel não sabe onde está (localização desligada ou sem sinal)","o celular não sabe onde está (localização desligada ou sem sinal)","телефонът не знае къде е (местоположението е изключено или няма сигнал)","telefon nerede olduğunu bilmiyor (konum kapalı veya sinyal yok)","das Telefon weiß nicht, wo es ist (Standort aus oder kein Signal)")
            if (!hasBackgroundLocation(quale)) msg+=Localizer.localize(" – in Gateway scegli \"Consenti sempre\" per la Posizione"," – in Gateway choose \"Allow all the time\" for Location"," – en Gateway elige \"Permitir siempre\" para la Ubicación"," – dans Gateway, choisissez « Toujours autoriser » pour la Position"," – no Gateway escolha \"Permitir sempre\" para a Localização"," – no Gateway escolha \"Permitir o tempo todo\" para a Localização"," – в Gateway изберете „Разрешаване винаги“ за Местоположение"," – Gateway'de Konum için \"Her zaman izin ver\"i seçin"," – wähle in Gateway für den Standort \"Immer zulassen\"")
            reply.put("esito",msg); return
        }
        // `optDouble` gives NaN for a value that isn't numeric, which the NaN checks below filter
        // out.
        val olat = if (req.has("olat")) req.optDouble("olat") else null
        val olon = if (req.has("olon")) req.optDouble("olon") else null
        reply.put("lat",loc.latitude).put("lon",loc.longitude).put("precisione",loc.accuracy.roundToInt())
             .put("eta",System.currentTimeMillis()-loc.time)   // quanti ms fa il fix
        // Distance and bearing are added only when the watch sent both coordinates and both are
        // numbers.
        if (olat!=null && olon!=null && !olat.isNaN() && !olon.isNaN()) {
            val d=FloatArray(2)
            Location.distanceBetween(olat, olon, loc.latitude, loc.longitude, d)
            // `d[0]` is metres and `d[1]` the initial bearing in -180..180 from watch to phone.
            // Adding 360 and taking mod 360 maps it to 0..359: -90 becomes 270.
            reply.put("distanza",d[0].roundToInt()).put("direzione",((d[1]+360)%360).roundToInt())
        }
        val w=req.optInt("w",0); val h=req.optInt("h",0)
        // A map is drawn only for sizes from 60 to 600 px on both sides. A request without `w` and
        // `h` reads 0 and gets no image.
        if (w in 60..600 && h in 60..600) {
            val png=buildMapImage(quale, loc.latitude, loc.longitude, w, h,
                olat?.takeIf{ !it.isNaN() }, olon?.takeIf{ !it.isNaN() })
            // Width and height are echoed so the watch can decode the Base64 PNG at the requested
            // size. A failed map leaves the reply without these keys.
            if (png!=null) reply.put("mappa",Base64.encodeToString(png, Base64.NO_WRAP)).put("w",w).put("h",h)
        }
        PrefsStore.log("Trova il telefono: posizione mandata all'orologio (precisione ${loc.accuracy.roundToInt()} m${if (reply.has("distanza")) ", orologio a ${reply.optInt("distanza")} m" else ""})")
    }

    /** Apre la navigazione a piedi verso il punto: Google Maps, altrimenti un'app di mappe a scelta. */
    fun navigateTo(quale: Context, lat:Double, lon:Double, nome:String): Boolean {
        return try {
            // First tries an explicit maps package with a navigation URI. If that app is missing,
            // `startActivity` throws and control passes to the generic branch.
            quale.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lon&mode=w"))
                .setPackage("com.google.android.apps.maps").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            PrefsStore.log("Trova: navigazione con Google Maps verso $nome")
            true
        } catch(e:Exception){
            try {
                // Generic fallback through a chooser with a `geo:` URI. The label is URI-encoded
                // so that spaces or parentheses in `nome` don't break the query.
                quale.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(nome)})")), nome)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                PrefsStore.log("Trova: navigazione con un'app di mappe verso $nome")
                true
            } catch(e2:Exception){
                PrefsStore.log("Trova: nessuna app di navigazione (${e2.message})")
                false
            }
        }
    }

    // ---- mappa statica da tasselli OpenStreetMap ----

    fun buildMapImage(quale: Context, lat:Double, lon:Double, w:Int, h:Int, olat:Double?, olon:Double?): ByteArray? {
        return try {
            var zoom=17
            // Starts at zoom 17 and steps down until both points fit inside 70% of the image. If
            // none fits, the loop ends with `zoom` at 3.
            if (olat!=null && olon!=null) for (z in 17 downTo 3) {   // lo zoom più alto che mostra entrambi i punti
                val span=abs(lonToTileX(lon,z)-lonToTileX(olon,z))*256
                val spanY=abs(latToTileY(lat,z)-latToTileY(olat,z))*256
                zoom=z
                // Example at zoom 17 with w=300: a gap of 0.5 tile is 128 px, under 210, so 17 is
                // kept. A gap of 1 tile (256 px) forces zoom 16.
                if (span<w*0.7 && spanY<h*0.7) break
            }
            // centro: a metà tra telefono e orologio, se c'è l'orologio
            val cLat=if (olat!=null) (lat+olat)/2 else lat
            val cLon=if (olon!=null) (lon+olon)/2 else lon
            // Center in world pixels. At zoom 17, longitude 0 gives 65536 tiles × 256 px.
            val cx=lonToTileX(cLon,zoom)*256; val cy=latToTileY(cLat,zoom)*256
            val out=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888)
            val c=Canvas(out); c.drawColor(Color.rgb(30,34,48))   // sfondo se mancano i tasselli
            // The top-left world pixel of the canvas. Every tile and marker position is measured
            // from this origin.
            val x0=cx-w/2.0; val y0=cy-h/2.0
            var falliti=0
            // Covers every tile overlapping the canvas. With x0=1000 and w=300 the columns run
            // from 3 to floor(1300/256)=5, three tiles.
            for (tx in floor(x0/256).toInt()..floor((x0+w)/256).toInt())
                for (ty in floor(y0/256).toInt()..floor((y0+h)/256).toInt()) {
                    val t=loadTile(quale,zoom,tx,ty)
                    if (t==null) falliti++
                    else c.drawBitmap(t,(tx*256-x0).toFloat(),(ty*256-y0).toFloat(),null)
                }
            val p=Paint(Paint.ANTI_ALIAS_FLAG)
            if (olat!=null && olon!=null) drawMarker(zoom,x0,y0,w,h,p,c,olat,olon,Color.rgb(255,138,76))   // arancio = orologio
            drawMarker(zoom,x0,y0,w,h,p,c,lat,lon,Color.rgb(76,141,255))                                    // blu = telefono
            p.color=Color.argb(170,0,0,0)   // attribuzione OpenStreetMap
            // Text scales with the image, with a minimum of 10 px. A 200 px side gives 7.7, raised
            // to 10.
            val fontPx=(min(w,h)/26f).coerceAtLeast(10f); p.textSize=fontPx
            val tw=p.measureText("© OpenStreetMap")
            // Dark box from 2.4 to 0.9 font-heights above the bottom edge, padded 6 px on each
            // side. The baseline at 1.25 places the text inside it.
            c.drawRect(w/2f-tw/2-6, h-fontPx*2.4f, w/2f+tw/2+6, h-fontPx*0.9f, p)
            p.color=Color.WHITE
            c.drawText("© OpenStreetMap", w/2f-tw/2, h-fontPx*1.25f, p)
            val bos=ByteArrayOutputStream(); out.compress(Bitmap.CompressFormat.PNG,100,bos)
            if (falliti>0) PrefsStore.log("Mappa: $falliti tasselli di OpenStreetMap non scaricati (internet del telefono?)")
            bos.toByteArray()
        } catch(e:Exception){ PrefsStore.log("Mappa non disegnata: ${e.message}"); null }
    }

    /**
     * Web-Mercator tile X, fractional. Longitude -180 maps to 0 and +180 to 2^zoom.
     */
    fun lonToTileX(lon:Double, zoom:Int) = (lon+180.0)/360.0*(1 shl zoom)
    /**
     * Web-Mercator tile Y. Latitude 0 gives ln(1)=0 and so 0.5×2^zoom, the vertical middle; north
     * gives smaller values.
     */
    fun latToTileY(lat:Double, zoom:Int) = (1.0-ln(tan(Math.toRadians(lat))+1.0/cos(Math.toRadians(lat)))/PI)/2.0*(1 shl zoom)

    /** Il tassello (cache di una settimana), null se manca e non si riesce a scaricarlo. */
    fun loadTile(quale: Context, zoom:Int, tx:Int, ty:Int): Bitmap? {
        val n=1 shl zoom
        // Tile X wraps around the antimeridian. With n=8, tx=-1 becomes ((-1 % 8) + 8) % 8 = 7.
        val x=((tx%n)+n)%n    // avvolgi la longitudine
        // There is no wrap on Y, so rows above or below the world return null and are counted as
        // failed.
        if (ty !in 0 until n) return null
        val f=File(quale.cacheDir,"tasselli/$zoom/$x/$ty.png")
        // A cached tile is used if younger than 7×24×3600×1000 = 604,800,000 ms. An undecodable
        // cached file falls through to a download.
        if (f.exists() && System.currentTimeMillis()-f.lastModified()<7*24*3600_000L)
            BitmapFactory.decodeFile(f.path)?.let{ return it }
        return try {
            // The `urlTile` preference replaces the default tile server when not blank. The
            // zoom/x/y path is appended either way.
            val c=URL("${PrefsStore.str("urlTile").ifBlank { "https://tile.openstreetmap.org" }}/$zoom/$x/$ty.png").openConnection() as HttpURLConnection
            c.connectTimeout=8000; c.readTimeout=10_000
            c.setRequestProperty("User-Agent","GatewayAssistant/4.60 (https://gateway.example/)")
            // The bytes are written to the cache before decoding, so the next map in the same week
            // reads from disk. On any download error an expired cached copy is still used if it
            // exists.
            val bytes=c.inputStream.use{ it.readBytes() }
            f.parentFile?.mkdirs(); f.writeBytes(bytes)
            BitmapFactory.decodeByteArray(bytes,0,bytes.size)
        } catch(e:Exception){ if (f.exists()) BitmapFactory.decodeFile(f.path) else null }   // ultimo rimedio: cache scaduta
    }
}
