/*
 * Compares tags on mfgCode, namespaceId, tag and label, and compares collections of tags without
 * regard to order.
 */
package com.google.home

fun compareTag(tag1: Tag, tag2: Tag): Boolean =
  tag1.mfgCode == tag2.mfgCode &&
    tag1.namespaceId == tag2.namespaceId &&
    tag1.tag == tag2.tag &&
    tag1.label == tag2.label

/**
 * Duplicates are not counted, so [a, a, b] matches [a, b, b].
 */
fun compareTags(tags1: Collection<Tag>, tags2: Collection<Tag>): Boolean =
  tags1.size == tags2.size && tags1.all { tags2.any { tag2 -> compareTag(it, tag2) } } &&
    tags2.all { tags1.any { tag1 -> compareTag(tag1, it) } }
