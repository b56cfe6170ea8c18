/*
 * Writes a chosen TimeSourceEnum into a SetUtcTime request field map under the timeSource key.
 */
package com.google.home.matter.standard

internal class TimeSourceFieldWriter(
  private val data:
    MutableMap<
      in TimeSynchronizationTrait.SetUtcTimeCommand.Request.CommandFields,
      in TimeSynchronizationTrait.TimeSourceEnum,
    >
) : Function1<TimeSynchronizationTrait.TimeSourceEnum, Unit> {

  override fun invoke(value: TimeSynchronizationTrait.TimeSourceEnum) {
    with(TimeSynchronization.Companion) {
        // put replaces any earlier timeSource entry, so the last value written wins.
        data.put(TimeSynchronizationTrait.SetUtcTimeCommand.Request.CommandFields.timeSource, value)
    }
  }
}
