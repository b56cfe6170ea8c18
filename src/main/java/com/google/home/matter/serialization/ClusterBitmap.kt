package com.google.home.matter.serialization

/** Base class for implementing Matter bitmaps. */
public abstract class ClusterBitmap(
  /** Trait ID to which the bitmap belongs to. */
  public val traitId: String,
  /** Name of the bitmap under the trait . */
  public val bitmapName: String,
) {

  /**
   * Subclasses supply the raw ULong form of their bitmap value.
   */
  public abstract fun toRaw(): ULong
}
