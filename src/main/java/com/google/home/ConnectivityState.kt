package com.google.home

/** Represents the various reachability states of a device. */
enum class ConnectivityState {
  /** The state of the device is unknown. */
  UNKNOWN,

  /** The device is online. */
  ONLINE,

  /** The device is offline. */
  OFFLINE,

  /** The device is partially online. */
  PARTIALLY_ONLINE,
}
