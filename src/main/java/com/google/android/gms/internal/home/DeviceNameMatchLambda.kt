/*
 * Infix check that a home device's name equals a string exactly.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice

internal infix fun HomeDevice.matchesName(name: String): Boolean = this.name == name
