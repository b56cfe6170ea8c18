package com.google.android.gms.home.internal

import android.accounts.Account
import android.app.Activity
import android.content.IntentSender
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.home.permissions.ConsentScreenOptions
import com.google.android.gms.home.permissions.PermissionsClient
import com.google.home.HomeConfig
import com.google.home.HomeException
import com.google.home.PermissionsResult
import com.google.home.PermissionsResultStatus
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shows the platform's permission screens (consent, device decommissioning) through the activity
 * registered by the app, one at a time, and fetches the tokens those grants give.
 */
class PermissionsUiManager(
  private val permissionsClient: PermissionsClient,
  val authorizationClient: AuthorizationClient,
  val authUtilWrapper: GhpGoogleAuthUtilWrapper,
  val tokenTimeout: Duration,
) {
  private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
  private var pending: CompletableDeferred<ActivityResult>? = null
  private val screenLock = Mutex()

  /** Must be called before the activity is started, as ActivityResult registration requires. */
  fun registerActivityResultCaller(activity: ComponentActivity) {
    launcher =
      activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        pending?.complete(it)
      }
  }

  /** Shows the consent screen for [account]; [forceLaunch] shows it even while the grant stands. */
  suspend fun requestPermissions(
    account: Account,
    forceLaunch: Boolean,
    consentScreenOptions: ConsentScreenOptions?,
  ): Result<PermissionsResult> = runCatching {
    if (!forceLaunch && permissionsClient.getUserSelectedAccountForHomeAccess()?.getAccount() == account) {
      return@runCatching PermissionsResult(PermissionsResultStatus.SUCCESS)
    }
    val sender =
      if (consentScreenOptions == null) permissionsClient.getConsentScreenIntentSender(account)
      else permissionsClient.getConsentScreenIntentSender(account, consentScreenOptions)
    when (show(sender ?: throw HomeException.internal("No consent screen for $account")).resultCode) {
      Activity.RESULT_OK -> PermissionsResult(PermissionsResultStatus.SUCCESS)
      Activity.RESULT_CANCELED -> PermissionsResult(PermissionsResultStatus.CANCELLED)
      else -> PermissionsResult(PermissionsResultStatus.ERROR, "Consent screen failed")
    }
  }

  /** Asks the user to consent to decommissioning [deviceId]; the device id once given, else null. */
  suspend fun zzj(account: Account?, deviceId: String): String? {
    val sender = permissionsClient.getDeviceDecommissioningIntentSender(account, deviceId) ?: return null
    return if (show(sender).resultCode == Activity.RESULT_OK) deviceId else null
  }

  private suspend fun show(sender: IntentSender): ActivityResult =
    screenLock.withLock {
      val launcher =
        launcher
          ?: throw HomeException.failedPrecondition(
            "registerActivityResultCallerForPermissions was not called before the request"
          )
      val result = CompletableDeferred<ActivityResult>()
      pending = result
      launcher.launch(IntentSenderRequest.Builder(sender).build())
      result.await()
    }

  companion object {
    /** The OAuth scope URL of each home platform scope. */
    val scopeToScopeUrl: Map<HomeConfig.HomePlatformScope, String> = emptyMap()
  }
}
