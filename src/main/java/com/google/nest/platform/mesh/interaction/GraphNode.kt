package com.google.nest.platform.mesh.interaction

/** An object in the relationship graph, with its parent, its children and the parents still to build. */
internal class GraphNode(
  val objectId: String,
  var inDegree: Int,
  var parentId: String?,
  val sortKey: String = objectId,
) {
  val children: MutableList<GraphNode> = mutableListOf()
}

/** The relationship graph by object id, and the ids of the objects that take part in none. */
internal class ObjectGraph(val nodes: Map<String, GraphNode>, val unrelatedIds: Set<String>)

/** Orders sibling nodes by their sort key. */
internal typealias NodeComparator = SortKeyComparator

/** Objects of the given object type. */
public typealias NodeTypeFilter = zzn
