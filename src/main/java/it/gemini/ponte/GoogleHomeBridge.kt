/*
 * Wraps the Google Home client for the app. It builds the client with a fixed set of Matter traits
 * and device types, checks and requests permission, lists devices with room names and Italian
 * state text, and sends device commands or Assistant phrases. The device list lives in
 * cachedDevices, which only refreshDevices replaces. findDevice, isDeviceReady and executeCommand
 * read that list and refresh it when it is empty or a lookup misses. initClient must run before
 * anything touches client, and registerPermissions must run before requestPermissions can show the
 * consent flow. Most results come back as user-facing strings; refreshDevices throws when
 * permission is missing, and executeCommand passes that on because its refresh calls sit outside
 * its try block.
 */
package it.gemini.ponte

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.home.ConnectivityState
import com.google.home.DeviceType
import com.google.home.FactoryRegistry
import com.google.home.Home
import com.google.home.HomeClient
import com.google.home.HomeConfig
import com.google.home.HomeDevice
import com.google.home.PermissionsResultStatus
import com.google.home.PermissionsState
import com.google.home.Trait
import com.google.home.google.AssistantFulfillment
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.ColorTemperatureLightDevice
import com.google.home.matter.standard.ContactSensorDevice
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.DimmablePlugInUnitDevice
import com.google.home.matter.standard.DimmerSwitchDevice
import com.google.home.matter.standard.DoorLock
import com.google.home.matter.standard.DoorLockDevice
import com.google.home.matter.standard.DoorLockTrait
import com.google.home.matter.standard.ExtendedColorLightDevice
import com.google.home.matter.standard.FanDevice
import com.google.home.matter.standard.HumiditySensorDevice
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.LevelControlTrait
import com.google.home.matter.standard.OccupancySensing
import com.google.home.matter.standard.OccupancySensorDevice
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OnOffLightDevice
import com.google.home.matter.standard.OnOffLightSwitchDevice
import com.google.home.matter.standard.OnOffPluginUnitDevice
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.SpeakerDevice
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.TemperatureSensorDevice
import com.google.home.matter.standard.Thermostat
import com.google.home.matter.standard.ThermostatDevice
import com.google.home.matter.standard.ThermostatTrait
import com.google.home.matter.standard.WindowCovering
import com.google.home.matter.standard.WindowCoveringDevice
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A single object, so the client and the device cache are shared by the whole process.
 */
object GoogleHomeBridge {

    /**
     * A snapshot of one device. id is its 1-based position after sorting by room and then name, so
     * ids can shift when a refresh sees a different set of devices. name, kind and state are
     * display text fixed at refresh time, while traits and device keep the live objects that
     * commands go through.
     */
    class DeviceEntry(
        val id: Int,
        val name: String,
        val room: String,
        val kind: String,
        val state: String,
        val reachable: Boolean,
        val traits: List<Trait>,
        val isSpeaker: Boolean,
        val device: HomeDevice
    )

    @Volatile
    var cachedDevices: List<DeviceEntry> = emptyList()
        private set

    /**
     * Assigned by initClient; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var client: HomeClient

    fun initClient(c: Context) {
        // The registry covers every trait and device type that the is checks and filterIsInstance
        // calls below look for, plus AssistantFulfillment, which builds the okGoogle command in
        // sendAssistantPhrase.
        val registry = FactoryRegistry(
            listOf(
                OnOff, LevelControl, Thermostat, TemperatureMeasurement,
                RelativeHumidityMeasurement, BooleanState, OccupancySensing,
                WindowCovering, DoorLock,
                AssistantFulfillment
            ),
            listOf(
                OnOffLightDevice, DimmableLightDevice, ColorTemperatureLightDevice,
                ExtendedColorLightDevice, OnOffPluginUnitDevice, DimmablePlugInUnitDevice,
                OnOffLightSwitchDevice, DimmerSwitchDevice, ThermostatDevice,
                TemperatureSensorDevice, HumiditySensorDevice, ContactSensorDevice,
                OccupancySensorDevice, WindowCoveringDevice, DoorLockDevice,
                FanDevice, SpeakerDevice
            )
        )
        // The application context keeps the client from holding an activity, and SDK work runs on
        // Dispatchers.IO.
        client = Home.getClient(
            c.applicationContext,
            HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry)
        )
    }

    /**
     * Goes through checkPermission, so a timed-out or still-uninitialized state counts as not
     * authorized.
     */
    suspend fun isAuthorized(): Boolean =
        checkPermission() == PermissionsState.GRANTED

    /**
     * The else branch mainly covers UNINITIALIZED, which checkPermission also returns after its
     * timeout.
     */
    suspend fun permissionStatusText(): String = when (checkPermission()) {
        PermissionsState.GRANTED -> "autorizzato ✓"
        PermissionsState.NOT_GRANTED -> "NON autorizzato"
        PermissionsState.PERMISSIONS_STATE_UNAVAILABLE ->
            "non disponibile (vedi README)"
        else -> "in verifica…"
    }

    /**
     * Waits for the first state other than UNINITIALIZED from the hasPermissions flow. If none
     * arrives within 5 seconds it returns UNINITIALIZED, which every caller comparing with GRANTED
     * treats as not granted.
     */
    suspend fun checkPermission(): PermissionsState =
        withTimeoutOrNull(5_000) {
            client.hasPermissions().first { it != PermissionsState.PERMISSIONS_STATE_UNINITIALIZED }
        } ?: PermissionsState.PERMISSIONS_STATE_UNINITIALIZED

    // False only for a known, reachable device that is not a Google speaker.
    suspend fun isDeviceReady(type: Int, name: String): Boolean {
        // Without permission there is nothing to check, so the caller is not blocked.
        if (checkPermission() != PermissionsState.GRANTED) return true
        // Fills the cache on first use; a failed refresh also reports the device as ready.
        if (cachedDevices.isEmpty()) {
            try {
                refreshDevices()
            } catch (e: Exception) {
                return true
            }
        }
        // An id and name that match no cached device also count as ready.
        val d = findDevice(type, name) ?: return true
        return !(d.reachable && !d.isSpeaker)
    }

    /**
     * Reads one snapshot of homes, rooms and devices, then builds sorted, numbered entries and
     * replaces the cache.
     */
    suspend fun refreshDevices(): List<DeviceEntry> {
        // Throws instead of returning an empty list, so callers such as executeCommand show this
        // message to the user.
        if (checkPermission() != PermissionsState.GRANTED) {
            throw Exception("Ponte Casa non è autorizzato: apri l'app e tocca \"Autorizza Google Home\"")
        }
        // Room ids are keyed by their toString form, and device room ids are looked up the same
        // way below.
        val roomNames = HashMap<String, String>()
        // Room names are best effort: any failure is logged, and devices then get an empty room.
        try {
            // first() takes one emission, a point-in-time snapshot. A timeout gives an empty set;
            // the rooms().first() calls inside have no timeout of their own.
            val structures = withTimeoutOrNull(8_000) {
                client.structures().first()
            } ?: emptySet()
            for (s in structures) {
                for (r in s.rooms().first()) {
                    roomNames[r.id.toString()] = r.name
                }
            }
        } catch (e: Exception) {
            PrefsStore.log("Stanze non disponibili: ${e.message}")
        }

        // A timeout here gives an empty set, and the cache then becomes an empty list.
        val devices = withTimeoutOrNull(10_000) {
            client.devices().first()
        } ?: emptySet()

        // Each device's types are read concurrently. If one async fails, coroutineScope cancels
        // the rest and rethrows, so the cache keeps its previous value.
        val collected = coroutineScope {
            devices.map { device ->
                async {
                    // A device with no room, or a room missing from roomNames, gets "".
                    val roomName = device.roomId?.let { roomNames[it.toString()] } ?: ""
                    val types = device.types().first()
                    // Traits from all of the device's types are flattened, so the same trait class
                    // can appear more than once; describeState drops repeated text, and commands
                    // take the first match.
                    val traits = types.flatMap { it.traits() }
                    // Only ONLINE counts as reachable; a null sourceConnectivity counts as
                    // unreachable.
                    val reachable =
                        device.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE
                    // The nested pairs carry types, traits and reachability through the sort.
                    Triple(device, roomName, Pair(types, Pair(traits, reachable)))
                }
            }.awaitAll()
        }

        // Sorting by room and then name, ignoring case, happens before numbering, so devices with
        // no room come first. For example, rooms "", "cucina" and "sala" take ids in that order,
        // starting at 1.
        val entries = collected
            .sortedWith(compareBy({ it.second.lowercase() }, { it.first.name.lowercase() }))
            .mapIndexed { index, (device, room, rest) ->
                val (types, inner) = rest
                val (traits, reachable) = inner
                DeviceEntry(
                    id = index + 1,
                    name = device.name,
                    room = room,
                    kind = deviceKind(types),
                    state = describeState(types, traits),
                    reachable = reachable,
                    traits = traits,
                    isSpeaker = types.any { it is SpeakerDevice },
                    device = device
                )
            }
        // The cache is replaced only after every entry is built.
        cachedDevices = entries
        return entries
    }

    /**
     * The checks run in order and the first match wins. For example, types {DimmableLightDevice,
     * SpeakerDevice} give "altoparlante Google", because speakers are checked before lights.
     */
    fun deviceKind(types: Set<DeviceType>): String = when {
        types.any { it is ThermostatDevice } -> "termostato"
        types.any { it is WindowCoveringDevice } -> "tapparella/tenda"
        types.any { it is DoorLockDevice } -> "serratura"
        types.any { it is FanDevice } -> "ventilatore"
        types.any { it is SpeakerDevice } -> "altoparlante Google"
        types.any {
            it is DimmableLightDevice || it is OnOffLightDevice ||
                it is ColorTemperatureLightDevice || it is ExtendedColorLightDevice
        } -> "luce"
        types.any { it is OnOffPluginUnitDevice || it is DimmablePlugInUnitDevice } -> "presa"
        types.any { it is OnOffLightSwitchDevice || it is DimmerSwitchDevice } -> "interruttore"
        types.any { it is ContactSensorDevice } -> "sensore porta/finestra"
        types.any { it is OccupancySensorDevice } -> "sensore di presenza"
        types.any { it is TemperatureSensorDevice } -> "sensore di temperatura"
        types.any { it is HumiditySensorDevice } -> "sensore di umidità"
        else -> "dispositivo"
    }

    /**
     * Adds a phrase for each known trait whose value is non-null, so a device with no readable
     * attributes gets "".
     */
    fun describeState(types: Set<DeviceType>, traits: List<Trait>): String {
        val parts = ArrayList<String>()
        // Computed once; it decides how BooleanState is worded.
        val contactSensor = types.any { it is ContactSensorDevice }
        for (trait in traits) {
            when (trait) {
                is OnOff -> trait.onOff?.let {
                    parts.add(if (it) "acceso" else "spento")
                }
                is LevelControl -> parseDouble(trait.currentLevel)?.let {
                    // For example, a light at level 127 shows 127*100/254 = "livello 50%", while a
                    // speaker at level 40 shows "volume 40%".
                    if (types.any { d -> d is SpeakerDevice }) {
                        parts.add("volume ${it.roundToInt()}%")
                    } else {
                        // Matter levels run from 0 to 254
                        val pct = (it * 100 / 254).roundToInt()
                        parts.add("livello $pct%")
                    }
                }
                is Thermostat -> {
                    // Values are in hundredths of a degree: 2150 shows as "temperatura 21,5°C".
                    formatTemperature(trait.localTemperature)?.let {
                        parts.add("temperatura $it")
                    }
                    // The cooling setpoint is shown only in Cool mode; every other mode, including
                    // null, shows the heating setpoint.
                    formatTemperature(
                        if (trait.systemMode == ThermostatTrait.SystemModeEnum.Cool) {
                            trait.occupiedCoolingSetpoint
                        } else {
                            trait.occupiedHeatingSetpoint
                        }
                    )?.let { parts.add("impostato a $it") }
                    // The mode is printed with its enum toString.
                    trait.systemMode?.let { parts.add("modalità $it") }
                }
                is TemperatureMeasurement -> formatTemperature(trait.measuredValue)?.let {
                    parts.add("temperatura $it")
                }
                is RelativeHumidityMeasurement -> parseDouble(trait.measuredValue)?.let {
                    // The value is in hundredths of a percent: 4567 gives 45.67, shown as "umidità
                    // 46%".
                    parts.add("umidità ${(it / 100).roundToInt()}%")
                }
                is BooleanState -> trait.stateValue?.let {
                    parts.add(
                        if (contactSensor) {
                            if (it) "chiuso" else "aperto"
                        } else {
                            if (it) "attivo" else "inattivo"
                        }
                    )
                }
                is OccupancySensing -> trait.occupancy?.let {
                    parts.add(if (it.occupied) "presenza rilevata" else "nessuna presenza")
                }
                is WindowCovering -> parseDouble(trait.currentPositionLiftPercent100ths)?.let {
                    // The lift value is the closed share in hundredths. For example, 2500 means
                    // 25% closed, shown as "aperta al 75%", and 10000 means open 0, shown as
                    // "chiusa".
                    val open = 100 - (it / 100).roundToInt()
                    parts.add(if (open <= 0) "chiusa" else "aperta al $open%")
                }
                is DoorLock -> trait.lockState?.let {
                    // Every state other than Locked reads as not locked.
                    parts.add(
                        if (it == DoorLockTrait.DlLockState.Locked) "chiusa a chiave"
                        else "non chiusa a chiave"
                    )
                }
            }
        }
        // distinct() removes phrases repeated by duplicate traits.
        return parts.distinct().joinToString(", ")
    }

    /**
     * Runs a phrase on the first home by creating, or reusing, an automation with a manual starter
     * that sends okGoogle(phrase) to the first speaker device, then executes it once. Every
     * outcome is returned as a message string.
     */
    suspend fun sendAssistantPhrase(phrase: String): String {
        // The phrase is trimmed and capped at 120 characters before any check, so a blank phrase
        // fails before permission is checked.
        val safe = phrase.trim().take(120)
        if (safe.isEmpty()) return "frase per l'Assistente vuota"
        if (checkPermission() != PermissionsState.GRANTED) {
            return "Ponte Casa non è autorizzato"
        }
        val structures = withTimeoutOrNull(8_000) { client.structures().first() }
        // Only the first home is used. A timeout gives null and the same message as having no
        // home.
        val structure = structures?.firstOrNull()
            ?: return "nessuna casa trovata in Google Home"
        val devices = withTimeoutOrNull(10_000) { client.devices().first() } ?: emptySet()
        // The first device that has the SpeakerDevice type both carries and runs the action.
        val speaker = devices.firstOrNull { it.has(SpeakerDevice) }
            ?: return "per le routine serve un altoparlante o display Google (Nest) in casa"

        // The name keeps only the first 40 characters, but the note holds the whole phrase. Two
        // phrases that share their first 40 characters get the same name but different notes, so
        // each gets its own automation.
        val name = "Ponte · " + safe.take(40)
        val note = "Creata da Ponte Casa: dice all'Assistente Google \"$safe\""
        return try {
            // Reuse the automation created earlier for the same phrase
            val existing = withTimeoutOrNull(6_000) { structure.automations().first() }
            // An existing automation is reused by exact name and description. If the listing
            // times out, a new one is created.
            val automation = existing?.firstOrNull { it.name == name && it.description == note } ?: run {
                // The automation is created active and is left in the home after it runs, which
                // allows later reuse.
                val created = structure.createAutomation(
                    com.google.home.automation.automation {
                        this.name = name
                        description = note
                        isActive = true
                        sequential {
                            manualStarter()
                            action(speaker, SpeakerDevice) {
                                command(AssistantFulfillment.okGoogle(safe))
                            }
                        }
                    }
                )
                PrefsStore.log("Creata l'automazione \"$name\"")
                created
            }
            // Errors from listing, creating or executing all end up in the error string below.
            automation.execute()
            "chiesto all'Assistente Google: \"$safe\""
        } catch (e: Exception) {
            "Assistente Google: errore (" + (e.message ?: e.javaClass.simpleName) + ")"
        }
    }

    /**
     * Gives the client an activity to launch the consent screen from; requestPermissions depends
     * on it.
     */
    fun registerPermissions(activity: ComponentActivity) {
        client.registerActivityResultCallerForPermissions(activity)
    }

    /**
     * Suspends until the consent flow returns a result. Any status other than success or cancel
     * shows the SDK error, or the status name if there is none.
     */
    suspend fun requestPermissions(): String {
        val result = client.requestPermissions()
        return when (result.status) {
            PermissionsResultStatus.SUCCESS -> "Autorizzato ✓"
            PermissionsResultStatus.CANCELLED -> "Autorizzazione annullata"
            else -> "Autorizzazione non riuscita: " +
                (result.errorMessage ?: result.status.toString()) +
                "\n\nSe Google dice \"accesso bloccato\", la tua Gmail non è ancora " +
                "tra gli utenti di prova: tocca \"Chiedi l'accesso alle Google Home API\"."
        }
    }

    // Values come in hundredths of a degree
    fun formatTemperature(value: Any?): String? {
        // For example, 2150 gives "21,5°C", 2000 gives "20°C", and null or non-numeric input gives
        // null.
        val raw = parseDouble(value) ?: return null
        return formatNumber(raw / 100.0) + "°C"
    }

    /**
     * Parsing goes through toString, so any number type or numeric string works; null or other
     * text gives null.
     */
    fun parseDouble(value: Any?): Double? = value?.toString()?.toDoubleOrNull()

    fun formatNumber(d: Double): String {
        // Rounds to one decimal, drops ".0", and uses a comma as the decimal mark. For example,
        // 21.46 becomes 214.6, rounds to 215 and then 21.5, giving "21,5"; 20.04 becomes "20".
        val rounded = (d * 10).roundToInt() / 10.0
        return if (rounded == rounded.toLong().toDouble()) {
            rounded.toLong().toString()
        } else {
            rounded.toString().replace('.', ',')
        }
    }

    /**
     * Adds one line per device until the next line would push the UTF-8 size past maxBytes.
     * Accented characters count as more than one byte, and the closing "altri" note is not counted
     * against the limit.
     */
    fun formatDeviceList(list: List<DeviceEntry>, maxBytes: Int = 3300): String {
        if (list.isEmpty()) {
            return "Nessun dispositivo trovato in Google Home."
        }
        val sb = StringBuilder()
        var shown = 0
        for (d in list) {
            val roomPart = if (d.room.isNotEmpty()) " (" + d.room + ")" else ""
            val statePart = if (d.state.isNotEmpty()) ": " + d.state else ""
            // Offline devices are still listed, with a marker.
            val offline = if (!d.reachable) " [NON RAGGIUNGIBILE]" else ""
            val line = d.id.toString() + ". " + d.name + roomPart + " - " +
                d.kind + statePart + offline + "\n"
            // The size check includes the candidate line. The first line that does not fit ends
            // the list, even if later lines are shorter.
            if ((sb.toString() + line).toByteArray(Charsets.UTF_8).size > maxBytes) {
                break
            }
            sb.append(line)
            shown++
        }
        if (shown < list.size) {
            sb.append("...e altri " + (list.size - shown) + " dispositivi non elencati\n")
        }
        // trimEnd drops the final newline.
        return sb.toString().trimEnd()
    }

    /**
     * Finds the device in the cache and maps an Italian command word to a trait call, returning a
     * confirmation or error sentence. A missing trait returns early from inside the when;
     * exceptions from device calls become an error line.
     */
    suspend fun executeCommand(id: Int, name: String, command: String, value: Double?): String {
        // These refresh calls are outside the try block, so a missing permission or failed listing
        // reaches the caller as an exception.
        if (cachedDevices.isEmpty()) {
            refreshDevices()
        }
        var device = findDevice(id, name)
        // A second refresh covers devices added or renumbered since the last listing.
        if (device == null) {
            refreshDevices()
            device = findDevice(id, name)
        }
        if (device == null) {
            return name + ": dispositivo non trovato"
        }
        val traits = device.traits
        val label = device.name
        // The returns inside the when branches bypass the confirmation text and give their message
        // directly.
        return try {
            when (command) {
                "accendi" -> {
                    val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                        ?: return label + " non si può accendere"
                    onOff.on()
                    label + " acceso"
                }
                "spegni" -> {
                    val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                        ?: return label + " non si può spegnere"
                    onOff.off()
                    label + " spento"
                }
                "inverti" -> {
                    val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                        ?: return label + " non si può commutare"
                    onOff.toggle()
                    label + " commutato"
                }
                "livello" -> {
                    // A missing value means 50, and the value is clamped to 0-100. For example, -5
                    // becomes 0 and turns the device off.
                    val raw = value ?: 50.0
                    val pct = if (raw < 0) 0.0 else if (raw > 100) 100.0 else raw
                    // At zero the device is switched off rather than set to a level.
                    if (pct <= 0) {
                        val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                            ?: return label + " non si può spegnere"
                        onOff.off()
                        return label + " spento"
                    }
                    val levelControl = traits.filterIsInstance<LevelControl>().firstOrNull()
                        ?: return label + " non ha la regolazione dell'intensità"
                    // Speakers take a 1-100 volume, other devices a 1-254 Matter level
                    val level = if (device.isSpeaker) {
                        // For example, 60% on a light gives 254*0.6 = 152.4, rounded to 152. On a
                        // speaker 0.4% rounds to 0 and is raised to 1.
                        pct.roundToInt().coerceIn(1, 100)
                    } else {
                        (254.0 * pct / 100.0).roundToInt().coerceIn(1, 254)
                    }
                    // The WithOnOff form of the Matter command also switches the device on along
                    // with the level.
                    levelControl.moveToLevelWithOnOff(
                        level.toUByte(),
                        null,
                        LevelControlTrait.OptionsBitmap(),
                        LevelControlTrait.OptionsBitmap()
                    )
                    // The message reports the clamped percentage, not the raw device level.
                    label + " al " + pct.roundToInt() + "%"
                }
                "temperatura" -> {
                    val thermostat = traits.filterIsInstance<Thermostat>().firstOrNull()
                        ?: return label + " non è un termostato"
                    if (value == null) {
                        return "manca la temperatura per " + label
                    }
                    // Clamped to 5-35 °C and sent in hundredths: 21.5 becomes 2150, and 40 becomes
                    // 3500.
                    val degrees = if (value < 5) 5.0 else if (value > 35) 35.0 else value
                    val centi = (degrees * 100.0).roundToInt().toShort()
                    // The mode picks the setpoint the same way describeState does, so the value
                    // set is the one shown.
                    if (thermostat.systemMode == ThermostatTrait.SystemModeEnum.Cool) {
                        thermostat.update { setCoolingSetpoint(centi, this) }
                    } else {
                        thermostat.update { setHeatingSetpoint(centi, this) }
                    }
                    label + " impostato a " + formatNumber(degrees) + "°C"
                }
                "chiudi" -> {
                    // A covering is preferred. Without one, "chiudi" falls back to switching OnOff
                    // off, so on a light it turns the light off.
                    val covering = traits.filterIsInstance<WindowCovering>().firstOrNull()
                    if (covering != null) {
                        covering.downOrClose()
                        label + " in chiusura"
                    } else {
                        val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                            ?: return label + " non si può chiudere"
                        onOff.off()
                        label + " spento"
                    }
                }
                "apri" -> {
                    // The same fallback in reverse: with no covering, "apri" switches OnOff on.
                    val covering = traits.filterIsInstance<WindowCovering>().firstOrNull()
                    if (covering != null) {
                        covering.upOrOpen()
                        label + " in apertura"
                    } else {
                        val onOff = traits.filterIsInstance<OnOff>().firstOrNull()
                            ?: return label + " non si può aprire"
                        onOff.on()
                        label + " acceso"
                    }
                }
                "posizione" -> {
                    val covering = traits.filterIsInstance<WindowCovering>().firstOrNull()
                        ?: return label + " non è una tapparella"
                    // A missing value means half open; other values are clamped to 0-100.
                    val openPct = if (value == null) {
                        50.0
                    } else {
                        if (value < 0) 0.0 else if (value > 100) 100.0 else value
                    }
                    // Lift position is expressed as closed percentage in hundredths
                    val closedA = ((100.0 - openPct) * 100.0).roundToInt()
                    // For example, 30% open means 70% closed, which gives 7000. The range check
                    // keeps the value within 0-10000 before it is converted to UShort.
                    val clamped = if (closedA < 0) {
                        0
                    } else if (closedA > 10000) {
                        10000
                    } else {
                        closedA
                    }
                    covering.goToLiftPercentage(clamped.toShort().toUShort())
                    label + " aperta al " + openPct.roundToInt() + "%"
                }
                "blocca" -> {
                    val doorLock = traits.filterIsInstance<DoorLock>().firstOrNull()
                        ?: return label + " non è una serratura"
                    // When the stored PIN is empty, the command is sent with no PIN.
                    val pinBytes = PrefsStore.pin
                    if (pinBytes.isNotEmpty()) {
                        doorLock.lockDoor { setLockPin(pinBytes, this) }
                    } else {
                        doorLock.lockDoor()
                    }
                    label + " chiusa a chiave"
                }
                "sblocca" -> {
                    // Unlocking is refused unless the allowUnlock setting is on, and this is
                    // checked before looking for a lock.
                    if (!PrefsStore.allowUnlock) {
                        return "apertura delle porte disattivata in Ponte Casa"
                    }
                    val doorLock = traits.filterIsInstance<DoorLock>().firstOrNull()
                        ?: return label + " non è una serratura"
                    val pinBytes = PrefsStore.pin
                    if (pinBytes.isNotEmpty()) {
                        doorLock.unlockDoor { setUnlockPin(pinBytes, this) }
                    } else {
                        doorLock.unlockDoor()
                    }
                    // Every successful unlock request is written to the log.
                    PrefsStore.log("PORTA APERTA: " + label)
                    label + " aperta"
                }
                else -> "comando \"" + command + "\" non supportato"
            }
        } catch (e: Exception) {
            // The exception message is used, or the class name when the message is null.
            label + ": errore (" + (e.message ?: e.javaClass.simpleName) + ")"
        }
    }

    /**
     * Lowercases, then turns each run of characters other than a-z, digits and the listed accented
     * vowels into one space. For example, "Luce-Cucina 2" becomes "luce cucina 2".
     */
    fun normalize(value: String): String =
        value.lowercase().replace(Regex("[^a-z0-9àèéìòù]+"), " ").trim()

    // Matches by id first, then exact name, name plus room, and finally partial name.
    fun findDevice(id: Int, name: String): DeviceEntry? {
        val devices = cachedDevices
        val target = normalize(name)
        // An id match is kept only when no name was given or the names contain one another;
        // otherwise the name search below runs, so an id from an old numbering does not pick the
        // wrong device.
        val byId = devices.firstOrNull { it.id == id }
        if (byId != null) {
            if (target.isEmpty()) {
                return byId
            }
            val candidate = normalize(byId.name)
            if (candidate.contains(target) || target.contains(candidate)) {
                return byId
            }
        }
        // Here an empty name means the id matched nothing, so this returns null.
        if (target.isEmpty()) {
            return byId
        }
        devices.firstOrNull { normalize(it.name) == target }?.let { return it }
        // Matches "name room", so "luce cucina" finds a device named "Luce" in the room "Cucina".
        devices.firstOrNull { normalize(it.name + " " + it.room) == target }?.let { return it }
        // Containment works both ways, and the first device in sorted order wins. "luce" matches
        // "Luce sala", and "luce sala grande" also matches "Luce sala".
        return devices.firstOrNull {
            val candidate = normalize(it.name)
            candidate.contains(target) || target.contains(candidate)
        }
    }

    /**
     * Called inside thermostat.update with that block's mutable attributes.
     */
    private fun setCoolingSetpoint(centi: Short, attrs: ThermostatTrait.MutableAttributes) {
        attrs.occupiedCoolingSetpoint = centi
    }

    private fun setHeatingSetpoint(centi: Short, attrs: ThermostatTrait.MutableAttributes) {
        attrs.occupiedHeatingSetpoint = centi
    }

    /**
     * The PIN string is sent as its UTF-8 bytes.
     */
    private fun setUnlockPin(pin: String, args: DoorLockTrait.UnlockDoorCommand.OptionalArgs) {
        args.pinCode = pin.toByteArray(Charsets.UTF_8)
    }

    /**
     * Same encoding as the unlock PIN, for the lock command.
     */
    private fun setLockPin(pin: String, args: DoorLockTrait.LockDoorCommand.OptionalArgs) {
        args.pinCode = pin.toByteArray(Charsets.UTF_8)
    }

}
