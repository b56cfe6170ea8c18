/*
 * Sets a fixed room name on mutable room attributes; a null name is assigned as is.
 */
package com.google.android.gms.internal.home

import com.google.home.google.RoomTrait

internal class RoomNameUpdater(private val name: String?) : (RoomTrait.MutableAttributes) -> Unit {
  override fun invoke(attributes: RoomTrait.MutableAttributes) {
    attributes.name = name
  }
}
