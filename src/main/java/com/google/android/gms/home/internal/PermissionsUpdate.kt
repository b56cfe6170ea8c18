package com.google.android.gms.home.internal

import com.google.home.PermissionsState

/** The permissions state that an interaction client tells its owner of. */
class PermissionsUpdate(val state: PermissionsState)

/** Takes no action on a permissions update; owners that track the state pass their own. */
object DefaultPermissionsUpdater : (PermissionsUpdate) -> Unit {
  override fun invoke(update: PermissionsUpdate) = Unit
}
