/*
 * Maps wire enum values, given as a string or a numeric id, to entries of a PlatformEnum array;
 * when no entry matches, it logs the value and returns the fallback entry.
 */
package com.google.home.google

/**
 * first throws NoSuchElementException at construction when no entry has that id.
 */
class PlatformEnumAdapter<RUNTIME : PlatformEnum>(private val values: Array<RUNTIME>) {

  // The entry whose id is -1 stands in for values this client does not know.
  private val unknownValue = values.first { it.id == (-1L).toULong() }

  fun toRuntime(enumStringValue: String) =
    values.firstOrNull { it.value == enumStringValue }
      ?: unknownValue.also {
        WhdmTraitLogger.logger.zze().zza(
          "Encountered an unknown value of %s for an enum in %s/%s",
          enumStringValue,
          it.traitId,
          it.typeName,
        )
      }

  /**
   * If several entries share an id, the first one in the array wins.
   */
  fun toRuntime(value: ULong) =
    values.firstOrNull { it.id == value }
      ?: unknownValue.also {
        WhdmTraitLogger.logger
          .zze()
          .zza(
            "Encountered an unknown value of %s for an enum in %s/%s",
            value,
            it.traitId,
            it.typeName,
          )
      }
}
