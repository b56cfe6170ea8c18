package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.zzbpj

/**
 * Lets a one-argument function stand where a two-argument callback is expected.
 */
internal class ObjectDataAdapter(private val function: (objectData: zzbpj) -> Any?) :
  (zzbpj, List<String>) -> Any? {

  // Only the object data is passed on; the second argument is ignored.
  override fun invoke(objectData: zzbpj, paths: List<String>): Any? {
    return function(objectData)
  }
}
