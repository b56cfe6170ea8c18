// Stands in for the platform's Matter service (the platform service is a host program that can't
// be had): commissioning adds the device to the home model, discovery lists the model's hubs. The
// platform's commissioning UI can't be had either: the UI calls answer with an IntentSender that
// starts nothing but the app's own Matter intent.
package platform

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.home.matter.Matter
import com.google.android.gms.home.matter.commissioning.CommissioningCompleteMetadata
import com.google.android.gms.home.matter.commissioning.CommissioningRequest
import com.google.android.gms.home.matter.commissioning.CommissioningRequestMetadata
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningRequest
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningResult
import com.google.android.gms.home.matter.commissioning.Room
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest
import com.google.android.gms.home.matter.discovery.ResolveServiceRequest
import com.google.android.gms.home.matter.hubdiscovery.Hub
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryResult
import com.google.android.gms.internal.home.zzbb
import com.google.android.gms.internal.home.zzbc
import com.google.android.gms.internal.home.zzbe
import com.google.android.gms.internal.home.zzbj
import com.google.android.gms.internal.home.zzc

class MatterService(private val context: Context, private val model: HomeModel) : zzbj() {
  /** Whether the platform's Matter FastPair is off, as the app last set it (on at start). */
  @Volatile var fastPairOff = false
    private set

  override fun setFlag(enabled: Boolean) {
    fastPairOff = enabled
  }

  override fun zze(request: HeadlessCommissioningRequest, callback: zzbc) {
    val descriptor = request.commissioningRequestMetadata.deviceDescriptor
    val device = add(request.deviceName, request.roomName, descriptor.vendorId, descriptor.productId, null)
    val result = HeadlessCommissioningResult.builder()
      .setCommissionedDeviceDescriptor(descriptor)
      .setRoom(request.roomName?.let { Room(it) })
      .setDeviceName(device.name)
      .setDeviceIds(listOf(device.id))
      .build()
    callback.zza(Status.RESULT_SUCCESS, result)
  }

  override fun zzf(request: CommissioningRequest, callback: zzbc) =
    callback.zza(Status.RESULT_SUCCESS, uiIntent(Matter.ACTION_COMMISSION_DEVICE))

  override fun zzg(request: ResolveServiceRequest, callback: zzbc) {
    val hub = model.hubs.firstOrNull { it.name == request.serviceInstanceName && it.type == request.serviceType }
    if (hub == null) callback.zza(Status(STATUS_ERROR, "No service ${request.serviceInstanceName}"), null)
    else callback.zza(Status.RESULT_SUCCESS, hub(hub))
  }

  override fun zzh(request: ShareDeviceRequest, callback: zzbc) =
    callback.zza(Status.RESULT_SUCCESS, uiIntent(Matter.ACTION_START_COMMISSIONING))

  override fun zzi(callback: zzbc) = callback.zza(Status.RESULT_SUCCESS, null)

  override fun zzj(request: HubDiscoveryRequest, callback: zzbc) =
    callback.zza(Status.RESULT_SUCCESS, HubDiscoveryResult.builder().setDiscoveredHubs(model.hubs.map(::hub)).build())

  /**
   * Asks the app's CommissioningService to commission the device described by metadata; when the
   * app reports it complete, the device joins the model under the token the app sends.
   */
  fun requestCommissioning(appService: IBinder, metadata: CommissioningRequestMetadata, deviceName: String) {
    val platform = object : zzbe() {
      override fun zza(status: Status, result: Parcelable?) {
        if (status.isSuccess && result is CommissioningCompleteMetadata) {
          add(deviceName, null, metadata.deviceDescriptor.vendorId, metadata.deviceDescriptor.productId, result.token)
        }
      }
    }
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
      data.writeInterfaceToken(zzbb.DESCRIPTOR)
      zzc.zzb(data, metadata)
      data.writeStrongBinder(platform)
      appService.transact(1, data, reply, 0)
      reply.readException()
    } finally {
      data.recycle()
      reply.recycle()
    }
  }

  private fun add(name: String, room: String?, vendorId: Int, productId: Int, id: String?): HomeModel.Device =
    synchronized(model) {
      HomeModel.Device(id ?: "device-${model.devices.size + 1}", name, room, vendorId, productId)
        .also { model.devices += it }
    }

  private fun hub(hub: HomeModel.Hub): Hub =
    Hub.builder().setServiceInstanceName(hub.name).setServiceType(hub.type).setPort(hub.port)
      .setIpAddresses(hub.ipAddresses).build()

  private fun uiIntent(action: String) =
    PendingIntent.getActivity(context, 0, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
      .intentSender
}

/** The Play-services status code of a plain failure (ERROR). */
private const val STATUS_ERROR = 13
