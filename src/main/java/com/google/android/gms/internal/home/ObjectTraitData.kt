/*
 * Gives ObjectTraitProvider a second name, visible only within this module.
 */
package com.google.android.gms.internal.home

internal typealias ObjectTraitData = ObjectTraitProvider
