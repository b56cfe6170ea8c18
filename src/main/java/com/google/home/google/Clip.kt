/*
 * Describes the Clip trait to the generic framework. The Attribute enum lists each attribute with
 * its tag, type and nullability, and the Command enum lists each command with its tag. The
 * companion is the factory that ties together the ClipTrait attribute adapter, the Feature bitmap
 * adapter and the ClipImpl constructor. Lookups by tag or by name both search the Attribute
 * entries.
 */
package com.google.home.google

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

/** The Google trait Clip: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Clip : MatterTrait, ClipTrait.Attributes, ClipCommands {
  /**
   * Every instance returns the companion as its factory, so the tag and name lookups below can be
   * reached from any Clip.
   */
  override val factory: TraitFactory<Clip>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags must match the ones ClipTrait.Attributes reads, writes and returns from
   * getFieldValueById. The first four are nullable to match the nullable properties there, which
   * read takes with getOptionalNullable.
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
    canSaveVideoClip("canSaveVideoClip", 0x0u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    canTakeScreenshot("canTakeScreenshot", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    supportUserDefinedClipLength("supportUserDefinedClipLength", 0x2u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    maxClipLengthSeconds("maxClipLengthSeconds", 0x3u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ClipAttributeStructDescriptor
    }
  }

  /**
   * Each tag is the command id that ClipTrait uses (0x0 SaveScreenshot, 0x1 SaveVideoClip), and it
   * is what supports(command) looks for in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    saveScreenshot("SaveScreenshot", 0x0u),
    saveVideoClip("SaveVideoClip", 0x1u);
  }

  companion object :
    TraitFactory<Clip>(
      MatterTraitFactory(
        ClipTrait.id,
        ClipTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ClipTrait.Feature.adapter),
        ::ClipImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Searches the nine entries in order; an unknown tag such as 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Clip"
  }
}
