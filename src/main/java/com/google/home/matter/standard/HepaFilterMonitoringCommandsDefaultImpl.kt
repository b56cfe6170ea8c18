/*
 * Gives both reset variants bodies that throw NotImplementedError, so an implementer that does not
 * override one fails only when it is called.
 */
package com.google.home.matter.standard

import kotlin.NotImplementedError

interface HepaFilterMonitoringCommandsDefaultImpl: HepaFilterMonitoringCommands{

  override suspend fun resetCondition(): Unit =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun resetConditionBatchable(): com.google.home.BatchableCommand<Unit> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

}
