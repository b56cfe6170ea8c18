/*
 * Pairs the object map and the object data list unchanged, in a suspend form usable as a combine
 * transform.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

internal object ObjectsPairBuilder {
  suspend fun build(map: Map<Id, List<ComponentImpl>>, list: List<zzbpj>): Pair<Map<Id, List<ComponentImpl>>, List<zzbpj>> {
    return Pair(map, list)
  }
}
