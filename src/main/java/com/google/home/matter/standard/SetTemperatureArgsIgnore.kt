/*
 * A do-nothing function for SetTemperature's optional-args slot; its private constructor leaves
 * the companion instance as the only way to get one.
 */
package com.google.home.matter.standard

/** Optional-args block for SetTemperature that sets nothing. */
internal class SetTemperatureArgsIgnore private constructor() :
  Function1<TemperatureControlTrait.SetTemperatureCommand.OptionalArgs, Unit> {
  override fun invoke(it: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = SetTemperatureArgsIgnore()
  }
}
