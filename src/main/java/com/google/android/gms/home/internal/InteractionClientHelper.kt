/*
 * Offers two entry points. One builds an interaction Api and wraps it in a HomeClient2. The other
 * converts a SubscriptionUpdate into a PrimingState. Each createInteractionClient call creates its
 * own connection state, builder and Api, so separate calls share no connection state. The same
 * event flow reaches both the builder and the HomeClient2.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Status
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.internal.home.AppObjectModel
import com.google.android.gms.internal.home.ConnectionAttempt
import com.google.android.gms.internal.home.ConnectionSuccessListener
import com.google.android.gms.internal.home.SubscriptionUpdate
import com.google.android.gms.internal.home.fromPayload
import com.google.home.HomeConfig
import com.google.home.HomeError
import com.google.nest.platform.mesh.interaction.ChangeType
import com.google.nest.platform.mesh.interaction.ObjectDeleted
import com.google.nest.platform.mesh.interaction.PrimingComplete
import com.google.nest.platform.mesh.interaction.PrimingState
import com.google.nest.platform.mesh.interaction.SubscriptionStateChanged
import com.google.nest.platform.mesh.interaction.TraitsChanged
import com.google.nest.platform.mesh.interaction.TraitsDeleted
import kotlinx.coroutines.flow.MutableSharedFlow

/** Helper for creating interaction clients and converting subscription updates. */
public object InteractionClientHelper {

  /** Builds a client for the Home interaction API. */
  public fun createInteractionClient(
    context: Context,
    options: InteractionOptions = InteractionOptions.defaultWithVersions(1),
    homeConfig: HomeConfig,
    authClient: AuthorizationClient? = null,
    account: Account? = null,
    updatePermissionsState: (PermissionsUpdate) -> Unit = DefaultPermissionsUpdater,
    useRetryStrategies: Boolean = false,
    onConnectionEventBus: MutableSharedFlow<PrimingState> = MutableSharedFlow(),
    attempt: ConnectionAttempt? = null,
    onConnectionSucceeded: ConnectionSuccessListener? = null,
    onConnectionCompleted: ((PrimingState) -> Unit)? = null,
    onConnectionFailed: ((Status?, HomeError) -> Unit)? = null,
  ): HomeClient2 {
    // One InteractionConnectionState goes both to the builder, and through it to each
    // InteractionClientImpl, and to HomeClient2, so both sides see the same state.
    val connectionState = InteractionConnectionState()
    var builder = InteractionClientBuilder(onConnectionEventBus, connectionState)
    // The Api joins this name, the builder above and the key from InteractionClientKeys, and is
    // then passed to HomeClient2.
    var api = Api<InteractionOptions>("Home.interaction.API", builder, InteractionClientKeys.getClientKey())
    return HomeClient2(
      context,
      options,
      api,
      homeConfig,
      authClient,
      account,
      updatePermissionsState,
      useRetryStrategies,
      onConnectionEventBus,
      attempt,
      onConnectionSucceeded,
      onConnectionCompleted,
      onConnectionFailed,
      connectionState,
    )
  }

  /**
   * Returns null for any update case not listed below, for example 2 or 8, so callers must handle
   * updates that have no mapping.
   */
  public fun toInteractionUpdate(update: SubscriptionUpdate): PrimingState? {
    // Maps the update case number of the subscription update to a priming state.
    return when (update.updateCase) {
      // Cases 3 and 4 both build the object from the update payload, and case 4 also carries the
      // deleted trait IDs.
      3 -> TraitsChanged(AppObjectModel.fromPayload(update.payload))
      4 -> TraitsDeleted(AppObjectModel.fromPayload(update.payload), update.deletedTraitIdsList)
      5 -> ObjectDeleted(update.deletedObjectIdsList)
      6 -> PrimingComplete.INSTANCE
      // Case 7 maps by the ordinal of subscriptionStateChangeType. Ordinal 0 and any ordinal above
      // 4 fall back to CHANGE_TYPE_UNSPECIFIED.
      7 ->
        when (update.subscriptionStateChangeType.ordinal) {
          1 -> SubscriptionStateChanged(ChangeType.CHANGE_TYPE_TRANSPORT_DISCONNECTED)
          2 -> SubscriptionStateChanged(ChangeType.CHANGE_TYPE_PERMISSIONS_UPDATED)
          3 -> SubscriptionStateChanged(ChangeType.CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED)
          4 -> SubscriptionStateChanged(ChangeType.CHANGE_TYPE_CONNECTIVITY_CHANGED)
          else -> SubscriptionStateChanged(ChangeType.CHANGE_TYPE_UNSPECIFIED)
        }
      else -> null
    }
  }
}
