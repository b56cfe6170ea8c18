package com.google.android.gms.home.permissions

import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.home.internal.PermissionsClientBuilder
import com.google.android.gms.home.internal.PermissionsClientImpl
import com.google.android.gms.home.internal.zzed
import com.google.android.gms.internal.home.zzbp
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class PermissionsClientTest {
  @After fun stop() = PlatformServices.stop()

  private fun selectedAccount(model: HomeModel): TaskCompletionSource<Any?> {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, model)
    val client = PermissionsClientBuilder().buildClient(
      context, Looper.getMainLooper(), ClientSettings(), Api.ApiOptions.NO_OPTIONS,
      object : ConnectionCallbacks {
        override fun onConnected(connectionHint: Bundle?) {}
        override fun onConnectionSuspended(cause: Int) {}
      },
      OnConnectionFailedListener { throw AssertionError(it.toString()) },
    ) as PermissionsClientImpl
    client.connect()
    val source = TaskCompletionSource<Any?>()
    (client.service as zzbp).zze(zzed(source))
    return source
  }

  @Test
  fun selectedAccountOnlyWhenTheHomeGrantedAccess() {
    val model = HomeModel.load(java.io.File("stubs/platform/sample-home.json"))
    val granted = selectedAccount(model).task.result as HomeAccountResult
    assertEquals("mario.rossi@example.com", granted.getAccount()?.name)

    model.permissionsGranted = false
    val refused = selectedAccount(model).task.exception as ApiException
    assertEquals(CommonStatusCodes.SIGN_IN_REQUIRED, refused.statusCode)
  }
}
