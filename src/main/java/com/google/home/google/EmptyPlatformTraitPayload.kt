package com.google.home.google

/** An empty payload for platform traits. */
class EmptyPlatformTraitPayload : PlatformTraitPayload<Unit> {
  /**
   * A new NoOpParser instance is created on every read of this property.
   */
  override val payloadParser: Parser<Unit>
    get() = NoOpParser()
  override val payload: Unit
    get() = Unit
}
