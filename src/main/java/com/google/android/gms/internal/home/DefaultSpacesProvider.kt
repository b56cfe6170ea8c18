/*
 * Supplies the current home's default spaces as a HomeObjectsFlow. Each state from
 * homeManager.zzf() switches the subscription to the default_spaces@global target and drops the
 * previous one, and a null state gives an empty flow. Each update's objects become a set of
 * DefaultSpaces through DefaultSpacesFactory. The result is passed to createObjectsFlow with
 * homeManager.zzg().scope.
 */
package com.google.android.gms.internal.home

import com.google.home.DefaultSpaces
import com.google.home.HasDefaultSpaces
import com.google.home.HomeObjectsFlow
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class DefaultSpacesProvider(
    private val homeManager: HomeManagerImpl,
    ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HasDefaultSpaces {

  private val defaultSpacesFlow: HomeObjectsFlow<DefaultSpaces> =
      this.createObjectsFlow(
          homeManager.zzf()
              .transformLatest {
                emitAll(it?.subscribeWithDefaults(defaultSpacesKey) ?: emptyFlow())
              }
              .map { objects -> objects.toObjectDataList().map { toDefaultSpaces(it) }.toSet() },
          homeManager.zzg().scope)

  override fun defaultSpaces(): HomeObjectsFlow<DefaultSpaces> = defaultSpacesFlow

  /**
   * Transforms an ObjectData into a DefaultSpaces instance.
   *
   * @param objectData The data to transform.
   * @return A DefaultSpaces instance.
   */
  private fun toDefaultSpaces(objectData: zzbpj) =
      DefaultSpacesFactory.create(objectData, homeManager)

  companion object {

    /** The device target for the default spaces ObjectData. */
    private val defaultSpacesKey = DeviceTarget(listOf("default_spaces@global"))
  }
}
