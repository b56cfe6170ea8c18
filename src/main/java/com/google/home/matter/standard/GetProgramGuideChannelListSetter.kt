package com.google.home.matter.standard

/** Stores the channelList argument of a GetProgramGuide request. */
internal class GetProgramGuideChannelListSetter(
  private val arguments: MutableMap<kotlin.Any, kotlin.Any?>,
) : (List<ChannelTrait.ChannelInfoStruct>) -> Unit {
  /**
   * Each call overwrites the earlier value under the same key, so the last call wins.
   */
  override fun invoke(value: List<ChannelTrait.ChannelInfoStruct>) {
    arguments[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.channelList] = value
  }
}
