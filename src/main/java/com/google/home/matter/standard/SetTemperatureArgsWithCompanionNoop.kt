/*
 * Empty SetTemperature optional-args function; because its constructor is private, callers must
 * use the single object held in the companion.
 */
package com.google.home.matter.standard

/** Optional-args block for SetTemperature that sets nothing. */
internal class SetTemperatureArgsWithCompanionNoop private constructor() :
  Function1<TemperatureControlTrait.SetTemperatureCommand.OptionalArgs, Unit> {
  override fun invoke(it: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = SetTemperatureArgsWithCompanionNoop()
  }
}
