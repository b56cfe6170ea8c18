/*
 * Gives both command methods default bodies that throw Kotlin's NotImplementedError, so an
 * implementing class need override only what it supports.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedContentLauncherCommandsDefaultImpl : ExtendedContentLauncherCommands {
  suspend override fun extendedLaunchContent(action: String): Unit = TODO("Not Implemented")

  override fun extendedLaunchContentBatchable(action: String): BatchableCommand<Unit> = TODO("Not Implemented")
}
