/*
 * Error detail holding an optional owner flag, left null when not supplied.
 */
package com.google.home

internal data class GalErrorDetails(val isOwner: Boolean? = null) : HomeErrorDetails
