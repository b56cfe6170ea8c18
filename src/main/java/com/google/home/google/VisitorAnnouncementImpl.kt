/*
 * Wraps a Matter trait client together with a snapshot of VisitorAnnouncement attributes, and
 * delegates every Attributes getter to that snapshot. Equality, hashing and toString depend only
 * on metadata and the snapshot. update copies the snapshot, applies the caller's changes, builds a
 * new instance, hands it to optimisticReturn and then passes its attributes to write.
 */
package com.google.home.google

import com.google.home.Trait.TraitMetadata
import com.google.home.Updatable
import com.google.home.google.VisitorAnnouncementTrait.Attributes
import com.google.home.google.VisitorAnnouncementTrait.MutableAttributes
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Implementation of the [VisitorAnnouncement] trait. This wraps the implementation of the Matter
 * trait.
 */
@Suppress("UNCHECKED_CAST")
public class VisitorAnnouncementImpl(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) :
  MatterTraitImpl(metadata, client),
  VisitorAnnouncement,
  Attributes by attributes,
  Updatable<VisitorAnnouncement, MutableAttributes> {

  /**
   * An attribute counts as supported only if its tag appears in the snapshot's attributeList.
   */
  override fun supports(attribute: VisitorAnnouncement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is VisitorAnnouncementImpl) return false
    // The client is left out, so instances with equal metadata and attributes are equal even when
    // their clients differ.
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Hashes the same two properties that equals compares, so equal instances get equal hashes.
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()

  /**
   * optimisticReturn receives the new instance before write runs. The cast to MutableAttributes
   * holds because the new instance was built from one.
   */
  override suspend fun update(
    optimisticReturn: (VisitorAnnouncement) -> Unit,
    init: MutableAttributes.() -> Unit,
  ): VisitorAnnouncement =
    MutableAttributes(attributes)
      .apply(init)
      .let { VisitorAnnouncementImpl(metadata, client, it) }
      .also { optimisticReturn(it) }
      .also { write(MutableAttributes.Adapter, it.attributes as MutableAttributes, false) }
}
