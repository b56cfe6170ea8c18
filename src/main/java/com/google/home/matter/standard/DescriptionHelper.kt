package com.google.home.matter.standard

import com.google.home.matter.serialization.ClusterEnum

/** Describes a cluster enum value under its type's key, e.g. "LEVEL_VALUE_ENUM.High". */
internal object DescriptionHelper {
  fun describe(value: ClusterEnum, typeKey: String): String = "$typeKey.${(value as Enum<*>).name}"
}
