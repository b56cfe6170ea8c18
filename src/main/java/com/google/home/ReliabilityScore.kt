package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

/** A class to define the reliability feedback rating. */
@ShowFirstParty
public enum class ReliabilityScore {
  /**
   * Declared first, so UNSPECIFIED has ordinal zero.
   */
  UNSPECIFIED,
  RELIABLE,
  UNRELIABLE,
}
