/*
 * Wraps one snapshot of BooleanState attribute values with its trait metadata and a Matter client,
 * answering every attribute read by delegating to the stored attributes object. Equality and
 * hashing use metadata and attributes only, so the client plays no part in comparisons.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

@OptIn(HomeExperimentalGenericApi::class)
public class BooleanStateImpl : MatterTraitImpl, BooleanState, BooleanStateTrait.Attributes {

  override val metadata: Trait.TraitMetadata

  internal val attributes: BooleanStateTrait.Attributes

  public constructor(metadata: Trait.TraitMetadata, client: MatterTraitClient, attributes: BooleanStateTrait.Attributes) : super(
      metadata,
      client
  ) {
    this.metadata = metadata
    this.attributes = attributes
  }

  /**
   * An attribute counts as supported only when the reported attributeList contains its tag, so an
   * empty list means nothing is supported.
   */
  public override fun supports(attribute: BooleanState.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  public override fun toString(): String = "${attributes}"

  /**
   * Two instances built with different clients but equal metadata and attributes compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BooleanStateImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Combines the same two fields as equals with the usual 31 multiplier, keeping equal objects at
   * equal hash codes.
   */
  public override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  public override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  public override val attributeList: List<UInt>
    get() = attributes.attributeList

  public override val clusterRevision: UShort
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  public override val descriptor: StructDescriptor
    get() = attributes.descriptor

  public override val featureMap: BooleanStateTrait.Feature
    get() = attributes.featureMap

  public override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  /**
   * Null passes through unchanged from the stored attributes.
   */
  public override val stateValue: Boolean?
    get() = attributes.stateValue

  @HomeExperimentalGenericApi
  public override fun getFieldValueById(tagId: UInt): Any? =
      attributes.getFieldValueById(tagId)
}
