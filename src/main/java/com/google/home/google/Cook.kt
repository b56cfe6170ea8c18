/*
 * Declares the Cook trait and the factory that builds its implementations. The trait has six
 * attributes of its own, covering cooking modes, food presets and the current food quantity and
 * unit, plus the global attributes and one command. The companion hands MatterTraitFactory the
 * CookingMode and Unit enum adapters and the Feature bitmap adapter, keyed by type name, together
 * with CookImpl's constructor. The companion also resolves attributes by tag or by name.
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

/** The Google trait Cook: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Cook : MatterTrait, CookTrait.Attributes, CookCommands {
  /**
   * Returns the companion, which every instance shares.
   */
  override val factory: TraitFactory<Cook>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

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
     * All six trait attributes are nullable. supportedCookingModes and foodPresets are lists, and
     * the rest are single values.
     */
    supportedCookingModes("supportedCookingModes", 0x0u, "CookingMode", Type.Enum, true, NoOpDescriptor, true),
    foodPresets("foodPresets", 0x1u, "FoodPreset", Type.Struct, true, NoOpDescriptor, true),
    currentCookingMode("currentCookingMode", 0x2u, "CookingMode", Type.Enum, false, NoOpDescriptor, true),
    currentFoodPreset("currentFoodPreset", 0x3u, "String", Type.String, false, NoOpDescriptor, true),
    currentFoodQuantity("currentFoodQuantity", 0x4u, "Float", Type.Float, false, NoOpDescriptor, true),
    currentFoodUnit("currentFoodUnit", 0x5u, "Unit", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CookAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    cook("Cook", 0x0u);
  }

  /**
   * The keys of the enum-adapter map match the typeName of the enum-typed entries: "CookingMode"
   * serves supportedCookingModes and currentCookingMode, and "Unit" serves currentFoodUnit.
   */
  companion object :
    TraitFactory<Cook>(
      MatterTraitFactory(
        CookTrait.id,
        CookTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("CookingMode" to CookTrait.CookingMode.adapter, "Unit" to CookTrait.Unit.adapter),
        mapOf("Feature" to CookTrait.Feature.adapter),
        ::CookImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns the entry whose tag matches, so 0x4u gives currentFoodQuantity. An unknown tag gives
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Needs an exact, case-sensitive fieldName match, so "currentFoodUnit" resolves and
     * "CurrentFoodUnit" gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Cook"
  }
}
