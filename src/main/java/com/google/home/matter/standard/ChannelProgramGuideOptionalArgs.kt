/*
 * Collects optional arguments for the Channel GetProgramGuide command and records which ones the
 * caller set. Each property setter raises its own flag in presentFlags before storing the value.
 * The matching AsOptional method reports present only when that flag is up, which keeps an
 * explicitly assigned default apart from an argument never given.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.UInt
import kotlin.collections.emptyList

private class ChannelProgramGuideOptionalArgs() :
  ChannelTrait.GetProgramGuideCommand.OptionalArgs {
  /**
   * Slots 0 to 6 map to startTime, endTime, channelList, pageToken, recordingFlag, externalIdList
   * and data, in that order. Flags are only ever set, never cleared, so once assigned an argument
   * stays present.
   */
  private val presentFlags = BooleanArray(7)
  /**
   * Reading a property leaves its flag alone; only assignment marks it present, even when the
   * assigned value equals the initial one.
   */
  override var startTime: UInt = 0u
    set(value) {
      presentFlags[0] = true
      field = value
    }

  override var endTime: UInt = 0u
    set(value) {
      presentFlags[1] = true
      field = value
    }

  override var channelList: List<ChannelTrait.ChannelInfoStruct> = emptyList()
    set(value) {
      presentFlags[2] = true
      field = value
    }

  override var pageToken: ChannelTrait.PageTokenStruct = ChannelTrait.PageTokenStruct()
    set(value) {
      presentFlags[3] = true
      field = value
    }

  override var recordingFlag: ChannelTrait.RecordingFlagBitmap = ChannelTrait.RecordingFlagBitmap()
    set(value) {
      presentFlags[4] = true
      field = value
    }

  override var externalIdList: List<ChannelTrait.AdditionalInfoStruct> = emptyList()
    set(value) {
      presentFlags[5] = true
      field = value
    }

  /**
   * The array passed in is stored by reference, so changes the caller makes to it later also
   * appear in dataAsOptional's result.
   */
  override var `data`: ByteArray = ByteArray(0)
    set(value) {
      presentFlags[6] = true
      field = value
    }

  /**
   * For example, after `startTime = 0u` this returns present(0u), while on a fresh instance it
   * returns absent even though the stored value is also 0u.
   */
  fun startTimeAsOptional(): OptionalValue<UInt> =
    if (presentFlags[0]) OptionalValue.present(startTime)
    else OptionalValue.absent()

  fun endTimeAsOptional(): OptionalValue<UInt> =
    if (presentFlags[1]) OptionalValue.present(endTime) else OptionalValue.absent()

  fun channelListAsOptional(): OptionalValue<List<ChannelTrait.ChannelInfoStruct>> =
    if (presentFlags[2]) OptionalValue.present(channelList)
    else OptionalValue.absent()

  fun pageTokenAsOptional(): OptionalValue<ChannelTrait.PageTokenStruct> =
    if (presentFlags[3]) OptionalValue.present(pageToken)
    else OptionalValue.absent()

  fun recordingFlagAsOptional(): OptionalValue<ChannelTrait.RecordingFlagBitmap> =
    if (presentFlags[4]) OptionalValue.present(recordingFlag)
    else OptionalValue.absent()

  fun externalIdListAsOptional(): OptionalValue<List<ChannelTrait.AdditionalInfoStruct>> =
    if (presentFlags[5]) OptionalValue.present(externalIdList)
    else OptionalValue.absent()

  fun dataAsOptional(): OptionalValue<ByteArray> =
    if (presentFlags[6]) OptionalValue.present(`data`) else OptionalValue.absent()
}
