/*
 * Sends suggestion and boolean queries to the interaction client only when the given home object
 * is a Structure, passing that structure's ID with the key. For any other object the shared helper
 * logs the object's ID and returns null. Each public method then turns that null into an empty set
 * or false.
 */
package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.Id
import com.google.home.Structure
import com.google.home.automation.AutomationSuggestion
import com.google.home.automation.SuggestionParams

class zzlt(private val automationInteractionClient: zzkz) {

  suspend fun zza(
    id: HasId,
    key: String,
    params: SuggestionParams,
  ): Set<AutomationSuggestion> = zzf(id) { automationInteractionClient.zzi(it, key) } ?: setOf()

  /**
   * This method and the two below share one shape and differ only in which client call runs. A
   * non-structure object yields false.
   */
  suspend fun zzb(id: HasId, key: String): Boolean =
    zzf(id) { automationInteractionClient.zzj(it, key) } ?: false

  suspend fun zzc(id: HasId, key: String): Boolean =
    zzf(id) { automationInteractionClient.zzk(it, key) } ?: false

  suspend fun zzd(id: HasId, key: String): Boolean =
    zzf(id) { automationInteractionClient.zzl(it, key) } ?: false

  // Runs the block with the object's ID when it is a structure; otherwise logs and returns null.
  private suspend fun <T> zzf(
    id: HasId,
    block: suspend (Id) -> T,
  ): T? {
    // The safe cast gives null for anything that is not a Structure, so the helper never calls the
    // client with a non-structure ID.
    val structureId = (id as? Structure)?.id
    if (structureId == null) {
      AutomationSdkLoggerHolder.zza()
        .zze()
        .zza("Structure ID not found for home object ID: %s", id.id)
      // Returning null lets each caller pick its own default through the elvis operator.
      return null
    }
    return block(structureId)
  }
}
