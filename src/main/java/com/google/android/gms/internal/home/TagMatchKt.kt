package com.google.android.gms.internal.home

import com.google.home.Tag

/**
 * Returns true if and only if every tag within `other` has a tag in `this` collection with the same
 * mfgCode, namespaceId, tag and label.
 */
internal fun Collection<Tag>.containsAllTags(other: Collection<Tag>): Boolean {
  // More requested tags than stored ones cannot all match. An empty other returns true.
  if (other.size > this.size) {
    return false
  }
  outer@ for (tag in other) {
    for (t in this) {
      if (
          t.mfgCode == tag.mfgCode &&
            t.namespaceId == tag.namespaceId &&
            t.tag == tag.tag &&
            t.label == tag.label
        )
        // One equal stored tag is enough; move on to the next requested tag.
        continue@outer
    }
    return false
  }
  return true
}
