/*
 * An alias: HomeSdkLogging names the very same HomeLogger object.
 */
package com.google.android.gms.internal.home

internal typealias HomeSdkLogging = HomeLogger
