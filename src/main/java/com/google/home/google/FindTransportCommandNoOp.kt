/*
 * Provides one shared, stateless Function1 over FindTransportCommand's OptionalArgs that returns
 * Unit without reading or changing them.
 */
package com.google.home.google

internal object FindTransportCommandNoOp :
  Function1<PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs, Unit> {
  // Default optional-args builder: sets nothing.
  override operator fun invoke(
    optionalArgs: PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs
  ) {}
}
