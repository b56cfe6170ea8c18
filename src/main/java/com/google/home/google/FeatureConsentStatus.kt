package com.google.home.google

import com.google.android.gms.internal.home.FeatureConsentStatusProto

/** A user's consent status for a single feature */
data class FeatureConsentStatus(
  /** The feature this consent status applies to */
  val feature: Feature,
  /** The user's consent status for the given feature */
  val status: ConsentStatus,
) {
  /**
   * Feature is set before status on the builder; the result of zzJ is cast to FeatureConsentStatusProto, so any other
   * type there throws ClassCastException.
   */
  fun toProto(): FeatureConsentStatusProto =
    FeatureConsentStatusProto.zzc().apply {
        zza(this@FeatureConsentStatus.feature.toProto())
        zzb(this@FeatureConsentStatus.status.toProto())
      }
      .zzJ() as FeatureConsentStatusProto

  /**
   * toObject is an extension on FeatureConsentStatusProto inside the companion, so callers outside this class must
   * import it from the companion.
   */
  companion object {
    fun FeatureConsentStatusProto.toObject(): FeatureConsentStatus =
      FeatureConsentStatus(
        with(Feature) { this@toObject.zza().toObject() },
        with(ConsentStatus) { this@toObject.zzb().toObject() },
      )
  }

  override fun toString(): String =
    """FeatureConsentStatus(feature=$feature, status=$status)"""
}
