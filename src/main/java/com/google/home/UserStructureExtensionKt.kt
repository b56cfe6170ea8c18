package com.google.home

import com.google.android.gms.internal.home.StructureImpl
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.UserPresenceSettings
import kotlinx.coroutines.flow.Flow

@HomeExperimentalApi
fun Structure.userPresenceSettings(): Flow<UserPresenceSettings> {
  // The cast throws ClassCastException for any Structure that is not a StructureImpl.
  return (this as StructureImpl).homeManager.zzw().zza(this)
}
