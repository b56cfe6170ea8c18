package com.google.android.gms.internal.home

import com.google.home.automation.SensitivityLevel

/** A command's sensitivity level from its number in the candidate's metadata (0 unspecified, 1 to 4 L1 to L4). */
internal object SensitivityLevelMapper {
  fun toSensitivityLevel(level: Int): SensitivityLevel =
    when (level) {
      0 -> SensitivityLevel.UNSPECIFIED
      1 -> SensitivityLevel.L1
      2 -> SensitivityLevel.L2
      3 -> SensitivityLevel.L3
      4 -> SensitivityLevel.L4
      else -> SensitivityLevel.UNRECOGNIZED
    }
}
