package com.google.android.gms.internal.home

/** The state of the home's data in the cloud, as the CloudDataStateTrait tells it. */
enum class CloudDataState {
  UNKNOWN,
  READY,
}
