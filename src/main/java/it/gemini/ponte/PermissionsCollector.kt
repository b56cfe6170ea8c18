/*
 * Waits for the client's first permission state that is not uninitialized.
 */
package it.gemini.ponte

import com.google.home.PermissionsState
import kotlinx.coroutines.flow.first

suspend fun permissionsCollector() = GoogleHomeBridge.client.hasPermissions().first { it != PermissionsState.PERMISSIONS_STATE_UNINITIALIZED }
