/*
 * Checks that getUserSelectedAccountForHomeAccess returns the sample home's account while the
 * model grants permissions. It must throw once permissionsGranted is set to false on the same
 * running model, with no restart between the two calls. The refusal is a HomeException whose cause
 * is an ApiException carrying SIGN_IN_REQUIRED.
 */
package com.google.android.gms.home.permissions

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.HomeException
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class PermissionsClientTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun selectedAccountOnlyWhenTheHomeGrantedAccess() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    val client: PermissionsClient = HomePermissionsClient(context)

    val granted = runBlocking { client.getUserSelectedAccountForHomeAccess() }
    assertEquals("mario.rossi@example.com", granted?.getAccount()?.name)

    model.permissionsGranted = false
    val refused = assertThrows(HomeException::class.java) {
      runBlocking { client.getUserSelectedAccountForHomeAccess() }
    }
    // The status code is read from the cause, so a refusal without an ApiException cause fails the
    // cast and the test.
    assertEquals(CommonStatusCodes.SIGN_IN_REQUIRED, (refused.cause as ApiException).statusCode)
  }
}
