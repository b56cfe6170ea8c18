package com.google.home.google

import java.time.Duration

/** The platform's time values that automations compare with: sunrise and sunset with an offset. */
object TimeTrait {
  enum class SolarTimeType {
    Sunrise,
    Sunset,
  }

  /** [offset] after (or, negative, before) the sunrise or sunset of the day. */
  data class SolarTimeStruct(val type: SolarTimeType, val offset: Duration)
}
