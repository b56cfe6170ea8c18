package com.google.home

/** The permission state of the requested resources. */
public enum class PermissionsState {
  /** Permission has been granted. */
  GRANTED,
  /** Permission has not been granted. */
  NOT_GRANTED,
  /** Permission grant status is not available. */
  PERMISSIONS_STATE_UNAVAILABLE,
  /** Permission grant status has not been initialized. */
  PERMISSIONS_STATE_UNINITIALIZED,
}
