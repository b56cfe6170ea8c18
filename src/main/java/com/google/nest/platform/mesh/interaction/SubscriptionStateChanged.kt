/*
 * Carries a subscription's ChangeType as one PrimingState event on the observed flow.
 */
package com.google.nest.platform.mesh.interaction

internal data class SubscriptionStateChanged(
    val subscriptionChangeType: ChangeType,
) : PrimingState()
