/*
 * Declares the MediaInput trait. It has suspend commands that send at once, and a Batchable
 * variant of each that returns a BatchableCommand instead. It also has capability checks against
 * the device's lists and tables of attribute and command tags. The companion factory joins the
 * cluster id, the attribute adapter, the Feature bitmap adapter and the MediaInputImpl
 * constructor, so a decoded cluster payload becomes a MediaInputImpl backed by parsed Attributes.
 * The attribute descriptor rebuilds an AttributesImpl from a generic field map by casting each
 * entry, so all five fields must be present with matching types.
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

/** The Matter cluster MediaInput as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface MediaInput : MatterTrait, MediaInputTrait.Attributes {
  /**
   * Sends SelectInput (command tag 0x0) with the index of the input to select; index is an
   * unsigned byte, so it ranges from 0 to 255.
   */
  suspend fun selectInput(index: UByte): Unit

  /**
   * Builds the same SelectInput request and wraps it for a batch instead of calling sendCommand,
   * which is why this function is not suspending.
   */
  fun selectInputBatchable(index: UByte): BatchableCommand<Unit>

  suspend fun showInputStatus(): Unit

  fun showInputStatusBatchable(): BatchableCommand<Unit>

  suspend fun hideInputStatus(): Unit

  fun hideInputStatusBatchable(): BatchableCommand<Unit>

  suspend fun renameInput(index: UByte, name: String): Unit

  fun renameInputBatchable(index: UByte, name: String): BatchableCommand<Unit>

  override val factory: TraitFactory<MediaInput>
    get() = Companion

  /**
   * True only when the device reported this attribute's tag in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * True only when the command's tag appears in the device's acceptedCommandList.
   */
  fun supports(command: Command): Boolean

  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Only global attributes are listed: tags 0xfff8 to 0xfffd cover the command lists, attribute
     * list, feature map and revision, and there is no cluster-specific attribute.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // A missing key yields null and the cast to a non-null type then throws, so the map must
          // hold all five fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MediaInputTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as MediaInputTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * These tags are the values that supports(command) looks for in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    selectInput("SelectInput", 0x0u),
    showInputStatus("ShowInputStatus", 0x1u),
    hideInputStatus("HideInputStatus", 0x2u),
    renameInput("RenameInput", 0x3u);
  }

  companion object :
    TraitFactory<MediaInput>(
      MatterTraitFactory(
        MediaInputTrait.id,
        MediaInputTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to MediaInputTrait.Feature.adapter),
        ::MediaInputImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries; an unknown tag such as 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "MediaInput"
  }
}
