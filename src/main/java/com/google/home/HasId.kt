package com.google.home

/** An object with a global unique [Id]. */
public interface HasId {
  public val id: Id
}
