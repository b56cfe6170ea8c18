package com.google.home.automation

import java.time.Duration

/**
 * Prevents reruns of the [Automation] within the specified [duration] after a successful run.
 *
 * @property[nodeId] An optional id for the node.
 * @property[duration] Period of time to suppress triggering the automation.
 */
public class Suppression : Node {
  public val duration: Duration

  public constructor(duration: Duration) : super() {
    this.duration = duration
  }

  public constructor(duration: Duration, nodeId: String) : super(nodeId) {
    this.duration = duration
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Suppression) return false
    // Node's own equality must also hold, so equal durations alone are not enough.
    if (!super.equals(other)) return false

    if (duration != other.duration) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Folds the duration into the inherited Node hash, covering the same state equals compares so
    // equal instances hash alike.
    result = 31 * result + duration.hashCode()
    return result
  }

  public override fun toString(): String {
    return "Suppression(duration=${duration}, nodeId=${nodeId})"
  }
}
