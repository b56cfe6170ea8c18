package com.google.android.gms.internal.home

/** Entry point that wraps an expression builder in the zzanr setter DSL. */
object zzanq {
  @JvmStatic
  fun zza(builder: zzann): zzanr = zzanr(builder)
}
