package com.google.home.matter

/** The payload of a command or response that has no fields. */
public class NoData {
  override fun equals(other: Any?): Boolean = other is NoData

  override fun hashCode(): Int = 0

  override fun toString(): String = "NoData"
}
