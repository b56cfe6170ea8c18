/*
 * Same empty SetTemperature optional-args function as its sibling, with its own class; only the
 * companion instance can be created.
 */
package com.google.home.matter.standard

/** Optional-args block for SetTemperature that sets nothing. */
internal class SetTemperatureArgsIgnoreAlt private constructor() :
  Function1<TemperatureControlTrait.SetTemperatureCommand.OptionalArgs, Unit> {
  override fun invoke(it: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = SetTemperatureArgsIgnoreAlt()
  }
}
