// Stands in for the platform's home briefs (the platform service is a host program that can't be
// had): answers a structure's ListHomeBriefsCommand with a page of the briefs its briefing has in
// the HomeModel, PAGE_SIZE briefs a page, the next page's token being the offset of its first brief.
package platform

import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.CommandResponseProto
import com.google.home.google.FieldsParser
import com.google.home.google.HomeBriefsTrait
import com.google.home.google.HomeBriefsTrait.Fields
import com.google.protobuf.ByteString
import java.time.Instant

class HomeBriefsService(private val model: HomeModel) {
  fun handles(commandId: String): Boolean = commandId == LIST

  /** Answers the command on the structure [objectId]; call holding the model's lock. */
  fun command(objectId: String, payload: ByteArray): CommandResponseProto {
    val answer = CommandResponseProto.zzg().zza(objectId)
    val structure = model.structures.find { it.id == objectId }
      ?: return answer.zzc(zzbvy.zzi().zza(NOT_FOUND).zzb("No structure $objectId").zzJ() as zzbvy).zzJ() as CommandResponseProto
    val request = FieldsParser(listOf(Fields.index, Fields.pageToken)).parseFrom(payload)
    val briefs = structure.briefings.getOrNull(request[Fields.index] as Int? ?: 0).orEmpty()
    val from = (request[Fields.pageToken] as String?)?.toIntOrNull() ?: 0
    val page = briefs.drop(from).take(PAGE_SIZE).map {
      HomeBriefsTrait.HomeBrief(it.id, it.body, it.generateTime?.let(Instant::ofEpochMilli))
    }
    val next = (from + PAGE_SIZE).takeIf { it < briefs.size }?.toString()
    val response = FieldsParser(listOf(Fields.homeBriefsList, Fields.nextPageToken))
      .encode(mapOf(Fields.homeBriefsList to page, Fields.nextPageToken to next))
    val any = zzbpy.zzg().zza("type.googleapis.com/$LIST").zzb(ByteString.copyFrom(response)).zzJ() as zzbpy
    return answer.zzb(any).zzc(zzbvy.zzh()).zzJ() as CommandResponseProto
  }

  companion object {
    val LIST = HomeBriefsTrait.ListHomeBriefsCommand.commandId
    const val PAGE_SIZE = 2
    const val NOT_FOUND = 5
  }
}
