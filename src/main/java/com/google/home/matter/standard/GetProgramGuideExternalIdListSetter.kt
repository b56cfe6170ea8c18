/*
 * Writes an externalIdList value into an argument map that the caller owns and passes in.
 */
package com.google.home.matter.standard

/** Stores the externalIdList argument of a GetProgramGuide request. */
internal class GetProgramGuideExternalIdListSetter(
  private val arguments: MutableMap<kotlin.Any, kotlin.Any?>,
) : (List<ChannelTrait.AdditionalInfoStruct>) -> Unit {
  /**
   * A later call overwrites the earlier list under the same key, so only the last value is kept.
   */
  override fun invoke(value: List<ChannelTrait.AdditionalInfoStruct>) {
    arguments[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.externalIdList] = value
  }
}
