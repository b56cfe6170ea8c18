package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

/** A class to define the reliability feedback error codes. */
@ShowFirstParty
public enum class ReliabilityFailureReason {
  /**
   * Declared first, so UNSPECIFIED has ordinal zero.
   */
  UNSPECIFIED,
  QUERY_UNRELIABLE,
  EXECUTION_UNRELIABLE,
  LATENCY_UNRELIABLE,
  STATE_ACCURACY_UNRELIABLE,
}
