package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Holds the commands associated with the [Scene]
 */
public interface SceneCommands {
  /**
   * Activates the scene.
   *
   * @param dynamic: Whether this is a dynamic scene activation.
   */
  public suspend fun activateScene(dynamic: Boolean)

  /**
   * Activates the scene.
   *
   * This function returns a [BatchableCommand].
   *
   * @param dynamic: Whether this is a dynamic scene activation.
   */
  @Suppress("UNUSED")
  public fun activateSceneBatchable(dynamic: Boolean): BatchableCommand<Unit>

  /**
   * Deactivates the scene.
   */
  public suspend fun deactivateScene()

  /**
   * Deactivates the scene.
   *
   * This function returns a [BatchableCommand].
   */
  @Suppress("UNUSED")
  public fun deactivateSceneBatchable(): BatchableCommand<Unit>
}
