package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id

/**
 * The automation calls the home manager makes for a structure: suggestions and the feedback on
 * them. The platform stand-in offers no automation suggestions.
 */
class zzkz(private val manager: zzabl) {
  suspend fun zzi(structureId: Id, key: String): Set<String> = throw unavailable(structureId)

  suspend fun zzj(structureId: Id, suggestionId: String): Boolean = throw unavailable(structureId)

  suspend fun zzk(structureId: Id, suggestionId: String): Boolean = throw unavailable(structureId)

  suspend fun zzl(structureId: Id, suggestionId: String): Boolean = throw unavailable(structureId)

  private fun unavailable(structureId: Id) =
    HomeException.unimplemented("Automation suggestions of $structureId are not offered by the interaction service")
}
