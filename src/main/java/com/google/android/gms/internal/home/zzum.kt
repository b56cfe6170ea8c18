package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Id

/**
 * A component of a device as the home manager walks it: its description, its parent component,
 * whether it groups its children's parts, and whether it has a device type.
 */
interface zzum {
  fun zza(): zzun

  fun zzf(): Id?

  fun zzh(): Boolean

  fun <T : DeviceType> has(type: DeviceTypeFactory<T>): Boolean

  companion object {
    /** The bridged node type, whose components hold the bridged devices as children. */
    @JvmStatic fun zzp(): Id = Id("home.matter.0000.types.0013")
  }
}

/** What a component is: its id, its type ids and the device it belongs to. */
interface zzun {
  fun zza(): Id

  fun zzc(): Set<Id>

  fun zzd(): Id?
}
