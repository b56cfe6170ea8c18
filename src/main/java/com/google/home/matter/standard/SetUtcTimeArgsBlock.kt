package com.google.home.matter.standard

/**
 * Sets no optional arguments; invoking it only touches the companion object.
 */
internal object SetUtcTimeArgsBlock :
  Function1<TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs, Unit> {

  override fun invoke(command: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs) {
    // Accesses the companion object, which initializes it.
    with(TimeSynchronization.Companion) {
    }
  }
}
