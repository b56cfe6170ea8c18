package com.google.home.google

import com.google.home.matter.serialization.ClusterEnum

/** Describes an enum value of a trait as its type's description and the entry's name. */
internal fun describeClusterEnum(value: ClusterEnum, typeDescription: String): String =
  "$typeDescription.${(value as Enum<*>).name}"
