package com.google.home

/**
 * Represents options for having GAL force a GAL owner to go through a new permission flow.
 */
public enum class ForcePermissionFlow {
  /**
   * Reordering these constants changes their ordinals.
   */
  DO_NOT_FORCE_LAUNCH,
  FORCE_LAUNCH,

  /**
   * Similar to FORCE_LAUNCH but also requests the user to grant offline access permission to the
   * Home App
   */
  FORCE_LAUNCH_OFFLINE_ACCESS,
}
