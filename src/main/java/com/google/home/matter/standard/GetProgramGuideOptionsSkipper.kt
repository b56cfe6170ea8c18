/*
 * Supplies a GetProgramGuide options block that leaves every optional argument as it is.
 */
package com.google.home.matter.standard

/** No-op options block for [ChannelTrait.GetProgramGuideCommand.OptionalArgs]. */
internal object GetProgramGuideOptionsSkipper : (ChannelTrait.GetProgramGuideCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so the options object is received but never changed.
   */
  override fun invoke(options: ChannelTrait.GetProgramGuideCommand.OptionalArgs) {}
}
