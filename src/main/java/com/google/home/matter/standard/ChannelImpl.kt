/*
 * Implements Channel on top of MatterTraitImpl: reads of the attribute properties are delegated to
 * the Attributes snapshot passed in, and every command has a private builder that turns the
 * arguments into that command's Request. The suspend variant hands the request to sendCommand, and
 * the batchable variant hands it to createObjectCommand wrapped in BatchableCommand, so both paths
 * encode the same request with the same adapter. Equality and hashing use the metadata and the
 * snapshot, never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Channel over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ChannelImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ChannelTrait.Attributes,
) : MatterTraitImpl(metadata, client), Channel, ChannelTrait.Attributes by attributes {

  /**
   * Shared by both changeChannelByNumber variants so the request is built in one place.
   */
  private fun changeChannelByNumberRequest(majorNumber: UShort, minorNumber: UShort): ChannelTrait.ChangeChannelByNumberCommand.Request {
    return ChannelTrait.ChangeChannelByNumberCommand.Request(majorNumber, minorNumber)
  }

  /**
   * No response adapter is passed, which matches the Unit result; the trailing false is the same
   * in every command here.
   */
  override suspend fun changeChannelByNumber(majorNumber: UShort, minorNumber: UShort): Unit =
    sendCommand(ChannelTrait.ChangeChannelByNumberCommand.requestId, changeChannelByNumberRequest(majorNumber, minorNumber), ChannelTrait.ChangeChannelByNumberCommand.Request.Adapter, false)

  /**
   * The request is built when this is called, not when the batch runs, so later changes to local
   * variables have no effect on what is sent.
   */
  override fun changeChannelByNumberBatchable(majorNumber: UShort, minorNumber: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ChannelTrait.ChangeChannelByNumberCommand.requestId, changeChannelByNumberRequest(majorNumber, minorNumber), ChannelTrait.ChangeChannelByNumberCommand.Request.Adapter, false)
    )

  /**
   * Tracks which setters the caller's lambda used: every setter stores the value and adds its
   * property name to set, and only names in set become OptionalValue.present. The starting values
   * are never sent unless assigned. For example, { startTime = 0u } sends startTime 0 and leaves
   * the other six fields absent, while an empty lambda sends none of them.
   */
  private fun getProgramGuideRequest(optionalArgs: ChannelTrait.GetProgramGuideCommand.OptionalArgs.() -> Unit): ChannelTrait.GetProgramGuideCommand.Request {
    // Created on every call, so assignments from one request never leak into the next.
    val set = mutableSetOf<String>()
    val values = object : ChannelTrait.GetProgramGuideCommand.OptionalArgs {
      override var startTime: UInt = 0u
        set(value) {
          field = value
          set.add("startTime")
        }
      override var endTime: UInt = 0u
        set(value) {
          field = value
          set.add("endTime")
        }
      override var channelList: List<ChannelTrait.ChannelInfoStruct> = listOf()
        set(value) {
          field = value
          set.add("channelList")
        }
      override var pageToken: ChannelTrait.PageTokenStruct = ChannelTrait.PageTokenStruct()
        set(value) {
          field = value
          set.add("pageToken")
        }
      override var recordingFlag: ChannelTrait.RecordingFlagBitmap = ChannelTrait.RecordingFlagBitmap()
        set(value) {
          field = value
          set.add("recordingFlag")
        }
      override var externalIdList: List<ChannelTrait.AdditionalInfoStruct> = listOf()
        set(value) {
          field = value
          set.add("externalIdList")
        }
      override var `data`: ByteArray = ByteArray(0)
        set(value) {
          field = value
          set.add("data")
        }
    }
    // Must run before the Request is built, because the set it fills is read on the next line.
    values.optionalArgs()
    // A property assigned twice sends the last value, since set only records that an assignment
    // happened; the seven arguments follow the Request constructor's order.
    return ChannelTrait.GetProgramGuideCommand.Request(if ("startTime" in set) OptionalValue.present(values.startTime) else OptionalValue.absent(), if ("endTime" in set) OptionalValue.present(values.endTime) else OptionalValue.absent(), if ("channelList" in set) OptionalValue.present(values.channelList) else OptionalValue.absent(), if ("pageToken" in set) OptionalValue.present(values.pageToken) else OptionalValue.absent(), if ("recordingFlag" in set) OptionalValue.present(values.recordingFlag) else OptionalValue.absent(), if ("externalIdList" in set) OptionalValue.present(values.externalIdList) else OptionalValue.absent(), if ("data" in set) OptionalValue.present(values.`data`) else OptionalValue.absent())
  }

  /**
   * The Response adapter is passed so the reply is decoded into GetProgramGuideCommand.Response.
   */
  override suspend fun getProgramGuide(optionalArgs: ChannelTrait.GetProgramGuideCommand.OptionalArgs.() -> Unit): ChannelTrait.GetProgramGuideCommand.Response =
    sendCommand(ChannelTrait.GetProgramGuideCommand.requestId, getProgramGuideRequest(optionalArgs), ChannelTrait.GetProgramGuideCommand.Request.Adapter, ChannelTrait.GetProgramGuideCommand.Response.Adapter, false)

  /**
   * Here the response adapter goes to BatchableCommand rather than to createObjectCommand, which
   * is how the batched call still decodes the reply.
   */
  override fun getProgramGuideBatchable(optionalArgs: ChannelTrait.GetProgramGuideCommand.OptionalArgs.() -> Unit): BatchableCommand<ChannelTrait.GetProgramGuideCommand.Response> =
    BatchableCommand(
      createObjectCommand(ChannelTrait.GetProgramGuideCommand.requestId, getProgramGuideRequest(optionalArgs), ChannelTrait.GetProgramGuideCommand.Request.Adapter, false), ChannelTrait.GetProgramGuideCommand.Response.Adapter
    )

  /**
   * Passes the arguments straight through; the array is not copied, so changing it afterwards
   * changes the request.
   */
  private fun recordProgramRequest(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): ChannelTrait.RecordProgramCommand.Request {
    return ChannelTrait.RecordProgramCommand.Request(programIdentifier, shouldRecordSeries, externalIdList, `data`)
  }

  override suspend fun recordProgram(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): Unit =
    sendCommand(ChannelTrait.RecordProgramCommand.requestId, recordProgramRequest(programIdentifier, shouldRecordSeries, externalIdList, `data`), ChannelTrait.RecordProgramCommand.Request.Adapter, false)

  override fun recordProgramBatchable(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ChannelTrait.RecordProgramCommand.requestId, recordProgramRequest(programIdentifier, shouldRecordSeries, externalIdList, `data`), ChannelTrait.RecordProgramCommand.Request.Adapter, false)
    )

  /**
   * Same shape as recordProgramRequest; only the request type and its requestId differ.
   */
  private fun cancelRecordProgramRequest(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): ChannelTrait.CancelRecordProgramCommand.Request {
    return ChannelTrait.CancelRecordProgramCommand.Request(programIdentifier, shouldRecordSeries, externalIdList, `data`)
  }

  override suspend fun cancelRecordProgram(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): Unit =
    sendCommand(ChannelTrait.CancelRecordProgramCommand.requestId, cancelRecordProgramRequest(programIdentifier, shouldRecordSeries, externalIdList, `data`), ChannelTrait.CancelRecordProgramCommand.Request.Adapter, false)

  override fun cancelRecordProgramBatchable(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ChannelTrait.CancelRecordProgramCommand.requestId, cancelRecordProgramRequest(programIdentifier, shouldRecordSeries, externalIdList, `data`), ChannelTrait.CancelRecordProgramCommand.Request.Adapter, false)
    )

  /**
   * Checks the snapshot's attributeList. When Attributes.Adapter.read built it, a nullable
   * attribute's tag is listed only if it had a value, so supports(Channel.Attribute.lineup) is
   * false when lineup arrived null.
   */
  override fun supports(attribute: Channel.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks the command's tag up in acceptedCommandList; with a list of [0x2u],
   * supports(Channel.Command.recordProgram) is false because that tag is 0x6.
   */
  override fun supports(command: Channel.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances with equal metadata and attributes are equal even on
   * different clients.
   */
  override fun equals(other: Any?): Boolean =
    other is ChannelImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Same two inputs as equals, keeping equal instances at equal hashes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints the snapshot, which for AttributesImpl starts with "Channel(".
   */
  override fun toString(): String = attributes.toString()
}
