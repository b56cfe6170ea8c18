package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import java.time.Instant

/** Contains the details of a BasicCameraEvent. */
@HomeExperimentalApi
public interface BasicCameraEventDetails {
  /** Entity object ID of the camera. */
  public val entityObjectId: String

  /** Start time of the event. */
  public val startTime: Instant?

  /** End time of the event. */
  public val endTime: Instant?

  /** Session ID of the event. */
  public val sessionId: String

  /** URL to a preview of the event. */
  public val previewUrl: String

  /** URL to a thumbnail of the event. */
  public val thumbnailUrl: String
}
