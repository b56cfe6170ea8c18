/*
 * Four graded levels, L1 to L4, plus unspecified and unrecognized values.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

@ShowFirstParty
public enum class SensitivityLevel {
  L1,

  L2,

  L3,

  L4,

  UNSPECIFIED,

  UNRECOGNIZED,
}
