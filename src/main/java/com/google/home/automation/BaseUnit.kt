package com.google.home.automation

/** The unit that a [ConstraintUnit] scales. */
public enum class BaseUnit {
  Unspecified,
  Celsius,
  Percent,
  Seconds,
  Lux,
  Pascal,
  Meters,
}
