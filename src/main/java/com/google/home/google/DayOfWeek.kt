/*
 * Maps each day of the week to its DayOfWeekProto value in both directions: toProto returns the
 * stored constant, and fromProto matches only the seven named days, so any other proto value,
 * including the unspecified one, decodes to DAY_OF_WEEK_UNSPECIFIED.
 */
package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.DayOfWeekProto

/** Applicable days of the week for schedule operation. */
public enum class DayOfWeek(public val proto: DayOfWeekProto) {

  /** Unspecified day of the week. */
  @NonNull DAY_OF_WEEK_UNSPECIFIED(DayOfWeekProto.DAY_OF_WEEK_UNSPECIFIED),

  /** Monday. */
  @NonNull MONDAY(DayOfWeekProto.MONDAY),

  /** Tuesday. */
  @NonNull TUESDAY(DayOfWeekProto.TUESDAY),

  /** Wednesday. */
  @NonNull WEDNESDAY(DayOfWeekProto.WEDNESDAY),

  /** Thursday. */
  @NonNull THURSDAY(DayOfWeekProto.THURSDAY),

  /** Friday. */
  @NonNull FRIDAY(DayOfWeekProto.FRIDAY),

  /** Saturday. */
  @NonNull SATURDAY(DayOfWeekProto.SATURDAY),

  /** Sunday. */
  @NonNull SUNDAY(DayOfWeekProto.SUNDAY);

  public fun toProto(): DayOfWeekProto = proto

  public companion object {
    /**
     * Decodes by explicit cases rather than by scanning each entry's stored proto, so a new proto
     * day must also be added here or it decodes as unspecified.
     */
    public fun fromProto(proto: DayOfWeekProto): DayOfWeek =
      when (proto) {
        DayOfWeekProto.MONDAY -> MONDAY
        DayOfWeekProto.TUESDAY -> TUESDAY
        DayOfWeekProto.WEDNESDAY -> WEDNESDAY
        DayOfWeekProto.THURSDAY -> THURSDAY
        DayOfWeekProto.FRIDAY -> FRIDAY
        DayOfWeekProto.SATURDAY -> SATURDAY
        DayOfWeekProto.SUNDAY -> SUNDAY
        else -> DAY_OF_WEEK_UNSPECIFIED
      }

    public fun DayOfWeekProto.toObject(): DayOfWeek = fromProto(this)
  }
}
