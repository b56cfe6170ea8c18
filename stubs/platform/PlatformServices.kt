// Stands in for the platform service host (a host program that can't be had): registers the
// stand-in services of this package in ServiceRegistry under their clients' start actions.
package platform

import android.content.Context
import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.common.internal.ServiceRegistry
import com.google.android.gms.internal.home.HomeFeatures
import com.google.android.gms.internal.home.zzg

object PlatformServices {
  const val WIFI_PRESENCE = "com.google.android.gms.home.wifipresence.service.START"
  const val CAPABILITIES = "com.google.android.gms.home.capabilities.START"
  const val MATTER = "com.google.android.gms.home.matter.service.START"
  const val PERMISSIONS = "com.google.android.gms.home.permissions.service.START"
  const val INTERACTION = "com.google.android.gms.home.interaction.service.START"

  /** The Matter service of the last start, for the platform's calls into the app. */
  lateinit var matter: MatterService

  fun start(context: Context, model: HomeModel) {
    ServiceRegistry.register(WIFI_PRESENCE, Remote(WifiPresenceService(model)), *zzg.zzC)
    val capabilities = CapabilitiesService(model)
    ServiceRegistry.register(CAPABILITIES, Remote(capabilities), *capabilities.features)
    matter = MatterService(context, model)
    ServiceRegistry.register(MATTER, Remote(matter), HomeFeatures.MATTER)
    ServiceRegistry.register(PERMISSIONS, Remote(PermissionsService(model, context)),
      zzg.zzp, zzg.zzq, zzg.zzr, zzg.zzy, zzg.zzz)
    ServiceRegistry.register(INTERACTION, Remote(InteractionService(model)), zzg.zzk, zzg.zzl)
  }

  fun stop() {
    ServiceRegistry.unregister(WIFI_PRESENCE)
    ServiceRegistry.unregister(CAPABILITIES)
    ServiceRegistry.unregister(MATTER)
    ServiceRegistry.unregister(PERMISSIONS)
    ServiceRegistry.unregister(INTERACTION)
  }

  /**
   * Hides the service's local interface, so the clients' proxies write every call to a Parcel and
   * the service reads it back, as across processes.
   */
  class Remote(private val service: Binder) : Binder() {
    override fun getInterfaceDescriptor(): String? = service.interfaceDescriptor

    override fun queryLocalInterface(descriptor: String): IInterface? = null

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
      service.transact(code, data, reply, flags)
  }
}
