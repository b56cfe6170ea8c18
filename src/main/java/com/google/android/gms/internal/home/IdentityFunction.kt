package com.google.android.gms.internal.home

/**
 * Passes matched objects through unchanged, so the combiner receives the raw object data.
 */
internal object IdentityFunction : Function1<zzbpj, zzbpj> {
  override fun invoke(it: zzbpj): zzbpj = it
}
