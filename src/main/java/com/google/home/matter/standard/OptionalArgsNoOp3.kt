package com.google.home.matter.standard

/** No-op default for the AtomicRequestCommand optional arguments. */
internal object OptionalArgsNoOp3 :
    Function1<ThermostatTrait.AtomicRequestCommand.OptionalArgs, Unit> {
  /**
   * This leaves every optional argument at its default, and the call has no effect.
   */
  override fun invoke(p3: ThermostatTrait.AtomicRequestCommand.OptionalArgs) {}
}
