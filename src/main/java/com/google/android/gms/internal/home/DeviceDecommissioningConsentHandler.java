/*
 * Suspending callback contract: for a device serial number it asks for decommissioning consent and
 * resumes with a String. It returns Object so that it can hand back a suspension marker, and it
 * may throw HomeException.
 */
package com.google.android.gms.internal.home;

import com.google.home.HomeException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceDecommissioningConsentHandler {
    @Nullable
    Object requestDeviceDecommissioningConsent(@NotNull String deviceSerialNumber, @NotNull Continuation<? super String> continuation) throws HomeException;
}
