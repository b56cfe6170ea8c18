/*
 * Treats two component maps as equal only when their key sets match and no key's component list
 * has changed, as ComponentDeviceTypes.componentsChanged decides.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

/**
 * Returns whether two component maps hold the same components.
 */
internal object ComponentMapComparator : (Map<Id, List<ComponentImpl>>, Map<Id, List<ComponentImpl>>) -> Boolean {
  override fun invoke(
    old: Map<Id, List<ComponentImpl>>,
    new: Map<Id, List<ComponentImpl>>
  ): Boolean {
    // Equal sizes plus every old key being found in the new map means both maps have the same key
    // set.
    return if (old.size != new.size) false
    else old.all { (key, oldList) ->
      val newList = new[key] ?: return false
      !ComponentDeviceTypes.componentsChanged(oldList, newList)
    }
  }
}
