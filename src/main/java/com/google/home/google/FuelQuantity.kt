/*
 * Holds a fuel type, unit and amount, and converts to and from the protobuf message by mapping
 * type and unit through their own converters and passing the Double value through directly.
 */
package com.google.home.google

import com.google.android.gms.internal.home.FuelQuantityProto

/** @property value The quantity of the fuel in the specified unit. */
public data class FuelQuantity(
  val type: FuelType,
  val unit: ConsumptionUnit,
  val value: Double,
) {
  /** @suppress */
  public fun toProto(): FuelQuantityProto = FuelQuantityProto.zzd().apply { zza(this@FuelQuantity.type.toProto()) }.apply { zzb(this@FuelQuantity.unit.toProto()) }.apply { zzc(this@FuelQuantity.value) }.zzJ()

  /**
   * Proto-to-object conversion is an extension on the message, so callers need this companion in
   * scope.
   */
  public companion object {
    /** @suppress */
    public fun FuelQuantityProto.toObject(): FuelQuantity = FuelQuantity(type = FuelType.run { zza().toObject() }, unit = ConsumptionUnit.run { zzb().toObject() }, value = zzc())
  }
}
