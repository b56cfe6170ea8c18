/*
 * Pairs a built graph map with the set of object ids kept outside it, giving value equality,
 * hashing and a readable string over both fields.
 */
package com.google.nest.platform.mesh.interaction

class BuiltGraphResult(
  val graph: Map<String, *>,
  val nonGraphObjectIds: Set<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BuiltGraphResult) return false

    if (graph != other.graph) return false
    if (nonGraphObjectIds != other.nonGraphObjectIds) return false

    return true
  }

  override fun hashCode(): Int {
    var result = graph.hashCode()
    // Mixing both hashes with 31 keeps equal results, as judged by equals above, hashing alike.
    result = 31 * result + nonGraphObjectIds.hashCode()
    return result
  }

  override fun toString(): String {
    return "BuiltGraphResult(graph=$graph, nonGraphObjectIds=$nonGraphObjectIds)"
  }
}
