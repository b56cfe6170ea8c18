package com.google.android.gms.internal.home

/** Refreshes the OAuth token of the home's account for an audience. */
class zzaek(private val refresh: suspend (String) -> String) {
  suspend fun zza(audience: String): String = refresh(audience)
}
