/*
 * Provides one shared, stateless Function1 over SetTransportStatusCommand's OptionalArgs that
 * returns Unit without reading or changing them.
 */
package com.google.home.google

internal object SetTransportStatusCommandNoOp :
  Function1<PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs, Unit> {
  // Default optional-args builder: sets nothing.
  override operator fun invoke(
    optionalArgs: PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs
  ) {}
}
