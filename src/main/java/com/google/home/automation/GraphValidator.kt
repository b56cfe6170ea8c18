package com.google.home.automation

/**
 * The rules an automation graph must follow before it is saved. The graph opens with its
 * starters: [Starter] and [ManualStarter] nodes, or a [SelectFlow] of them (whose sequential
 * branches may open with starters too). There is at least one starter, and at most one manual
 * starter. Every break of a rule is one [ValidationIssue] of severity ERROR.
 */
internal object GraphValidator {
  fun validate(graph: SequentialFlow): List<ValidationIssue> = buildList {
    val placed = mutableListOf<Node>()
    leadingStarters(graph.nodes, placed)
    if (placed.none { it.isStarter() }) add(MissingStarterNode(graph, ValidationIssueSeverity.ERROR))
    // Nodes compare by id, and nodes without one are all equal, so placement is checked by identity.
    val nodes = graph.descendants().drop(1)
    for (node in nodes) {
      if (placed.any { it === node }) continue
      if (node.isStarter()) add(MisplacedStarterNode(node, ValidationIssueSeverity.ERROR))
      if (node is SelectFlow) add(MisplacedSelectFlow(node, ValidationIssueSeverity.ERROR))
    }
    nodes.filterIsInstance<ManualStarter>().drop(1).forEach {
      add(MultipleManualStarters(it, ValidationIssueSeverity.ERROR))
    }
  }

  private fun Node.isStarter() = this is Starter || this is ManualStarter

  private fun leadingStarters(nodes: List<Node>, placed: MutableList<Node>) {
    for (node in nodes) {
      when {
        node.isStarter() -> placed += node
        node is SelectFlow -> {
          placed += node
          for (branch in node.nodes) {
            if (branch is SequentialFlow) {
              placed += branch
              leadingStarters(branch.nodes, placed)
            } else if (branch.isStarter()) {
              placed += branch
            }
          }
        }
        else -> return
      }
    }
  }
}
