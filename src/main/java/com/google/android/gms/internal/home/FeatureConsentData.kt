package com.google.android.gms.internal.home

import com.google.home.ConsentStatus
import com.google.home.FeatureConsentType
import com.google.home.Id

/** The feature consents of the structure [structureObjectId]. */
internal data class FeatureConsentData(
  val structureObjectId: Id,
  val statuses: Map<FeatureConsentType, ConsentStatus>,
)
