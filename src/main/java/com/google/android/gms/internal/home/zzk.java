package com.google.android.gms.internal.home;

import android.os.IInterface;

// ICapabilitiesService: the client only connects; the service's offered features tell eligibility.
public interface zzk extends IInterface {
}
