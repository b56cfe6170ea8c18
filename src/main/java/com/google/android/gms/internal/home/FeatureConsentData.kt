package com.google.android.gms.internal.home

import com.google.home.Id

/** The feature consents of the object with the given [id]. */
internal data class FeatureConsentData(val id: Id, val consents: Map<DeviceType, ConsentStatus>)
