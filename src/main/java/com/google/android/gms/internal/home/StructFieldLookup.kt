package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.StructDescriptor

/** Looks up a struct's field by id. */
object StructFieldLookup {
  @JvmStatic
  fun zza(descriptor: StructDescriptor, fieldId: UInt): Field? = descriptor.fields[fieldId]
}
