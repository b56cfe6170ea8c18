package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.google.Device
import com.google.home.google.DeviceDecommission
import com.google.home.google.DeviceTrait
import com.google.home.google.GroupMembership
import com.google.home.google.MatterMapping
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.map

/** The devices of the home: the objects that carry the Device trait, each with its components. */
internal class zzwh(private val manager: HomeManagerImpl) {
  private val flows = mutableMapOf<Boolean, HomeObjectsFlow<HomeDevice>>()

  /** With [includeRootDevices] false, devices that are only a root node are left out. */
  fun devices(includeRootDevices: Boolean): HomeObjectsFlow<HomeDevice> =
    synchronized(flows) {
      flows.getOrPut(includeRootDevices) {
        val devices =
          zztc.zzb(manager.zzf(), zzq(DeviceTrait.ID)).map { objects ->
            objects.mapNotNull { create(it, includeRootDevices) }.toSet()
          }
        createHomeObjectsFlow(devices, manager.zzg().scope, manager.zzj())
      }
    }

  /** The device of [data]; null, logged, when the object lacks what a device needs. */
  private fun create(data: zzbpj, includeRootDevices: Boolean): HomeDevice? =
    try {
      HomeDeviceImpl(
          Id(data.zza()),
          TraitSet(data, manager.zzf(), DEVICE_TRAITS),
          manager.zzn().components(data),
          manager,
          includeRootDevices,
        )
        .takeUnless { !includeRootDevices && it.isRootOnlyDevice() }
    } catch (e: HomeException) {
      zzlb.zza().zzc().zza("Failed to create device. %s", e.message)
      null
    }

  private companion object {
    val DEVICE_TRAITS = setOf(Device, MatterMapping, DeviceDecommission, GroupMembership)
  }
}
