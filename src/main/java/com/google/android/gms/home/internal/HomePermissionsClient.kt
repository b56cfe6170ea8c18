/*
 * Exposes Home permission flows as suspend functions over a Google Play services connection. Each
 * public method builds a TaskApiCall that declares a required feature and a method key, runs it
 * through doRead, and casts the outcome back to a nullable type. The run block hands the connected
 * PermissionsClientImpl and a TaskCompletionSource to a private fetch helper. Each helper casts
 * the client's service to zzbp, calls one of its methods, and completes the source with the
 * IntentSender or with an ApiException built from a Status. A null outcome is turned into an
 * exception before the public method returns.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import android.content.Context
import android.content.IntentSender
import android.os.RemoteException
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.home.permissions.ConsentScreenOptions
import com.google.android.gms.home.permissions.PermissionsClient
import com.google.android.gms.home.permissions.HomeAccountResult
import com.google.android.gms.home.permissions.PermissionFeatureType
import com.google.android.gms.internal.home.zzbp
import com.google.android.gms.internal.home.zzg
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.home.HomeException

/** Client for the Home Permissions API. */
class HomePermissionsClient(context: Context) :
  GoogleApi<Api.ApiOptions.NoOptions>(
    context,
    PermissionsApi.zza(),
    Api.ApiOptions.NO_OPTIONS,
    GoogleApi.Settings.DEFAULT_SETTINGS
  ),
  PermissionsClient {

  /**
   * Both decommissioning overloads share method key 31752 but require different features: zzg.zzr
   * here and zzg.zzz in the options variant, so each overload depends on its own feature. A null
   * IntentSender raises HomeException.internal instead of being returned.
   */
  override suspend fun getDeviceDecommissioningIntentSender(
    account: Account?,
    serialNumber: String,
  ): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzr))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchDeviceDecommissioningIntent(
              account,
              serialNumber,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31752)
          .build()
      ).zza() as IntentSender?
    )
      ?: throw HomeException.internal("getDeviceDecommissioningIntentSender failed: IntentSender was null")

  /**
   * Follows the same flow as the overload above, but forwards consentScreenOptions to
   * fetchDeviceDecommissioningIntentForOptions. That helper reports an
   * UnsupportedOperationException as DEVELOPER_ERROR with its message.
   */
  override suspend fun getDeviceDecommissioningIntentSender(
    account: Account?,
    serialNumber: String,
    consentScreenOptions: ConsentScreenOptions,
  ): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzz))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchDeviceDecommissioningIntentForOptions(
              account,
              serialNumber,
              consentScreenOptions,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31752)
          .build()
      ).zza() as IntentSender?
    )
      ?: throw HomeException.internal(
        "getDeviceDecommissioningIntentSender failed: IntentSender was null"
      )

  /**
   * This is the only method here whose run block is the prebuilt SelectedAccountCall.zza rather
   * than a local fetch helper. A null HomeAccountResult fails through !! with a
   * NullPointerException, not a HomeException.
   */
  override suspend fun getUserSelectedAccountForHomeAccess(): HomeAccountResult =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, HomeAccountResult?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzp))
          .run(SelectedAccountCall.zza)
          .setMethodKey(31727)
          .build()
      ).zza() as HomeAccountResult?
    )!!

  /**
   * Requests the account picker with no arguments under method key 31732. A null IntentSender
   * fails through !! rather than HomeException.internal.
   */
  override suspend fun getAccountPickerIntentSender(): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzp))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchAccountPickerIntent(
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31732)
          .build()
      ).zza() as IntentSender?
    )!!

  /**
   * Shares method key 31733 with the account-only overload but requires zzg.zzy. Errors from
   * fetchConsentScreenIntentForOptions keep the exception message under the internal error code,
   * and a null result becomes HomeException.internal.
   */
  override suspend fun getConsentScreenIntentSender(
    account: Account,
    options: ConsentScreenOptions,
  ): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzy))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchConsentScreenIntentForOptions(
              account,
              options,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31733)
          .build()
      ).zza() as IntentSender?
    )
      ?: throw HomeException.internal("getConsentScreenIntentSender failed: IntentSender was null")

  /**
   * This account-only consent request requires the same feature as the account picker, zzg.zzp,
   * and fails through !! on a null result.
   */
  override suspend fun getConsentScreenIntentSender(account: Account): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzp))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchConsentScreenIntent(
              account,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31733)
          .build()
      ).zza() as IntentSender?
    )!!

  /**
   * Both update-consent overloads use method key 31750. This one requires zzg.zzz, the same
   * feature as the options decommissioning call, and passes featureTypes and currentStructureId
   * unchanged to the service.
   */
  override suspend fun getUpdateFeatureConsentIntentSender(
    account: Account,
    featureTypes: List<PermissionFeatureType>,
    currentStructureId: String,
    options: ConsentScreenOptions,
  ): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzz))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchUpdateFeatureConsentIntentForOptions(
              account,
              featureTypes,
              currentStructureId,
              options,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31750)
          .build()
      ).zza() as IntentSender?
    )
      ?: throw HomeException.internal(
        "getUpdateFeatureConsentIntentSender failed: IntentSender was null"
      )

  /**
   * This variant without options requires zzg.zzq. Every caught failure in its helper maps to
   * RESULT_INTERNAL_ERROR, so this path yields no DEVELOPER_ERROR.
   */
  override suspend fun getUpdateFeatureConsentIntentSender(
    account: Account,
    featureTypes: List<PermissionFeatureType>,
    currentStructureId: String,
  ): IntentSender =
    (
      doRead(
        TaskApiCall.builder<PermissionsClientImpl, IntentSender?>()
          .setFeatures(*arrayOf<Feature>(zzg.zzq))
          .run { client: PermissionsClientImpl, taskCompletionSource: TaskCompletionSource<IntentSender?> ->
            fetchUpdateFeatureConsentIntent(
              account,
              featureTypes,
              currentStructureId,
              client,
              taskCompletionSource
            )
          }
          .setMethodKey(31750)
          .build()
      ).zza() as IntentSender?
    )
      ?: throw HomeException.internal(
        "getUpdateFeatureConsentIntentSender failed: IntentSender was null"
      )

  /**
   * Runs against the connected client when the task executes. It completes the source either with
   * the service's IntentSender, which may be null, or with an ApiException; trySet leaves an
   * already completed source unchanged.
   */
  private fun fetchUpdateFeatureConsentIntentForOptions(
    account: Account?,
    featureTypes: List<PermissionFeatureType>,
    currentStructureId: String,
    options: ConsentScreenOptions,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    try {
      // The client's service is cast to zzbp; every fetch helper repeats this cast before calling
      // a zzbp method.
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? =
        permissionsService
          .zzk(account, featureTypes, currentStructureId, options)
      // A null IntentSender still counts as a successful result here; the public caller turns it
      // into HomeException.internal.
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: RemoteException) {
      // A RemoteException from the service call is reported as RESULT_INTERNAL_ERROR, and the
      // exception message is dropped.
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    } catch (e: UnsupportedOperationException) {
      // UnsupportedOperationException becomes DEVELOPER_ERROR carrying the exception message,
      // unlike the update helper without options.
      taskCompletionSource.trySetException(
        ApiExceptionUtil.fromStatus(Status(CommonStatusCodes.DEVELOPER_ERROR, e.message))
      )
    }
  }

  private fun fetchUpdateFeatureConsentIntent(
    account: Account?,
    featureTypes: List<PermissionFeatureType>,
    currentStructureId: String,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? =
        permissionsService.zzh(account, featureTypes, currentStructureId)
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: RemoteException) {
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    } catch (e: UnsupportedOperationException) {
      // Here UnsupportedOperationException gets the same messageless internal status as a
      // RemoteException.
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    }
  }

  private fun fetchConsentScreenIntentForOptions(
    account: Account?,
    options: ConsentScreenOptions,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? =
        permissionsService.zzi(account, options)
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: RemoteException) {
      // Builds a new Status with the internal error code so that the exception message is kept.
      // The UnsupportedOperationException branch below does the same, so both failures share one
      // status code.
      taskCompletionSource.trySetException(
        ApiExceptionUtil.fromStatus(Status(Status.RESULT_INTERNAL_ERROR.statusCode, e.message))
      )
    } catch (e: UnsupportedOperationException) {
      taskCompletionSource.trySetException(
        ApiExceptionUtil.fromStatus(Status(Status.RESULT_INTERNAL_ERROR.statusCode, e.message))
      )
    }
  }

  private fun fetchDeviceDecommissioningIntent(
    account: Account?,
    serialNumber: String,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? =
        permissionsService.zzj(account, serialNumber)
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: RemoteException) {
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    } catch (e: UnsupportedOperationException) {
      // Both failure types collapse to RESULT_INTERNAL_ERROR here, while the options variant below
      // tells them apart.
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    }
  }

  private fun fetchDeviceDecommissioningIntentForOptions(
    account: Account?,
    serialNumber: String,
    options: ConsentScreenOptions,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? =
        permissionsService.zzl(account, serialNumber, options)
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: RemoteException) {
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    } catch (e: UnsupportedOperationException) {
      // This matches fetchUpdateFeatureConsentIntentForOptions: an unsupported operation is
      // reported as DEVELOPER_ERROR with its message.
      taskCompletionSource.trySetException(
        ApiExceptionUtil.fromStatus(Status(CommonStatusCodes.DEVELOPER_ERROR, e.message))
      )
    }
  }

  private fun fetchConsentScreenIntent(
    account: Account?,
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    // Catches only UnsupportedOperationException and maps it to RESULT_INTERNAL_ERROR without a
    // message.
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? = permissionsService.zzg(account)
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: UnsupportedOperationException) {
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    }
  }

  private fun fetchAccountPickerIntent(
    client: PermissionsClientImpl,
    taskCompletionSource: TaskCompletionSource<IntentSender?>,
  ) {
    // Like fetchConsentScreenIntent, this helper catches only UnsupportedOperationException; zzf
    // takes no arguments.
    try {
      val permissionsService: zzbp = client.service as zzbp
      val intentSender: IntentSender? = permissionsService.zzf()
      taskCompletionSource.trySetResult(intentSender)
    } catch (e: UnsupportedOperationException) {
      taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(Status.RESULT_INTERNAL_ERROR))
    }
  }

  companion object {
    const val ZERO_VALUE = 0
  }
}
