package com.google.android.gms.internal.home

/** Selects the key of a [ComponentData]: its id. */
internal object ComponentFormatter : (ComponentData) -> CharSequence {

  /**
   * The id is returned unchanged, as text for the selector.
   */
  override fun invoke(component: ComponentData): CharSequence {
    return component.id.id
  }
}
