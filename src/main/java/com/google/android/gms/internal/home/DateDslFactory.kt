/*
 * Wraps a DateProtoBuilder in a DateDsl that sets year, month and day.
 */
package com.google.android.gms.internal.home

object DateDslFactory {
  @JvmStatic
  fun zza(builder: DateProtoBuilder): DateDsl = DateDsl(builder)
}
