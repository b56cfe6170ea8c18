/*
 * Implements the CommunicationCall trait by delegating every attribute getter to the supplied
 * attributes snapshot. Equality, hashing and toString depend only on the metadata and that
 * snapshot.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class CommunicationCallImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CommunicationCallTrait.Attributes,
) : MatterTraitImpl(
  metadata,
  client,
),
    CommunicationCall,
    CommunicationCallTrait.Attributes by attributes {

  override fun equals(other: Any?): Boolean {
  if (this === other) return true

// The client is left out, so two instances with equal metadata and attributes compare equal even
// with different clients.
val otherImpl = (other as? CommunicationCallImpl) ?: return false
if (metadata != otherImpl.metadata) return false
if (attributes != otherImpl.attributes) return false


    return true
  }

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * An attribute counts as supported only when its tag appears in the attributeList held by the
   * snapshot.
   */
  override fun supports(attribute: CommunicationCall.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()
}
