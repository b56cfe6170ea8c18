package com.google.home.matter.serialization

/** Describes the constants of cluster enums. */
public object DescriptionHelper {
  /**
   * Returns the description of [value]: the name of its constant, or for a value with no constant
   * the type key in snake-upper form with the raw number, e.g. "MEASUREMENT_UNIT_ENUM(9)".
   */
  public fun describe(value: ClusterEnum, typeDescription: String): String =
    (value as? Enum<*>)?.name ?: "$typeDescription(${value.value})"
}
