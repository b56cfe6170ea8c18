/*
 * Builds a DeviceStats: each setter calls zzB, passes its enum to the matching DeviceStats setter
 * on the object in zza, and returns this. So setReliability(RELIABILITY_SCORE_UNRELIABLE) stores 2
 * and sets bit 2. The public constructor seeds it with DeviceStats.getDefaultInstance().
 */
package com.google.android.gms.internal.home;

import com.google.home.uddm.types.DeviceType;

public final class DeviceStatsBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private DeviceStatsBuilder() {
        super(null);
        throw null;
    }

    public final DeviceStatsBuilder setDeviceType(DeviceType deviceType) {
        zzB();
        ((DeviceStats) this.zza).setDeviceType(deviceType);
        return this;
    }

    public final DeviceStatsBuilder setReliability(ReliabilityScore2 reliabilityScore2) {
        zzB();
        ((DeviceStats) this.zza).setReliability(reliabilityScore2);
        return this;
    }

    public final DeviceStatsBuilder setFailureReason(FailureReason failureReason) {
        zzB();
        ((DeviceStats) this.zza).setFailureReason(failureReason);
        return this;
    }

    public DeviceStatsBuilder(byte[] bArr) {
        super(DeviceStats.getDefaultInstance());
    }
}
