/*
 * Wraps a HubFeatures attribute snapshot as a Matter trait, delegating every attribute getter to
 * it and basing support checks, equality and hashing on it together with the metadata.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class HubFeaturesImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: HubFeaturesTrait.Attributes,
) : MatterTraitImpl(metadata, client),
    HubFeatures,
    HubFeaturesTrait.Attributes by attributes {
    /**
     * Returns true only when the attribute's tag appears in attributeList, so an attribute absent
     * from that list reads as unsupported.
     */
    override fun supports(attribute: HubFeatures.Attribute): Boolean =
        attributes.attributeList.contains(attribute.tag)

    override fun toString(): String = attributes.toString()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is HubFeaturesImpl -> false
        metadata != other.metadata -> false
        attributes != other.attributes -> false
        else -> true
    }

    /**
     * Combines the same two values that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }
}
