/*
 * Stands in for a trait known only by its id. Its factory wraps a Factory with that id and no
 * supported events, and factories compare by id alone.
 */
package com.google.home.automation

import com.google.home.EventFactory
import com.google.home.InternalTraitFactory
import com.google.home.Trait
import com.google.home.TraitFactory

/** Placeholder class for a trait the SDK doesn't know about. */
public class UnknownTrait(public val id: String) : Trait {
  override val metadata: Trait.TraitMetadata = Trait.TraitMetadata()

  override val factory: TraitFactory<UnknownTrait> = UnknownTraitFactory(id)

  internal class Factory(
    override val traitId: String,
    override val supportedEvents: Map<String, EventFactory<*>>,
  ) : InternalTraitFactory<UnknownTrait>

  internal class UnknownTraitFactory(val id: String) :
    TraitFactory<UnknownTrait>(Factory(id, emptyMap())) {
    // Equality and hash use only id, so two factories built separately for the same trait id are
    // equal and hash alike.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownTraitFactory) return false

      return id == other.id
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }
  }
}
