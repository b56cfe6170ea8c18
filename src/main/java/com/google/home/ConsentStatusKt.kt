/*
 * Maps the internal consent proto status onto the public ConsentStatus enum, and JvmName fixes the
 * class name Java callers see.
 */
@file:JvmName("ConsentStatusKt")

package com.google.home

import com.google.android.gms.internal.home.ConsentStatusProto

/** Converts the internal `ConsentStatusProto` status enum into the public [ConsentStatus]. */
fun ConsentStatusProto.toConsentStatus(): ConsentStatus {
  // Proto values outside the three listed cases fall back to UNSPECIFIED instead of throwing.
  return when (this) {
    ConsentStatusProto.CONSENT_STATUS_UNSPECIFIED -> ConsentStatus.UNSPECIFIED
    ConsentStatusProto.CONSENT_STATUS_CONSENTED -> ConsentStatus.CONSENTED
    ConsentStatusProto.CONSENT_STATUS_NOT_CONSENTED -> ConsentStatus.NOT_CONSENTED
    else -> ConsentStatus.UNSPECIFIED
  }
}
