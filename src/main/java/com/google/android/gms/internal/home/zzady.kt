package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Structure
import kotlinx.coroutines.flow.flow

/** The structures of the home, and their creation, deletion and leaving. */
internal class zzady(private val manager: HomeManagerImpl) {
  private val structures: HomeObjectsFlow<Structure> =
    HomeObjectsFlow(flow { throw unavailable("Reading structures") })

  fun structures(): HomeObjectsFlow<Structure> = structures

  suspend fun zza(name: String): Structure = throw unavailable("Creating structure $name")

  suspend fun zzb(structureId: String): Unit = throw unavailable("Leaving structure $structureId")

  suspend fun zzc(structureId: String): Unit = throw unavailable("Deleting structure $structureId")

  private fun unavailable(what: String) =
    HomeException.unimplemented("$what needs the structure model (StructureImpl), not built yet")
}
