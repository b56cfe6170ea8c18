package com.google.android.gms.internal.home

import com.google.home.Tag

/** Matches a component's semantic tags against the tags a caller asks for. */
internal object TagMatcher {
  /** True when [tags] hold every tag of [matchTags]; no tags asked for match any component. */
  fun matches(tags: Set<Tag>, matchTags: Set<Tag>): Boolean = tags.containsAll(matchTags)
}
