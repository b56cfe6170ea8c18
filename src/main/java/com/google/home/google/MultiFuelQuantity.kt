/*
 * Wraps a list of FuelQuantity values and converts to and from MultiFuelQuantityProto, mapping
 * each element through its own toObject or toProto in list order.
 */
package com.google.home.google

import com.google.android.gms.internal.home.MultiFuelQuantityProto
import com.google.home.google.FuelQuantity.Companion.toObject

data class MultiFuelQuantity(val fuelQuantities: List<FuelQuantity>) {
  companion object {
    fun MultiFuelQuantityProto.toObject() =
      MultiFuelQuantity(this.zza().map { it.toObject() })
  }

  fun toProto(): MultiFuelQuantityProto = MultiFuelQuantityProto.zzb().apply {
    zza(fuelQuantities.map { it.toProto() })
  }.zzJ() as MultiFuelQuantityProto
}
