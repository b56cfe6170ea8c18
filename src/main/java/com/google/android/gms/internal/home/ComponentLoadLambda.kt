/*
 * Suspending callback that fetches the resolver's value for its key, wrapped as an Id.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

private class ComponentLoadLambda(private val device: ComponentResolver, private val key: String) :
    suspend () -> Any? {
  override suspend fun invoke(): Any? = device.fetchValue(Id(key))
}
