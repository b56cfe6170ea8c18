/*
 * Binds a ProxyValid trait to its metadata and client, and delegates every
 * ProxyValidTrait.Attributes property to the wrapped attributes object through Kotlin class
 * delegation.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class ProxyValidImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ProxyValidTrait.Attributes
) : MatterTraitImpl(metadata, client), ProxyValid, ProxyValidTrait.Attributes by attributes {
  override fun supports(attribute: ProxyValid.Attribute): Boolean {
    // An attribute counts as supported only when its tag appears in attributeList; for example,
    // tag 65532 is supported if the list contains 65532u.
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality needs the same metadata and equal attributes; the client is not compared.
    if (other !is ProxyValidImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String {
    return attributes.toString()
  }
}
