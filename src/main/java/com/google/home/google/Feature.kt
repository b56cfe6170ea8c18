/*
 * Wraps a numeric feature id read from a FeatureProto and converts it back. The constructor is
 * private, so instances are built through FeatureProto.toObject, and equality and hashing use
 * featureId alone.
 */
package com.google.home.google

import com.google.android.gms.internal.home.FeatureProto

/** A device feature, identified by [featureId]. */
public data class Feature
private constructor(
public val featureId: UInt
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Feature) return false

    return true && this.featureId == other.featureId
  }

  @kotlin.Suppress("PointlessBooleanExpression")
  override fun hashCode(): Int {
    var hash = 0

    // Starting from 0, this leaves hash equal to featureId.hashCode().
    hash = 31 * hash + this.featureId.hashCode()
    return hash
  }

  internal companion object {
    public fun FeatureProto.toObject(): Feature =
      Feature(
        featureId = this.number.toUInt()
      )
  }

  // toInt keeps the same bits, so 4294967295u becomes -1; when zza returns null, the result is
  // UNRECOGNIZED.
  internal fun toProto(): FeatureProto = FeatureProto.zza(featureId.toInt())
    ?: FeatureProto.UNRECOGNIZED

  public override fun toString(): String = "Feature(featureId=$featureId)"

}
