package com.google.home

import com.google.android.gms.internal.home.ConsentedFeaturesProto

/**
 * The feature consent result.
 *
 * @param granted Whether consent has been granted.
 * @param consentedFeatures The consented features, if any.
 */
public data class FeatureConsentResult(
  public val granted: Boolean,
  public val consentedFeatures: ConsentedFeaturesProto? = null,
)
