/*
 * Declares what a Channel trait exposes: one suspend method and one batchable twin per command,
 * supports checks, and the Attribute and Command tables whose tags match the ones ChannelTrait
 * reads and writes. The companion object is the factory. It gives MatterTraitFactory the cluster
 * id, the attribute adapter, the attribute table, the enum and bitmap adapters keyed by type name,
 * and ChannelImpl's constructor, so a concrete trait is built only through it.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster Channel as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Channel : MatterTrait, ChannelTrait.Attributes {
  /**
   * Returns once the command has been sent; ChannelImpl packs both numbers into a
   * ChangeChannelByNumberCommand.Request.
   */
  suspend fun changeChannelByNumber(majorNumber: UShort, minorNumber: UShort): Unit

  fun changeChannelByNumberBatchable(majorNumber: UShort, minorNumber: UShort): BatchableCommand<Unit>

  /**
   * The lambda runs against a fresh OptionalArgs, and only the properties it assigns are sent, so
   * the default empty lambda sends a request with every field absent.
   */
  suspend fun getProgramGuide(optionalArgs: ChannelTrait.GetProgramGuideCommand.OptionalArgs.() -> Unit = {}): ChannelTrait.GetProgramGuideCommand.Response

  fun getProgramGuideBatchable(optionalArgs: ChannelTrait.GetProgramGuideCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<ChannelTrait.GetProgramGuideCommand.Response>

  /**
   * Unlike getProgramGuide, every argument here is required and is always written, even an empty
   * list or a zero-length array; cancelRecordProgram takes the same four.
   */
  suspend fun recordProgram(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): Unit

  fun recordProgramBatchable(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): BatchableCommand<Unit>

  suspend fun cancelRecordProgram(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): Unit

  fun cancelRecordProgramBatchable(programIdentifier: String, shouldRecordSeries: Boolean, externalIdList: List<ChannelTrait.AdditionalInfoStruct>, `data`: ByteArray): BatchableCommand<Unit>

  /**
   * Always the companion object, so every Channel shares one factory.
   */
  override val factory: TraitFactory<Channel>
    get() = Companion

  /**
   * ChannelImpl answers this from the attribute snapshot's attributeList, not from featureMap.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry's tag must equal the tag used by Attributes.getFieldValueById and by
   * Attributes.Adapter; isNullable is true only for the first three entries, whose values may be
   * null.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    channelList("channelList", 0x0u, "ChannelInfoStruct", Type.Struct, true, NoOpDescriptor, true),
    lineup("lineup", 0x1u, "LineupInfoStruct", Type.Struct, false, NoOpDescriptor, true),
    currentChannel("currentChannel", 0x2u, "ChannelInfoStruct", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Shared descriptor for the whole attribute set; Attributes.descriptor returns this same
       * instance.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ChannelAttributeStructDescriptor()
    }
  }

  /**
   * supports(command) looks these tags up in acceptedCommandList; 0x5 is left out because
   * ChannelTrait uses it as the GetProgramGuide response id, which is never sent from here.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    changeChannelByNumber("ChangeChannelByNumber", 0x2u),
    getProgramGuide("GetProgramGuide", 0x4u),
    recordProgram("RecordProgram", 0x6u),
    cancelRecordProgram("CancelRecordProgram", 0x7u);
  }

  companion object :
    TraitFactory<Channel>(
      MatterTraitFactory(
        ChannelTrait.id,
        ChannelTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ChannelTypeEnum" to ChannelTrait.ChannelTypeEnum.adapter, "LineupInfoTypeEnum" to ChannelTrait.LineupInfoTypeEnum.adapter),
        mapOf("RecordingFlagBitmap" to ChannelTrait.RecordingFlagBitmap.adapter, "Feature" to ChannelTrait.Feature.adapter),
        ::ChannelImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the eight entries; a tag with no entry, such as 0xfffa, gives null rather
     * than an exception.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively, so "ChannelList" gives null while
     * "channelList" finds the entry.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Channel"
  }
}
