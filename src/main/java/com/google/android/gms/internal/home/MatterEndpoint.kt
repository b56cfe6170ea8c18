/*
 * Identifies a component by node and endpointId on top of the wrapped ComponentImpl, and adds both
 * fields to equality and hashing.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

internal class MatterEndpoint(
  val node: Id,
  val endpointId: UInt,
  private val component: ComponentImpl,
) : ComponentImpl(component, node) {

  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other !is MatterEndpoint -> false
      node != other.node -> false
      // Once node and endpointId match, the parent's equality makes the final decision.
      endpointId != other.endpointId -> false
      else -> super.equals(other)
    }

  override fun hashCode(): Int =
    ((id.hashCode() * 31 + node.hashCode()) * 31 + endpointId.hashCode()) * 31 + component.hashCode()

  override fun toString(): String {
    return "MatterEndpoint(id=$id, node=$node, endpointId=$endpointId, super.component=${super.toString()})"
  }
}
