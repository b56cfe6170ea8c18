/*
 * Converts Matter analytics report data between an immutable Kotlin value and
 * ReportMatterAnalyticsRequestProto. toProto passes each of the ten properties, in declaration
 * order, to its own call on the object returned by ReportMatterAnalyticsRequestProto.zzl, then
 * casts what zzJ returns. The companion extension toObject reads the proto back through its
 * accessor calls into a new instance.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ReportMatterAnalyticsRequestProto

/**
 * Every parameter defaults to zero, an empty string or false, so an instance can be made with only
 * some fields given. The constructor is internal, so code outside this module cannot call it
 * directly.
 */
data class ReportMatterAnalyticsRequest internal constructor(
  val status: Int = 0,
  val sessionId: String = "",
  val suppliedVendorId: Int = 0,
  val suppliedProductId: Int = 0,
  val verifiedVendorId: Int = 0,
  val verifiedProductId: Int = 0,
  val testPartnerFacingDebugString: String = "",
  val internalDebugString: String = "",
  val commissioningState: Int = 0,
  val shouldStoreToGoogleFabric: Boolean = false,
) {
  fun toProto(): ReportMatterAnalyticsRequestProto {
    val builder = ReportMatterAnalyticsRequestProto.zzl()
    builder.zza(status)
    builder.zzb(sessionId)
    builder.zzc(suppliedVendorId)
    builder.zzd(suppliedProductId)
    builder.zze(verifiedVendorId)
    builder.zzf(verifiedProductId)
    builder.zzg(testPartnerFacingDebugString)
    builder.zzh(internalDebugString)
    builder.zzi(commissioningState)
    builder.zzj(shouldStoreToGoogleFabric)
    // The cast narrows the builder's result to ReportMatterAnalyticsRequestProto.
    return builder.zzJ() as ReportMatterAnalyticsRequestProto
  }
  
  companion object {
    @Suppress("unused")
    fun ReportMatterAnalyticsRequestProto.toObject(): ReportMatterAnalyticsRequest {
      return ReportMatterAnalyticsRequest(
        status = zza(),
        sessionId = zzb(),
        suppliedVendorId = zzc(),
        suppliedProductId = zzd(),
        verifiedVendorId = zzf(),
        verifiedProductId = zzg(),
        testPartnerFacingDebugString = zzh(),
        internalDebugString = zzi(),
        commissioningState = zzj(),
        shouldStoreToGoogleFabric = zzk(),
      )
    }
  }
}
