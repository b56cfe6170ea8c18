package com.google.home.automation

import com.google.home.Field

/** A field of an event starter and the value, constant or [Expression], it must have. */
public class Parameter(public val param: Pair<Field, Any?>) {
  override fun equals(other: Any?): Boolean = this === other || (other is Parameter && param == other.param)

  override fun hashCode(): Int = param.hashCode()

  override fun toString(): String = "Parameter(param=$param)"
}
