@file:JvmName("ConsentStatusKt")

package com.google.home

import com.google.android.gms.internal.home.zzala

/** Converts the internal `zzala` status enum into the public [ConsentStatus]. */
fun zzala.toConsentStatus(): ConsentStatus {
  // Any constant not listed falls back to UNSPECIFIED instead of throwing.
  return when (this) {
    zzala.CONSENT_STATUS_UNSPECIFIED -> ConsentStatus.UNSPECIFIED
    zzala.CONSENT_STATUS_CONSENTED -> ConsentStatus.CONSENTED
    zzala.CONSENT_STATUS_NOT_CONSENTED -> ConsentStatus.NOT_CONSENTED
    else -> ConsentStatus.UNSPECIFIED
  }
}
