/*
 * Exposes the MicrowaveOvenControl cluster as a trait type. The interface joins the attribute
 * values and command methods with two supports checks. The Attribute and Command enums give each
 * field and command its name and numeric tag. The companion is the factory: it hands
 * MatterTraitFactory the cluster id, the attribute adapter, the attribute entries, the Feature
 * bitmap adapter and the MicrowaveOvenControlImpl constructor, so decoded attributes reach callers
 * through that constructor. Lookups by tag or by field name scan Attribute.entries in order.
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

/** The Matter cluster MicrowaveOvenControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface MicrowaveOvenControl : MatterTrait, MicrowaveOvenControlTrait.Attributes, MicrowaveOvenControlCommands {
  /**
   * Every instance returns the same companion, so any implementation of this interface reports one
   * shared factory.
   */
  override val factory: TraitFactory<MicrowaveOvenControl>
    get() = Companion

  /**
   * MicrowaveOvenControlImpl answers this by looking for the attribute's tag in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry carries the wire tag that MicrowaveOvenControlTrait.Attributes.getFieldValueById
   * switches on and that its Adapter reads and writes, so a tag change here must be made there
   * too. The last argument, isNullable, is true for the nine cluster attributes and false for the
   * five global ones.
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
    cookTime("cookTime", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    maxCookTime("maxCookTime", 0x1u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    powerSetting("powerSetting", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    minPower("minPower", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    maxPower("maxPower", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    powerStep("powerStep", 0x5u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * supportedWatts is the only cluster attribute with isList set to true; it is decoded as a
     * nullable list of UShort.
     */
    supportedWatts("supportedWatts", 0x6u, "UShort", Type.UShort, true, NoOpDescriptor, true),
    selectedWattIndex("selectedWattIndex", 0x7u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    wattRating("wattRating", 0x8u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is also the key under which the companion registers the Feature
     * bitmap adapter, so the two strings must stay equal.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = MicrowaveOvenControlAttributeDescriptor()
    }
  }

  /**
   * The tags match the requestId tags of SetCookingParametersCommand and AddMoreTimeCommand, and
   * supports compares them with acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    setCookingParameters("SetCookingParameters", 0x0u),
    addMoreTime("AddMoreTime", 0x1u);
  }

  companion object :
    TraitFactory<MicrowaveOvenControl>(
      MatterTraitFactory(
        MicrowaveOvenControlTrait.id,
        MicrowaveOvenControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to MicrowaveOvenControlTrait.Feature.adapter),
        ::MicrowaveOvenControlImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns the first entry with that tag, or null if there is none: 0x6u gives supportedWatts,
     * while 0xfffau, which no entry has, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matching is exact on fieldName, so "cookTime" finds an entry but "CookTime" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "MicrowaveOvenControl"
  }
}
