// Stands in for the platform's capabilities service (the platform service is a host program that
// can't be had): it has no calls; it offers the capabilities feature only when the model's device
// is eligible.
package platform

import android.os.Binder
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.home.zzg

class CapabilitiesService(private val model: HomeModel) : Binder(DESCRIPTOR) {
  val features: Array<Feature>
    get() = if (model.eligible) arrayOf(zzg.zzg) else emptyArray()

  companion object {
    const val DESCRIPTOR = "com.google.android.gms.home.capabilities.internal.ICapabilitiesService"
  }
}
