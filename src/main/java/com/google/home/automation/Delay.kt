package com.google.home.automation

import java.time.Duration

/**
 * Delay allows delaying the automation flow for a pre-configured duration.
 *
 * Sample usage:
 * ```
 * Delay(duration = Duration.ofHours(2))
 * ```
 *
 * This will pause the automation for 2 hours.
 *
 * See [Node] for more details on the sealed class hierarchy.
 */
public class Delay : Node {
  public val duration: Duration

  /**
   * The node id is left to the Node default.
   */
  public constructor(duration: Duration) : super() {
    this.duration = duration
  }

  public constructor(duration: Duration, nodeId: String) : super(nodeId) {
    this.duration = duration
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Delay) return false
    // Equal durations are not enough; the Node base fields must match as well.
    if (!super.equals(other)) return false

    if (duration != other.duration) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the base hash so it agrees with equals.
    return 31 * super.hashCode() + duration.hashCode()
  }

  override fun toString(): String {
    return "Delay(duration=$duration, nodeId=$nodeId)"
  }
}
