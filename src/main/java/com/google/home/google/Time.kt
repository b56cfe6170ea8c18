/*
 * Exposes a LocalDate as a ClusterStruct whose descriptor is Time.LocalDateStructAdapter. Field
 * lookups by tag are answered from the year, month and day captured when toClusterStruct is
 * called.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.ClusterStruct
import com.google.home.StructDescriptor
import java.time.LocalDate
import java.time.MonthDay
import java.time.YearMonth

@ShowFirstParty
fun LocalDate.toClusterStruct(): ClusterStruct {
  val year = this.year
  // This is a java.time.Month enum, not an Int, so the month tag returns a Month.
  val month = this.month
  val day = this.dayOfMonth

  return object : ClusterStruct {
    override val descriptor: StructDescriptor
      get() = Time.LocalDateStructAdapter

    override fun getFieldValueById(tagId: UInt): Any? {
      if (tagId == Time.LocalDateAttribute.year.tag) {
        return year
      }
      if (tagId == Time.LocalDateAttribute.month.tag) {
        return month
      }
      if (tagId == Time.LocalDateAttribute.day.tag) {
        return day
      }
      if (tagId == Time.LocalDateAttribute.monthDay.tag) {
        return MonthDay.of(month, day)
      }
      // Any tag other than the five known ones returns null; yearMonth is the only case left after
      // this check.
      if (tagId != Time.LocalDateAttribute.yearMonth.tag) {
        return null
      }
      return YearMonth.of(year, month)
    }
  }
}
