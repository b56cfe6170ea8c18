package com.google.home.automation

/** A node whose result can be referenced by later nodes under the name [output]. */
public interface HasOutput {
  public val output: String
}
