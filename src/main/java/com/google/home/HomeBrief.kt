package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.LocalizedText
import java.time.Instant

/**
 * Represents a summary of what occurred in a [Structure].
 */
@HomeExperimentalApi
public interface HomeBrief {
  /** The unique ID of the HomeBrief. */
  public val id: Id

  /**
   * The body text of the HomeBrief.
   */
  @Deprecated("Use localizedBodies instead")
  public val body: String

  /**
   * The details for key camera events that occurred in the home.
   */
  public val keyCameraEvents: List<BasicCameraEventDetails>

  /** The body text of the HomeBrief, narrated in various languages. */
  public val localizedBodies: List<LocalizedText>
    get() = emptyList()

  /** The timestamp when the brief was generated. */
  public val generateTime: Instant?
}
