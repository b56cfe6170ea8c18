/*
 * Looks up a trait's enum or bitmap adapter by type name in the enumAdapters or bitmapAdapters map
 * of a Matter or platform factory. A missing name never comes back as null: each lookup throws the
 * invalid-argument HomeException from unknown().
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.google.PlatformEnumAdapter
import com.google.home.google.PlatformTraitFactory
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.EnumAdapter

/** The adapters of a trait's enums and bitmaps, by type name. */
object TraitTypeAdapters {
  @JvmStatic
  fun zza(factory: MatterTraitFactory<*>, typeName: String): EnumAdapter<*> =
    factory.enumAdapters[typeName] ?: throw unknown(factory.traitId, typeName)

  @JvmStatic
  fun zzb(factory: PlatformTraitFactory<*>, typeName: String): PlatformEnumAdapter<*> =
    factory.enumAdapters[typeName] ?: throw unknown(factory.traitId, typeName)

  @JvmStatic
  fun zzc(factory: MatterTraitFactory<*>, typeName: String): BitmapAdapter<*> =
    factory.bitmapAdapters[typeName] ?: throw unknown(factory.traitId, typeName)

  /**
   * Runs only on a miss. The message names the factory's traitId and the requested type name.
   */
  private fun unknown(traitId: String, typeName: String) =
    HomeException.invalidArgument("Trait $traitId has no type $typeName")
}
