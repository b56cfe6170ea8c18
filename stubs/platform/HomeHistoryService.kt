// Stands in for the platform's home history (the platform service is a host program that can't be
// had): answers a structure's HomeHistory commands from the history the HomeModel keeps for it.
// GetFilters lists, for the state changes, the objects and traits they are of; GetHistory reads the
// items its filter selects, newest first, a page at a time (the next page's token being the offset
// of its first item); DeleteHistory drops a device's items or those of event types.
package platform

import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.home.Field
import com.google.home.google.FieldsParser
import com.google.home.google.HomeHistoryTrait
import com.google.home.google.HomeHistoryTrait.Fields
import com.google.protobuf.ByteString
import java.time.Instant

class HomeHistoryService(private val model: HomeModel, private val traitValue: (String, Map<String, Any?>) -> zzbpy?) {
  fun handles(commandId: String): Boolean = commandId in setOf(FILTERS, HISTORY, DELETE)

  /** Answers the command on the structure [objectId]; call holding the model's lock. */
  fun command(objectId: String, commandId: String, payload: ByteArray): CommandResponseProto {
    val answer = CommandResponseProto.zzg().zza(objectId)
    val structure = model.structures.find { it.id == objectId }
    val history = structure?.history ?: return answer.zzc(error(NOT_FOUND, "No history of $objectId")).zzJ() as CommandResponseProto
    val response: Map<Field, Any?> = when (commandId) {
      FILTERS -> mapOf(
        Fields.filterSchemasList to listOf(
          HomeHistoryTrait.FilterSchema(
            STATE_CHANGE,
            listOf(
              HomeHistoryTrait.FilterEntry(OBJECT_KEY, history.map { it.objectId }.distinct()),
              HomeHistoryTrait.FilterEntry(TRAIT_KEY, history.map { it.traitId }.distinct()),
            ),
          )
        )
      )
      HISTORY -> {
        val request = FieldsParser(listOf(Fields.filter, Fields.pageSize, Fields.pageToken)).parseFrom(payload)
        val selected = try {
          val clauses = parse(request[Fields.filter] as String? ?: "")
          history.filter { entry -> clauses.all { clause -> clause.any { it(entry) } } }.sortedByDescending { it.timestamp }
        } catch (e: IllegalArgumentException) {
          return answer.zzc(error(INVALID_ARGUMENT, e.message ?: "Invalid filter")).zzJ() as CommandResponseProto
        }
        val from = (request[Fields.pageToken] as ByteArray?)?.decodeToString()?.toIntOrNull() ?: 0
        val size = (request[Fields.pageSize] as Int?)?.takeIf { it > 0 } ?: selected.size
        mapOf(
          Fields.historyItemsList to selected.drop(from).take(size).map { item(structure, it) },
          Fields.nextPageToken to (from + size).takeIf { it < selected.size }?.toString()?.encodeToByteArray(),
        )
      }
      else -> {
        val request = FieldsParser(listOf(Fields.structureIdsList, Fields.deviceId, Fields.eventTypeIdsList)).parseFrom(payload)
        val deviceId = request[Fields.deviceId] as String?
        val eventTypes = request[Fields.eventTypeIdsList] as List<*>
        history.removeAll { it.objectId == deviceId || STATE_CHANGE in eventTypes }
        emptyMap()
      }
    }
    val bytes = FieldsParser(response.keys).encode(response)
    val any = zzbpy.zzg().zza("type.googleapis.com/$commandId").zzb(ByteString.copyFrom(bytes)).zzJ() as zzbpy
    return answer.zzb(any).zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  /** The item of a device's state change, with the structure and room the device is in. */
  private fun item(structure: HomeModel.Structure, entry: HomeModel.HistoryEntry): HomeHistoryTrait.HistoryItem {
    val device = model.devices.find { it.id == entry.objectId }
    val room = structure.rooms.find { it.name == device?.room }
    fun payload(values: Map<String, Any?>?) =
      values?.let { traitValue(entry.traitId, it) }?.let { HomeHistoryTrait.Payload(it.zzc(), it.zzf().toByteArray()) }
    return HomeHistoryTrait.HistoryItem(
      entry.id,
      Instant.ofEpochMilli(entry.timestamp),
      HomeHistoryTrait.Entity(entry.objectId, device?.name, device?.types.orEmpty() + DEVICE_TYPE),
      null,
      HomeHistoryTrait.StateChange(payload(entry.state), payload(entry.previousState)),
      HomeHistoryTrait.Metadata(
        HomeHistoryTrait.Entity(structure.id, structure.name),
        room?.let { HomeHistoryTrait.Entity(it.id, it.name) },
      ),
    )
  }

  /**
   * The filter's clauses, joined by AND, each a list of alternatives joined by OR: key="value", or
   * for the timestamp also the comparisons >, >=, <, <=. An unknown key or form is an
   * IllegalArgumentException.
   */
  private fun parse(filter: String): List<List<(HomeModel.HistoryEntry) -> Boolean>> =
    filter.split(" AND ").filter { it.isNotBlank() }.map { clause ->
      clause.trim().removePrefix("(").removeSuffix(")").split(" OR ").map { atom ->
        val match = ATOM.matchEntire(atom.trim()) ?: throw IllegalArgumentException("Invalid filter clause $atom")
        val (key, op, value) = match.destructured
        when {
          key == "timestamp" -> {
            val time = Instant.parse(value).toEpochMilli()
            when (op) {
              "=" -> { e -> e.timestamp == time }
              ">" -> { e -> e.timestamp > time }
              ">=" -> { e -> e.timestamp >= time }
              "<" -> { e -> e.timestamp < time }
              else -> { e -> e.timestamp <= time }
            }
          }
          op != "=" -> throw IllegalArgumentException("$key can only be compared with =")
          key == OBJECT_KEY -> { e -> e.objectId == value }
          key == TRAIT_KEY -> { e -> e.traitId == value }
          key == EVENT_KEY -> { _ -> value == STATE_CHANGE }
          else -> throw IllegalArgumentException("Unknown filter key $key")
        }
      }
    }

  private fun error(code: Int, message: String): zzbvy = zzbvy.zzi().zza(code).zzb(message).zzJ() as zzbvy

  companion object {
    val FILTERS = HomeHistoryTrait.GetFiltersCommand.commandId
    val HISTORY = HomeHistoryTrait.GetHistoryCommand.commandId
    val DELETE = HomeHistoryTrait.DeleteHistoryCommand.commandId
    const val STATE_CHANGE = "home.type.event.StateChange"
    const val OBJECT_KEY = "entity.objectId"
    const val TRAIT_KEY = "trait.typeId"
    const val EVENT_KEY = "event.typeId"
    const val DEVICE_TYPE = "home.internal.types.Device"
    const val INVALID_ARGUMENT = 3
    const val NOT_FOUND = 5
    val ATOM = Regex("""([\w.]+)(>=|<=|=|>|<)"(.*)"""")
  }
}
