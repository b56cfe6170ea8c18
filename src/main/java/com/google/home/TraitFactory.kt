package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Generic class for TraitFactory. */
open class TraitFactory<T : Trait>(val factory: InternalTraitFactory<T>) {
  /** Returns the HomeAttribute by [tagId]. */
  @HomeExperimentalApi open fun getAttributeById(tagId: UInt): Field? = null

  /** Returns the HomeAttribute by [name]. */
  @HomeExperimentalApi open fun getAttributeByName(name: String): Field? = null
}
