/*
 * Wraps an internal event factory; the base lookups of a field by tag id or by name return null
 * unless a subclass overrides them.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

/** A factory for a typed event. */
public open class EventFactory<T : Event>(public val factory: InternalEventFactory<T>) {
  public open fun getEventFieldById(tagId: UInt): Field? {
    return null
  }

  @ShowFirstParty
  public open fun getEventFieldByName(name: String): Field? {
    return null
  }
}
