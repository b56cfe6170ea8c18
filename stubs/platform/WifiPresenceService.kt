// Stands in for the platform's wifi presence service (the platform service is a host program that
// can't be had): fences kept per PendingIntent; a fence is inside while the model's phone is on
// its network.
package platform

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.home.wifipresence.IGetWifiFenceStatesCallback
import com.google.android.gms.home.wifipresence.IWifiPresenceService
import com.google.android.gms.home.wifipresence.WifiFence
import com.google.android.gms.home.wifipresence.WifiFencingRequest
import com.google.android.gms.home.wifipresence.WifiFencingState
import java.util.concurrent.ConcurrentHashMap

class WifiPresenceService(private val model: HomeModel) : IWifiPresenceService.Stub() {
  private val fences = ConcurrentHashMap<PendingIntent, Map<String, WifiFence>>()

  override fun setWifiFences(request: WifiFencingRequest, pendingIntent: PendingIntent, callback: IStatusCallback) {
    fences.merge(pendingIntent, request.wifiFences.associateBy { it.fenceId }) { old, new -> old + new }
    callback.onResult(Status.RESULT_SUCCESS)
  }

  override fun removeWifiFences(pendingIntent: PendingIntent, callback: IStatusCallback) {
    fences.remove(pendingIntent)
    callback.onResult(Status.RESULT_SUCCESS)
  }

  override fun getWifiFenceStates(pendingIntent: PendingIntent, callback: IGetWifiFenceStatesCallback) {
    val states = fences[pendingIntent].orEmpty().values.map {
      val inside = it.ssid == model.connectedSsid
      WifiFencingState(it, if (inside) WifiFencingState.State.INSIDE else WifiFencingState.State.OUTSIDE)
    }
    callback.onResult(Status.RESULT_SUCCESS, states)
  }
}
