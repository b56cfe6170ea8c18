package com.google.android.gms.internal.home;

// The consent handler under the name the manager interface uses.
public interface zzwi extends DeviceDecommissioningConsentHandler {
}
