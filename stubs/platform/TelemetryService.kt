// Stands in for the platform's telemetry object (the platform service is a host program that can't
// be had): serves one object of the Telemetry type and keeps the events that its LogEventCommand
// brings in the HomeModel's metrics.
package platform

import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbwb
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream

class TelemetryService(private val model: HomeModel) {
  fun handles(commandId: String): Boolean = commandId == LOG_EVENT

  /** Keeps the event that [payload] (a LogEventCommand) carries; call holding the model's lock. */
  fun command(objectId: String, payload: ByteArray): CommandResponseProto {
    val command = CodedInputStream.newInstance(payload)
    var name = ""
    var values = ByteArray(0)
    while (true) {
      when (command.readTag()) {
        0 -> break
        NAME -> name = command.readStringRequireUtf8()
        VALUES -> values = command.readByteArray()
        else -> command.skipField(command.lastTag)
      }
    }
    val metric = HomeModel.Metric(name)
    val fields = CodedInputStream.newInstance(values)
    while (true) {
      when (fields.readTag()) {
        0 -> break
        DURATION -> metric.durationMs = fields.readInt64()
        TIMESTAMP -> metric.timestampMs = fields.readInt64()
        SESSION -> metric.session = fields.readStringRequireUtf8()
        else -> fields.skipField(fields.lastTag)
      }
    }
    model.metrics += metric
    val answer = zzbpy.zzg().zza("type.googleapis.com/$LOG_EVENT").zzb(ByteString.EMPTY).zzJ() as zzbpy
    return CommandResponseProto.zzg().zza(objectId).zzb(answer).zzJ() as CommandResponseProto
  }

  /** The Telemetry object; it carries no trait values. */
  fun objectOf(): zzbwb = zzbwb.zzh().zza(ID).zzJ() as zzbwb

  companion object {
    const val ID = "telemetry@global"
    const val TYPE = "home.internal.types.Telemetry"
    const val TRAIT = "home.internal.traits.TelemetryTrait"
    const val LOG_EVENT = "$TRAIT.LogEventCommand"
    // The tags of LogEventCommandProto (1 name, 2 values) and of zzcae (1 duration, 2 timestamp, 3 session), as
    // their message info writes them.
    const val NAME = 1 shl 3 or 2
    const val VALUES = 2 shl 3 or 2
    const val DURATION = 1 shl 3
    const val TIMESTAMP = 2 shl 3
    const val SESSION = 3 shl 3 or 2
  }
}
