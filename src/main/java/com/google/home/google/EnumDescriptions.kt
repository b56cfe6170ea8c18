package com.google.home.google

import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.upperCamelToSnakeUpper

/** Describes an enum value as its SNAKE_UPPER type name followed by its own name. */
internal object EnumDescriptions {
  fun describe(value: ClusterEnum, typeName: String): String =
    "${typeName}_${(value as Enum<*>).name.upperCamelToSnakeUpper()}"
}
