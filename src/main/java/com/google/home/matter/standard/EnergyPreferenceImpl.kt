/*
 * Exposes an EnergyPreference attribute snapshot as a trait whose attributes can be written back.
 * Reads forward to the held attributes object. Writes go through update: it applies the caller's
 * edits to a MutableAttributes built from the current attributes and wraps that in a new instance.
 * It hands that instance to the caller before writing through the client. Equality and hashing
 * depend on metadata and attributes only.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class EnergyPreferenceImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EnergyPreferenceTrait.Attributes,
) : MatterTraitImpl(metadata = metadata, client = client), EnergyPreference, EnergyPreferenceTrait.Attributes,
  Updatable<EnergyPreference, EnergyPreferenceTrait.MutableAttributes> {

  /**
   * Ignores the client, matching hashCode, so instances with equal metadata and attributes are
   * equal whatever client they hold.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnergyPreferenceImpl) return false
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  override val currentEnergyBalance: UByte?
    get() = attributes.currentEnergyBalance

  override val currentLowPowerModeSensitivity: UByte?
    get() = attributes.currentLowPowerModeSensitivity

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  override val energyBalances: List<EnergyPreferenceTrait.BalanceStruct>?
    get() = attributes.energyBalances

  override val energyPriorities: List<EnergyPreferenceTrait.EnergyPriorityEnum>?
    get() = attributes.energyPriorities

  override val featureMap: EnergyPreferenceTrait.Feature
    get() = attributes.featureMap

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val lowPowerModeSensitivities: List<EnergyPreferenceTrait.BalanceStruct>?
    get() = attributes.lowPowerModeSensitivities

  /**
   * An attribute counts as supported only if its tag is in attributeList; an empty list means none
   * are.
   */
  override fun supports(attribute: EnergyPreference.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Shows only the attributes, not metadata.
   */
  override fun toString(): String = attributes.toString()

  /**
   * Order matters: init edits the mutable attributes, then optimisticReturn receives a new
   * instance built from them before write runs, so the caller can show the new values at once. If
   * write throws, the callback has already seen values that were never stored. The returned object
   * is that same optimistic instance, not a fresh read.
   */
  override suspend fun update(optimisticReturn: (EnergyPreference) -> Unit, init: (EnergyPreferenceTrait.MutableAttributes) -> Unit): EnergyPreference {
    val mutableAttributes = EnergyPreferenceTrait.MutableAttributes(attributes)
    init(mutableAttributes)
    val optimisticImpl = EnergyPreferenceImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticImpl)
    write(EnergyPreferenceTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticImpl
  }
}
