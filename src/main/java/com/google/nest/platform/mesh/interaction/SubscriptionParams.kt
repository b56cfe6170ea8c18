package com.google.nest.platform.mesh.interaction

/**
 * Parameters of one subscription: the objects to observe and the traits to include.
 */
public data class SubscriptionParams(
    val objectFilter: DeviceTarget = DeviceTarget(),
    val traitFilter: List<String> = listOf()
) {
    override fun toString(): String {
        // With no ids and no trait filter, only the filters are printed.
        return if (traitFilter.isEmpty() && objectFilter.objectIds.isEmpty()) {
            val filters = objectFilter.filters.joinToString(",")
            "SubscriptionParams($filters)"
        } else {
            "SubscriptionParams(objectFilter: $objectFilter, traitFilter: $traitFilter)"
        }
    }
}
