package com.google.android.gms.internal.home

/** Whether a type name follows the Matter naming, "traitId.enum.Name". */
object EnumTypeNames {
  @JvmStatic
  fun zza(typeName: String): Boolean = typeName.contains(".enum.")
}
