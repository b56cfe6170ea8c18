/*
 * Backs the occupancy sensing trait with a fixed attribute snapshot and its client, and turns an
 * update block into an optimistic copy plus a write of only the changed attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OccupancySensing over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OccupancySensingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OccupancySensingTrait.Attributes,
) : MatterTraitImpl(metadata, client), OccupancySensing, OccupancySensingTrait.Attributes by attributes {

  /**
   * The block edits a MutableAttributes copy. optimisticReturn receives the new state before the
   * write suspends, so it has already run if the write then fails. The returned state is that
   * optimistic copy, not a fresh read.
   */
  override suspend fun update(
    optimisticReturn: (OccupancySensing) -> Unit,
    init: OccupancySensingTrait.MutableAttributes.() -> Unit,
  ): OccupancySensing {
    val mutableAttributes = OccupancySensingTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = OccupancySensingImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(OccupancySensingTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * For example, holdTime counts as supported only if 0x3u is in attributeList.
   */
  override fun supports(attribute: OccupancySensing.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * The client takes no part in equality.
   */
  override fun equals(other: Any?): Boolean =
    other is OccupancySensingImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
