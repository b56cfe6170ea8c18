package com.google.home

/** The global unique identifier of an object, e.g. Structure, Device, ... */
@JvmInline public value class Id(public val id: String) {
  public companion object {
    /**
     * Same as calling the constructor; the string is not checked or changed.
     */
    public fun of(id: String): Id = Id(id)
  }
}
