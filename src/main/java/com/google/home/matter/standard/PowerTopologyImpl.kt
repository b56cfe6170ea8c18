/*
 * Backs a PowerTopology trait with an attribute snapshot, delegating every attribute getter to
 * attributes. The supports method checks the device-reported attributeList, and update returns a
 * new instance built from edited attributes. Equality and hashing depend only on metadata and
 * attributes.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Implementation of [PowerTopology] that reads its attribute values from [attributes].
 *
 * @property metadata the metadata for the cluster.
 */
@OptIn(HomeExperimentalGenericApi::class)
internal class PowerTopologyImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PowerTopologyTrait.Attributes,
) : MatterTraitImpl(metadata, client),
  PowerTopology,
  PowerTopologyTrait.Attributes by attributes,
  Updatable<PowerTopology, PowerTopologyTrait.MutableAttributes> {

  /**
   * True only when the attribute's tag appears in attributeList. For example, with attributeList
   * [0u, 1u], an attribute tagged 2u is unsupported.
   */
  public override fun supports(attribute: PowerTopology.Attribute): Boolean =
    attributeList.contains(attribute.tag)

  public override suspend fun update(
    optimisticReturn: (PowerTopology) -> Unit,
    init: PowerTopologyTrait.MutableAttributes.() -> Unit,
  ): PowerTopology {
    val mutableAttributes =
      PowerTopologyTrait.MutableAttributes(this.attributes).apply { init() }
    // optimisticReturn receives the new instance before write runs, so the caller sees the change
    // even if the write later fails.
    return PowerTopologyImpl(metadata, client, mutableAttributes).also { returnedImpl ->
      optimisticReturn(returnedImpl)
      write(
        PowerTopologyTrait.MutableAttributes.Adapter,
        mutableAttributes,
        false,
      )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match. client is not compared, so instances that differ only in
    // client are equal; hashCode below mixes the same two values.
    if (other == null || this::class.java != other::class.java) return false
    other as PowerTopologyImpl
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
