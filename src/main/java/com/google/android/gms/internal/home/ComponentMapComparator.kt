package com.google.android.gms.internal.home

import com.google.home.Id

/**
 * Returns whether two component maps hold the same components.
 */
internal object ComponentMapComparator : (Map<Id, List<MatterComponent>>, Map<Id, List<MatterComponent>>) -> Boolean {
  override fun invoke(
    old: Map<Id, List<MatterComponent>>,
    new: Map<Id, List<MatterComponent>>
  ): Boolean {
    val factory = ComponentData.factory
    // Equal sizes plus every old key found in new means both key sets match.
    return if (old.size != new.size) false
    else old.all { (key, oldList) ->
      val newList = new[key] ?: return false
      !factory.componentsDiffer(oldList, newList)
    }
  }
}
