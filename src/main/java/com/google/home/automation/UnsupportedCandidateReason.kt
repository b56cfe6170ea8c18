package com.google.home.automation

/** Why a candidate cannot be used in an automation. */
public interface UnsupportedCandidateReason {
  public val reason: String
}
