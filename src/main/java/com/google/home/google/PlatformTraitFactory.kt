package com.google.home.google

import com.google.home.CommandDescriptor
import com.google.home.EventFactory
import com.google.home.InternalTraitFactory
import com.google.home.Trait

/**
 * The factory of a platform trait: its id, the parser of its attributes, the adapters of its enums
 * by type name, the trait's constructor, and its events and commands by id.
 */
class PlatformTraitFactory<T : Trait>(
  override val traitId: String,
  val attributesParser: Parser<*>,
  val enumAdapters: Map<String, PlatformEnumAdapter<*>>,
  // Nothing accepts a constructor whatever its attributes type; the parser gives that type.
  private val constructor: (Trait.TraitMetadata, PlatformTraitClient, Nothing) -> T,
  override val supportedEvents: Map<String, EventFactory<*>>,
  val commands: Map<String, CommandDescriptor>,
) : InternalTraitFactory<T> {
  /** Builds the trait on [client] with the attributes parsed from [attributes]. */
  @Suppress("UNCHECKED_CAST")
  fun create(metadata: Trait.TraitMetadata, client: PlatformTraitClient, attributes: ByteArray): T =
    (constructor as (Trait.TraitMetadata, PlatformTraitClient, Any) -> T)(
      metadata,
      client,
      attributesParser.parseFrom(attributes),
    )
}
