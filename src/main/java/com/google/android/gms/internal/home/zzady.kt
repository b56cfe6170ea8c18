package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Structure
import com.google.nest.platform.mesh.interaction.zzn
import kotlinx.coroutines.flow.map

/** The structures of the home, and their creation, deletion and leaving. */
internal class zzady(private val manager: HomeManagerImpl) {
  private val structures: HomeObjectsFlow<Structure> =
    zztc.zza(
      zztc.zzb(manager.zzf(), zzn(STRUCTURE_TYPE)).map { objects -> objects.map { zzf(manager, it) } },
      manager.zzg().scope,
      manager.zzj(),
    )

  fun structures(): HomeObjectsFlow<Structure> = structures

  suspend fun zza(name: String): Structure = throw unavailable("Creating structure $name")

  suspend fun zzb(structureId: String): Unit = throw unavailable("Leaving structure $structureId")

  suspend fun zzc(structureId: String): Unit = throw unavailable("Deleting structure $structureId")

  private fun unavailable(what: String) =
    HomeException.unimplemented("$what needs the structure management traits, not built yet")

  companion object {
    private const val STRUCTURE_TYPE = "home.internal.types.Structure"
    private const val STRUCTURE_TRAIT = "home.internal.traits.StructureTrait"

    /**
     * The structure of [objectData], named by its StructureTrait. The supported traits and their
     * connectivity come from the SupportedTypesTrait, which is not read yet, so they are empty.
     */
    @JvmStatic
    fun zzf(manager: HomeManagerImpl, objectData: zzbpj): Structure {
      val trait =
        objectData.zzb()[STRUCTURE_TRAIT]?.let { StructureTraitMessage.parseFrom(Base64Codec.decode(it.value())) }
          ?: throw HomeException.invalidArgument("Trait data for $STRUCTURE_TRAIT is invalid")
      return StructureImpl(trait.name, Id(objectData.zza()), manager, emptyList(), objectData, emptyMap())
    }
  }
}
