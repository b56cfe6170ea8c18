/*
 * A platform trait whose attribute values come from UserFeedbackTrait.Attributes and whose factory
 * registers one command, UserFeedbackCommand, under its command id.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait through which a user's feedback is sent. */
class UserFeedback private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: UserFeedbackTrait.Attributes,
) : PlatformTrait(metadata, client), UserFeedbackTrait.Attributes by attributes {
  /**
   * Every instance reports the companion as its factory.
   */
  override val factory: TraitFactory<UserFeedback> = Companion

  /**
   * Builds instances through the private constructor; the last map binds the single command id to
   * its command.
   */
  @OptIn(HomeExperimentalGenericApi::class)
  companion object : TraitFactory<UserFeedback>(
    PlatformTraitFactory(UserFeedbackTrait.ID, UserFeedbackTrait.Attributes.Companion, mapOf(), ::UserFeedback, mapOf(), mapOf(UserFeedbackTrait.UserFeedbackCommand.commandId to UserFeedbackTrait.UserFeedbackCommand))
  )
}
