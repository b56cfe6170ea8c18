/*
 * Carries a candidate rejection reason as a plain string. Equality, hash and toString all come
 * from that string alone.
 */
package com.google.home.automation

public class UnknownUnsupportedCandidateReason(public override val reason: String) :
  UnsupportedCandidateReason {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownUnsupportedCandidateReason) return false

    return reason == other.reason
  }

  override fun hashCode(): Int {
    return reason.hashCode()
  }

  override fun toString(): String {
    return "UnknownUnsupportedCandidateReason(reason=$reason)"
  }
}
