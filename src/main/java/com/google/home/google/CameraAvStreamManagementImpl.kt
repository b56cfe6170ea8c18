/*
 * Wraps a camera AV stream management attribute snapshot as a Matter trait: reads delegate to the
 * held attributes, and update applies changes to a mutable attribute set, hands the pending trait
 * to the caller, then writes it through the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Implementation of [CameraAvStreamManagement].
 */
internal class CameraAvStreamManagementImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraAvStreamManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraAvStreamManagement, CameraAvStreamManagementTrait.Attributes by attributes, Updatable<CameraAvStreamManagement, CameraAvStreamManagementTrait.MutableAttributes> {

  // The client is ignored here, so instances over different clients compare equal when metadata
  // and attributes match.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraAvStreamManagementImpl) return false
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()

  override suspend fun update(
    optimisticReturn: (pendingState: CameraAvStreamManagement) -> Unit,
    init: CameraAvStreamManagementTrait.MutableAttributes.() -> Unit,
  ): CameraAvStreamManagement {
    val mutable = CameraAvStreamManagementTrait.MutableAttributes(attributes)
    init(mutable)
    val pendingState = CameraAvStreamManagementImpl(metadata, client, mutable)
    // The pending state reaches the caller before the suspending write; if the write throws,
    // update does not return it.
    optimisticReturn(pendingState)
    write(CameraAvStreamManagementTrait.MutableAttributes.Adapter, mutable, false)
    return pendingState
  }


  // True only when the attribute's tag appears in the current attribute list.
  override fun supports(attribute: CameraAvStreamManagement.Attribute) = attributes.attributeList.contains(attribute.tag)

}
