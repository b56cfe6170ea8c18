package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.DeviceTarget

/** One of the home manager's controllers: it follows the home's automation core capabilities objects. */
internal class zzie(private val manager: HomeManagerImpl) {
  private val target: DeviceTarget = AutomationDiscoveryManager.coreCapabilitiesFilter

  companion object {
    /** The objects [controller] follows. */
    @JvmStatic fun zzb(controller: zzie): DeviceTarget = controller.target
  }
}
