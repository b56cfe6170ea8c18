package com.google.home.matter.standard

/** Stores the data argument of a GetProgramGuide request. */
internal class GetProgramGuideDataSetter(
  private val arguments: MutableMap<kotlin.Any, kotlin.Any?>,
) : (ByteArray) -> Unit {
  /**
   * Stores the array reference, so later changes to it show up in the arguments.
   */
  override fun invoke(value: ByteArray) {
    arguments[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.data] = value
  }
}
