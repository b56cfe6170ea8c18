/*
 * Declares the client-facing EnergyPreference trait, which has no commands and is declared
 * Updatable over EnergyPreferenceTrait.MutableAttributes. The Attribute enum gives each wire tag a
 * type name and nullability. The companion factory registers the attribute adapter, the enum
 * adapters and the Feature bitmap adapter, keyed by those type names, together with
 * EnergyPreferenceImpl's constructor. The five trait-specific attributes are all nullable, while
 * the standard list, feature and revision attributes are not.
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

/** The Google trait EnergyPreference: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface EnergyPreference : MatterTrait, EnergyPreferenceTrait.Attributes, Updatable<EnergyPreference, EnergyPreferenceTrait.MutableAttributes> {
  override val factory: TraitFactory<EnergyPreference>
    get() = Companion

  /**
   * There is no supports(command) here, because the trait declares no Command enum.
   */
  fun supports(attribute: Attribute): Boolean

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
     * Tags 0x0 to 0x4 are the nullable trait attributes; energyBalances, energyPriorities and
     * lowPowerModeSensitivities are lists, and typeName names their element type.
     */
    energyBalances("energyBalances", 0x0u, "EnergyBalanceStruct", Type.Struct, true, NoOpDescriptor, true),
    currentEnergyBalance("currentEnergyBalance", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    energyPriorities("energyPriorities", 0x2u, "EnergyPriorityEnum", Type.Enum, true, NoOpDescriptor, true),
    lowPowerModeSensitivities("lowPowerModeSensitivities", 0x3u, "LowPowerModeSensitivityEnum", Type.Enum, true, NoOpDescriptor, true),
    currentLowPowerModeSensitivity("currentLowPowerModeSensitivity", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = EnergyPreferenceAttributeDescriptor()
    }
  }


  /**
   * The enum adapter keys repeat the typeName strings of energyPriorities and
   * lowPowerModeSensitivities, and the bitmap key repeats featureMap's "Feature".
   */
  companion object :
    TraitFactory<EnergyPreference>(
      MatterTraitFactory(
        EnergyPreferenceTrait.id,
        EnergyPreferenceTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("EnergyPriorityEnum" to EnergyPreferenceTrait.EnergyPriorityEnum.adapter, "LowPowerModeSensitivityEnum" to EnergyPreferenceTrait.LowPowerModeSensitivityEnum.adapter),
        mapOf("Feature" to EnergyPreferenceTrait.Feature.adapter),
        ::EnergyPreferenceImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Tags are unique within Attribute, so firstOrNull finds at most one entry; tag 0x5 or an
     * unknown name gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "EnergyPreference"
  }
}
