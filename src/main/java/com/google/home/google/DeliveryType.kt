/*
 * Pairs each delivery type with a DeliveryTypeProto constant and converts between them: toProto
 * returns the stored value, and fromProto maps the four named types back, so unrecognized proto
 * values decode to DELIVERY_TYPE_UNSPECIFIED instead of failing.
 */
package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.DeliveryTypeProto

/** Delivery type. */
public enum class DeliveryType(public val proto: DeliveryTypeProto) {
  @NonNull DELIVERY_TYPE_UNSPECIFIED(DeliveryTypeProto.DELIVERY_TYPE_UNSPECIFIED),
  @NonNull DELIVERY_TYPE_FORCED_AIR(DeliveryTypeProto.DELIVERY_TYPE_FORCED_AIR),
  @NonNull DELIVERY_TYPE_IN_FLOOR_RADIANT(DeliveryTypeProto.DELIVERY_TYPE_IN_FLOOR_RADIANT),
  @NonNull DELIVERY_TYPE_RADIATORS(DeliveryTypeProto.DELIVERY_TYPE_RADIATORS),
  @NonNull DELIVERY_TYPE_ELECTRIC_STRIP(DeliveryTypeProto.DELIVERY_TYPE_ELECTRIC_STRIP);

  public fun toProto(): DeliveryTypeProto = proto

  public companion object {
    public fun fromProto(proto: DeliveryTypeProto): DeliveryType =
      when (proto) {
        DeliveryTypeProto.DELIVERY_TYPE_FORCED_AIR -> DELIVERY_TYPE_FORCED_AIR
        DeliveryTypeProto.DELIVERY_TYPE_IN_FLOOR_RADIANT -> DELIVERY_TYPE_IN_FLOOR_RADIANT
        DeliveryTypeProto.DELIVERY_TYPE_RADIATORS -> DELIVERY_TYPE_RADIATORS
        DeliveryTypeProto.DELIVERY_TYPE_ELECTRIC_STRIP -> DELIVERY_TYPE_ELECTRIC_STRIP
        else -> DELIVERY_TYPE_UNSPECIFIED
      }

    /**
     * Extension form of fromProto for call sites that start from a proto value, with the same
     * fallback to unspecified.
     */
    public fun DeliveryTypeProto.toObject(): DeliveryType = fromProto(this)
  }
}
