package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.zzcbp

/** Applicable days of the week for schedule operation. */
public enum class DayOfWeek(public val proto: zzcbp) {

  /** Unspecified day of the week. */
  @NonNull DAY_OF_WEEK_UNSPECIFIED(zzcbp.DAY_OF_WEEK_UNSPECIFIED),

  /** Monday. */
  @NonNull MONDAY(zzcbp.MONDAY),

  /** Tuesday. */
  @NonNull TUESDAY(zzcbp.TUESDAY),

  /** Wednesday. */
  @NonNull WEDNESDAY(zzcbp.WEDNESDAY),

  /** Thursday. */
  @NonNull THURSDAY(zzcbp.THURSDAY),

  /** Friday. */
  @NonNull FRIDAY(zzcbp.FRIDAY),

  /** Saturday. */
  @NonNull SATURDAY(zzcbp.SATURDAY),

  /** Sunday. */
  @NonNull SUNDAY(zzcbp.SUNDAY);

  public fun toProto(): zzcbp = proto

  public companion object {
    /**
     * Each constant needs its own branch here. A new constant without one decodes as
     * DAY_OF_WEEK_UNSPECIFIED, as do unlisted proto values.
     */
    public fun fromProto(proto: zzcbp): DayOfWeek =
      when (proto) {
        zzcbp.MONDAY -> MONDAY
        zzcbp.TUESDAY -> TUESDAY
        zzcbp.WEDNESDAY -> WEDNESDAY
        zzcbp.THURSDAY -> THURSDAY
        zzcbp.FRIDAY -> FRIDAY
        zzcbp.SATURDAY -> SATURDAY
        zzcbp.SUNDAY -> SUNDAY
        else -> DAY_OF_WEEK_UNSPECIFIED
      }

    /**
     * Delegates to fromProto, so the same unspecified fallback applies.
     */
    public fun zzcbp.toObject(): DayOfWeek = fromProto(this)
  }
}
