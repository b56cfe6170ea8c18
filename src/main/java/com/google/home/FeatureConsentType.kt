/*
 * Maps a proto feature's name and number into a plain consent type value.
 */
package com.google.home

import com.google.android.gms.internal.home.FeatureProto

public data class FeatureConsentType(
  val name: String,
  val id: Int
)

internal fun FeatureProto.toFeatureConsentType(): FeatureConsentType {
  return FeatureConsentType(name = this.name, id = this.number)
}
