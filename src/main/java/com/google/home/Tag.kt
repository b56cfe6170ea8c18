package com.google.home

/** A tag is a universal identifier for a label, composed of a namespaceId and a tag value. */
public interface Tag {
  /**
   * tag and namespaceId are unsigned bytes, each ranging from 0 to 255.
   */
  public val tag: UByte

  public val label: String?

  public val mfgCode: UShort?

  public val namespaceId: UByte
}
