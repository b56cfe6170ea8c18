/*
 * Default dock command bodies that throw NotImplementedError unless an implementing class
 * overrides them.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface DockCommandsDefaultImpl : DockCommands {

    override suspend fun dock(): Unit = TODO("Not Implemented")

    override fun dockBatchable(): BatchableCommand<Unit> =
        TODO("Not Implemented")
}
