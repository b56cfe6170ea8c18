/*
 * Lists three feedback kinds: unspecified, like and dislike.
 */
package com.google.home.automation

import androidx.annotation.NonNull

/** Type of feedback. */
public enum class FeedbackType {
  @NonNull
  UNSPECIFIED,
  @NonNull
  LIKE,
  @NonNull
  DISLIKE,
}
