package com.google.home.matter.standard

/** Stores the pageToken argument of a GetProgramGuide request. */
internal class GetProgramGuidePageTokenSetter(
  private val arguments: MutableMap<kotlin.Any, kotlin.Any?>,
) : (ChannelTrait.PageTokenStruct) -> Unit {
  /**
   * Each call overwrites the earlier value under the same key, so the last call wins.
   */
  override fun invoke(value: ChannelTrait.PageTokenStruct) {
    arguments[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.pageToken] = value
  }
}
