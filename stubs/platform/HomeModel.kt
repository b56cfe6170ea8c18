// Stands in for the home that the platform service keeps (the platform service is a host program
// that can't be had): the stand-in services of this package answer from it. Loaded from the JSON
// file named by the system property ponte.home.model (sample: stubs/platform/sample-home.json).
package platform

import java.io.File
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

class HomeModel(
  /** The Wi-Fi network the phone is on now; null when it is on none. */
  @Volatile var connectedSsid: String?,
  /** Whether this device may use the home capabilities. */
  @Volatile var eligible: Boolean,
  val hubs: MutableList<Hub>,
  val devices: MutableList<Device>,
  /** Whether the user has granted the app access to the home, and with which account. */
  @Volatile var permissionsGranted: Boolean = false,
  val account: String? = null,
  val structures: MutableList<Structure> = mutableListOf(),
  /** Automations created through the interaction service, in creation order. */
  val automations: MutableList<Automation> = mutableListOf(),
  /** The apps' values kept through the CustomAppData object, by home object id, then key. */
  val customData: MutableMap<String, MutableMap<String, String>> = mutableMapOf(),
  /** The home's providers (agents) of devices. */
  val providers: List<Provider> = emptyList(),
  /** The agents whose cloud accounts are linked to the home. */
  val linkedAgents: Set<String> = emptySet(),
  /** The OAuth code each linked structure was linked with, by structure id. */
  val cloudLinks: MutableMap<String, String> = mutableMapOf(),
  /** The structure that each agent's links go to, by agent id ("" for all agents). */
  val cloudLinkTargets: MutableMap<String, String> = mutableMapOf(),
  /** How many times a sync of the linked accounts' devices was asked for. */
  @Volatile var cloudSyncs: Int = 0,
  /** The metrics events logged to the Telemetry object, in order. */
  val metrics: MutableList<Metric> = mutableListOf(),
  /** The home's device groups. */
  val groups: MutableList<Group> = mutableListOf(),
) {
  /**
   * A device group in [room]: the group's object carries the Group trait, and its [part] is the
   * component placed under the group (its id, device types and trait values).
   */
  class Group(val id: String, val name: String, val room: String?, val part: Device)

  /** A metrics event: its name, its duration or its end time (ms), and its session. */
  class Metric(val name: String, var durationMs: Long = 0, var timestampMs: Long = 0, var session: String = "")

  class Structure(
    val id: String,
    val name: String,
    val rooms: List<Room>,
    /** The home's briefings, each the briefs it tells, newest first. */
    val briefings: List<List<Brief>> = emptyList(),
    /** The user's application in the structure; null when the user has none there. */
    val application: Application? = null,
    /** The user's opt-in to presence detection in the structure; null when the structure has no presence settings. */
    var presenceOptIn: Boolean? = null,
    /** What happened in the home, when the file gives it a history; null when it has none. */
    val history: MutableList<HistoryEntry>? = null,
    /** The user's feedback on the structure's suggestions (1 like, 2 dislike), by suggestion id. */
    val suggestionFeedback: MutableMap<String, Int> = mutableMapOf(),
  )

  /**
   * A history item: a change of a device's trait, at [timestamp] (ms since the epoch), to [state]
   * from [previousState] (attribute values by name).
   */
  class HistoryEntry(
    val id: String,
    val timestamp: Long,
    val objectId: String,
    val traitId: String,
    val state: Map<String, Any?>,
    val previousState: Map<String, Any?>?,
  )

  /**
   * What the user consented to share with the app in a structure (device type ids such as
   * home.matter.0000.types.0101; each feature's GrantedPermissionsTrait.Status by its
   * GrantedPermissionsTrait.Feature) and the user's locale, which writes change.
   */
  class Application(val deviceTypes: List<String>, val features: Map<String, String>, @Volatile var locale: String?)

  /** A brief of a briefing: its id, its text and when it was written (ms since the epoch). */
  class Brief(val id: String, val body: String, val generateTime: Long?)

  class Room(val id: String, var name: String)

  /** An automation: its record as the interaction service stored it, and how many times it ran. */
  class Automation(val id: String, val structureId: String, val name: String, val record: ByteArray, var executions: Int = 0)

  /** A provider: its agent id, name and icon, and the reliability of each of its device types. */
  class Provider(val agentId: String, val agentName: String, val iconUrl: String, val reliabilities: List<Reliability>)

  /** A device type's reliability score and primary failure reason, named as the ProviderMetadataTrait's enums. */
  class Reliability(val deviceType: String, val score: String, val failureReason: String)

  class Hub(val name: String, val type: String, val port: Int, val ipAddresses: List<String>)

  class Device(
    val id: String,
    val name: String,
    var room: String?,
    val vendorId: Int,
    val productId: Int,
    /** Device type ids, e.g. home.matter.0000.types.0101. */
    val types: List<String> = emptyList(),
    /** Attribute values by trait id, then attribute name; commands and writes change them. */
    val traits: Map<String, MutableMap<String, Any?>> = emptyMap(),
    /** Whether the device answers. */
    @Volatile var online: Boolean = true,
    /** The Matter node and fabric of a Matter device; null for others. */
    val nodeId: Long? = null,
    val fabricId: Long? = null,
    /** The phrases the Assistant was asked on this device by automations, in order. */
    val phrases: MutableList<String> = mutableListOf(),
  )

  companion object {
    const val PROPERTY = "ponte.home.model"

    fun load(): HomeModel =
      load(File(System.getProperty(PROPERTY) ?: error("System property $PROPERTY is not set")))

    fun load(file: File): HomeModel = parse(JSONObject(file.readText()))

    fun parse(json: JSONObject): HomeModel = HomeModel(
      json.optString("connectedSsid").ifEmpty { null },
      json.optBoolean("eligible"),
      objects(json.optJSONArray("hubs")).mapTo(mutableListOf()) {
        Hub(it.getString("name"), it.getString("type"), it.getInt("port"),
          strings(it.optJSONArray("ipAddresses")))
      },
      objects(json.optJSONArray("devices")).mapTo(mutableListOf()) {
        Device(it.getString("id"), it.getString("name"), it.optString("room").ifEmpty { null },
          it.optInt("vendorId"), it.optInt("productId"), strings(it.optJSONArray("types")),
          it.optJSONObject("traits")?.let { t -> t.keys().asSequence().associateWith { k -> values(t.getJSONObject(k)) } }
            .orEmpty(),
          it.optBoolean("online", true), it.optLong("nodeId", -1).takeIf { n -> n >= 0 },
          it.optLong("fabricId", -1).takeIf { n -> n >= 0 })
      },
      json.optBoolean("permissionsGranted"),
      json.optString("account").ifEmpty { null },
      objects(json.optJSONArray("structures")).mapTo(mutableListOf()) { s ->
        Structure(s.getString("id"), s.getString("name"),
          objects(s.optJSONArray("rooms")).map { Room(it.getString("id"), it.getString("name")) },
          (0 until (s.optJSONArray("homeBriefs")?.length() ?: 0)).map { i ->
            objects(s.getJSONArray("homeBriefs").getJSONArray(i)).map {
              Brief(it.getString("id"), it.getString("body"),
                it.optString("generateTime").ifEmpty { null }?.let { t -> Instant.parse(t).toEpochMilli() })
            }
          },
          s.optJSONObject("application")?.let { a ->
            Application(strings(a.optJSONArray("consentedDeviceTypes")),
              a.optJSONObject("featureConsents")?.let { f -> f.keys().asSequence().associateWith { k -> f.getString(k) } }.orEmpty(),
              a.optString("locale").ifEmpty { null })
          },
          presenceOptIn = s.opt("presenceOptIn") as? Boolean,
          history = s.optJSONArray("history")?.let { history ->
            objects(history).mapTo(mutableListOf()) {
              HistoryEntry(it.getString("id"), Instant.parse(it.getString("timestamp")).toEpochMilli(), it.getString("objectId"),
                it.getString("trait"), values(it.getJSONObject("state")), it.optJSONObject("previousState")?.let(::values))
            }
          })
      },
      providers = objects(json.optJSONArray("providers")).map { p ->
        Provider(p.getString("agentId"), p.getString("agentName"), p.optString("iconUrl"),
          objects(p.optJSONArray("reliabilities")).map {
            Reliability(it.getString("deviceType"), it.optString("score", "UNSPECIFIED"), it.optString("failureReason", "UNSPECIFIED"))
          })
      },
      linkedAgents = strings(json.optJSONArray("linkedAgents")).toSet(),
      groups = objects(json.optJSONArray("groups")).mapTo(mutableListOf()) { g ->
        val part = g.getJSONObject("part")
        Group(g.getString("id"), g.getString("name"), g.optString("room").ifEmpty { null },
          Device(part.getString("id"), g.getString("name"), null, 0, 0, strings(part.optJSONArray("types")),
            part.optJSONObject("traits")?.let { t -> t.keys().asSequence().associateWith { k -> values(t.getJSONObject(k)) } }.orEmpty()))
      },
    )

    private fun values(json: JSONObject): MutableMap<String, Any?> =
      json.keys().asSequence().associateWithTo(mutableMapOf()) { json.get(it).takeIf { v -> v != JSONObject.NULL } }

    private fun objects(array: JSONArray?): List<JSONObject> =
      (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }

    private fun strings(array: JSONArray?): List<String> =
      (0 until (array?.length() ?: 0)).map { array!!.getString(it) }
  }
}
