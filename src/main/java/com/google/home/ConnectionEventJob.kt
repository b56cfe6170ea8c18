/*
 * Runs handleConnectionEvent as a suspending job on a Home and returns nothing.
 */
package com.google.home

internal suspend fun Home.connectionEventJob() {
    handleConnectionEvent()
}
