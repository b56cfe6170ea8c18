package com.google.android.gms.internal.home

import com.google.home.LocalityType

/** The locality of a locality number; an unknown number is UNSPECIFIED. */
internal object LocalityNumberMapper {
  fun zza(number: Int): LocalityType =
    (LocalityProto.entries.find { it.number == number } ?: LocalityProto.UNSPECIFIED).toLocalityType()
}
