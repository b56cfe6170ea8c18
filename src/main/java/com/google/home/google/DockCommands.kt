package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Each command comes in two forms: sent at once, or added to a batch.
 */
interface DockCommands {

    /**
     * Sends command "Dock" to the device.
     */
    suspend fun dock()

    /**
     * Adds command "Dock" into a batch request.
     */
    fun dockBatchable(): BatchableCommand<Unit>
}
