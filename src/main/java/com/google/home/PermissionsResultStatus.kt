package com.google.home

/** The status of the requested resources. */
public enum class PermissionsResultStatus {
  /** The client has granted the permissions requests. */
  SUCCESS,
  /** The client has cancelled the flow without a result. */
  CANCELLED,
  /** There has been an error during the flow. */
  ERROR,
}
