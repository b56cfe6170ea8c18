package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.google.DeviceTrait
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The components of the home's devices. The platform serves no component objects of their own,
 * so a device object is its device's single component.
 */
internal class zztq(private val manager: HomeManagerImpl) {
  private val components: HomeObjectsFlow<zzum> =
    createHomeObjectsFlow(
      zztc.zzb(manager.zzf(), zzq(DeviceTrait.ID)).map { objects -> objects.flatMap<zzbpj, zzum> { components(it) }.toSet() },
      manager.zzg().scope,
      manager.zzj(),
    )

  fun zzb(): HomeObjectsFlow<zzum> = components

  /** The devices, root-only devices included. */
  fun devices(): HomeObjectsFlow<HomeDevice> = manager.zzm().devices(true)

  /** The components of the device [id], again whenever the device's object changes. */
  fun components(id: Id, includeRootDevices: Boolean, hasRootDeviceType: Boolean): Flow<List<ComponentData>> =
    zztc.zzb(manager.zzf(), zzq(DeviceTrait.ID)).map { objects ->
      objects.firstOrNull { it.zza() == id.id }?.let { components(it) }.orEmpty()
    }

  /** The components of the device object [device], as it was read. */
  fun components(device: zzbpj): List<ComponentData> {
    val supported = SupportedTypesTrait.from(device) ?: return emptyList()
    val schema =
      ComponentData.Schema(
        Id(device.zza()),
        supported.types.orEmpty().map(::Id).toSet(),
        supported.traits.orEmpty().map(::Id).toSet(),
        null,
      )
    return listOf(ComponentData(schema, device, emptyList(), supported.sourceConnectivity, manager))
  }
}
