/*
 * Describes one discovered hub by its service instance name, service type, port and IP address
 * list, and carries it across processes as a SafeParcelable. writeToParcel writes each field under
 * a numbered id inside an object header. Those ids match the @SafeParcelable.Field and Param
 * annotations, so the creator can rebuild the same constructor call. Equality and hashing cover
 * all four fields. Two hubs are equal only when their addresses appear in the same order.
 */
package com.google.android.gms.home.matter.hubdiscovery

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@SafeParcelable.Class(creator = "HubCreator")
class Hub @SafeParcelable.Constructor internal constructor(
  @field:SafeParcelable.Field(getter = "getServiceInstanceName", id = 1) @SafeParcelable.Param(id = 1) val serviceInstanceName: String,
  @field:SafeParcelable.Field(getter = "getServiceType", id = 2) @SafeParcelable.Param(id = 2) val serviceType: String,
  @field:SafeParcelable.Field(getter = "getPort", id = 3) @SafeParcelable.Param(id = 3) val port: Int,
  @field:SafeParcelable.Field(getter = "getIpAddresses", id = 4) @SafeParcelable.Param(id = 4) val ipAddresses: List<String>,
) : AbstractSafeParcelable() {
  /**
   * Instances come from builder(); the interface only fixes the setter chain that ends in build().
   */
  interface Builder {
    fun setServiceInstanceName(setServiceInstanceName: String): Builder

    fun setServiceType(serviceType: String): Builder

    fun setPort(port: Int): Builder

    fun setIpAddresses(ipAddresses: List<String>): Builder

    fun build(): Hub
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Hub) return false
    return Objects.equals(serviceInstanceName, other.serviceInstanceName) &&
      Objects.equals(serviceType, other.serviceType) &&
      port == other.port &&
      Objects.equals(ipAddresses, other.ipAddresses)
  }

  override fun hashCode(): Int = Objects.hash(serviceInstanceName, serviceType, port, ipAddresses)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The returned position is what finishObjectHeader needs to fill in the object's length, so
    // every field write must sit between these two calls.
    val parcelState = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, serviceInstanceName, false)
    SafeParcelWriter.writeString(dest, 2, serviceType, false)
    SafeParcelWriter.writeInt(dest, 3, port)
    SafeParcelWriter.writeStringList(dest, 4, ipAddresses, false)
    SafeParcelWriter.finishObjectHeader(dest, parcelState)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Hub> = zzd() as Parcelable.Creator<Hub>

    @JvmStatic fun builder(): Builder = zzc()
  }
}
