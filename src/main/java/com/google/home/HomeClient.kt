package com.google.home

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.Flow

/** Entry point to a user's home: its structures, rooms and devices, and the grant to reach them. */
public interface HomeClient : HasHomeDevices, HasStructures, HasRooms {

  /** Emits PERMISSIONS_STATE_UNINITIALIZED first, then every change of the grant. */
  public fun hasPermissions(): Flow<PermissionsState>

  /** Registers the activity that launches the consent screen; call before it is started. */
  public fun registerActivityResultCallerForPermissions(activity: ComponentActivity)

  /** Shows the consent screen through the registered activity and returns the outcome. */
  public suspend fun requestPermissions(): PermissionsResult
}
