/*
 * Declares the OnOff trait's public surface: four commands, each in a suspending form and a
 * Batchable form, two supports checks, and enums giving the attributes and commands with their
 * Matter tags. The companion object, which the factory property returns, builds instances through
 * MatterTraitFactory. It passes in the cluster id, the attribute adapter, the attribute entries,
 * the enum and bitmap adapters and OnOffImpl's constructor. It also resolves attributes by tag or
 * by name by searching Attribute.entries.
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

/** The Matter cluster OnOff as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OnOff : MatterTrait, OnOffTrait.Attributes, Updatable<OnOff, OnOffTrait.MutableAttributes> {
  /**
   * The suspending form sends the command right away. The Batchable form returns the same command
   * wrapped in a BatchableCommand without sending it, and OnOffImpl does this for every command
   * here.
   */
  suspend fun off(): Unit

  fun offBatchable(): BatchableCommand<Unit>

  suspend fun on(): Unit

  fun onBatchable(): BatchableCommand<Unit>

  suspend fun toggle(): Unit

  fun toggleBatchable(): BatchableCommand<Unit>

  /**
   * The three arguments go unchanged into OnWithTimedOffCommand.Request, and nothing on this path
   * checks their ranges.
   */
  suspend fun onWithTimedOff(onOffControl: OnOffTrait.OnOffControlBitmap, onTime: UShort, offWaitTime: UShort): Unit

  fun onWithTimedOffBatchable(onOffControl: OnOffTrait.OnOffControlBitmap, onTime: UShort, offWaitTime: UShort): BatchableCommand<Unit>

  override val factory: TraitFactory<OnOff>
    get() = Companion

  /**
   * True only when the attribute's tag is in attributeList; the Command overload below checks
   * acceptedCommandList the same way.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags must match the branches of OnOffTrait.Attributes.getFieldValueById and its Adapter. The
   * first five entries are the nullable cluster attributes and the last five are the non-null
   * global ones.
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
    onOff("onOff", 0x0u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    globalSceneControl("globalSceneControl", 0x4000u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    onTime("onTime", 0x4001u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    offWaitTime("offWaitTime", 0x4002u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    startUpOnOff("startUpOnOff", 0x4003u, "StartUpOnOffEnum", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OnOffAttributeStructDescriptor()
    }
  }

  /**
   * Tags equal the requestId tags of the command objects in OnOffTrait.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    off("Off", 0x0u),
    on("On", 0x1u),
    toggle("Toggle", 0x2u),
    onWithTimedOff("OnWithTimedOff", 0x42u);
  }

  /**
   * The adapter map keys equal the typeName strings used by Attribute and the command fields, such
   * as StartUpOnOffEnum, OnOffControlBitmap and Feature.
   */
  companion object :
    TraitFactory<OnOff>(
      MatterTraitFactory(
        OnOffTrait.id,
        OnOffTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("StartUpOnOffEnum" to OnOffTrait.StartUpOnOffEnum.adapter),
        mapOf("OnOffControlBitmap" to OnOffTrait.OnOffControlBitmap.adapter, "Feature" to OnOffTrait.Feature.adapter),
        ::OnOffImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the ten entries; a tag not among them, such as 0xfffau, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares with fieldName exactly, so onTime finds an entry while the payload name OnTime
     * gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OnOff"
  }
}
