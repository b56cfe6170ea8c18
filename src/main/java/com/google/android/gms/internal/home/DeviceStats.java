/*
 * Records a device type, a reliability score and a failure reason, each stored as a raw int and
 * turned back into an enum by its getter. Setters store getNumber() of the given enum and mark
 * bits 1, 2 and 4 in bitField. Getters map numbers outside the known set to UNRECOGNIZED instead
 * of null. DeviceStatsBuilder forwards to the setters, and DeviceRecord names DeviceStats in its
 * zzat descriptor.
 */
package com.google.android.gms.internal.home;

import com.google.home.uddm.types.DeviceType;

public final class DeviceStats extends zzbrq implements zzbsw {
    private static final DeviceStats defaultInstance = new DeviceStats();
    private int bitField;
    private int deviceType;
    private int failureReason;
    private int reliability;

    static {
        zzbrq.zzas(DeviceStats.class, defaultInstance);
    }

    private DeviceStats() {
    }

    public static DeviceStatsBuilder newBuilder() {
        return (DeviceStatsBuilder) defaultInstance.zzam();
    }

    public static DeviceStats getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * A null from DeviceType.forNumber becomes DeviceType.UNRECOGNIZED, so this getter never
     * returns null.
     */
    public final DeviceType getDeviceType() {
        DeviceType forNumber = DeviceType.forNumber(this.deviceType);
        return forNumber == null ? DeviceType.UNRECOGNIZED : forNumber;
    }

    /**
     * Maps 0, 1 and 2 to UNSPECIFIED, RELIABLE and UNRELIABLE. Any other stored value, say 5,
     * leaves the local null and is reported as UNRECOGNIZED.
     */
    public final ReliabilityScore2 getReliability() {
        ReliabilityScore2 reliabilityScore2;
        int i = this.reliability;
        if (i == 0) {
            reliabilityScore2 = ReliabilityScore2.RELIABILITY_SCORE_UNSPECIFIED;
        } else if (i != 1) {
            if (i != 2) {
                reliabilityScore2 = null;
            } else {
                reliabilityScore2 = ReliabilityScore2.RELIABILITY_SCORE_UNRELIABLE;
            }
        } else {
            reliabilityScore2 = ReliabilityScore2.RELIABILITY_SCORE_RELIABLE;
        }
        return reliabilityScore2 == null ? ReliabilityScore2.UNRECOGNIZED : reliabilityScore2;
    }

    /**
     * Maps 0 to UNSPECIFIED, 1 to QUERY, 2 to EXECUTION, 3 to LATENCY and 4 to STATE_ACCURACY
     * unreliable. A value such as 7 falls through to null and returns UNRECOGNIZED.
     */
    public final FailureReason getFailureReason() {
        FailureReason failureReason;
        int i = this.failureReason;
        if (i != 0) {
            if (i == 1) {
                failureReason = FailureReason.FAILURE_REASON_QUERY_UNRELIABLE;
            } else if (i == 2) {
                failureReason = FailureReason.FAILURE_REASON_EXECUTION_UNRELIABLE;
            } else if (i != 3) {
                if (i != 4) {
                    failureReason = null;
                } else {
                    failureReason = FailureReason.FAILURE_REASON_STATE_ACCURACY_UNRELIABLE;
                }
            } else {
                failureReason = FailureReason.FAILURE_REASON_LATENCY_UNRELIABLE;
            }
        } else {
            failureReason = FailureReason.FAILURE_REASON_UNSPECIFIED;
        }
        return failureReason == null ? FailureReason.UNRECOGNIZED : failureReason;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                DeviceStats deviceStats = defaultInstance;
                return zzbrq.zzat(deviceStats, "", new Object[]{"", "", "", ""});
            case 3:
                return new DeviceStats();
            case 4:
                return new DeviceStatsBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /**
     * getNumber runs before the bit is set, so a null argument throws NullPointerException with
     * neither field changed. Passing UNRECOGNIZED stores whatever zzbsd.zza() returns.
     */
    public final void setDeviceType(DeviceType deviceType2) {
        this.deviceType = deviceType2.getNumber();
        this.bitField |= 1;
    }

    public final void setReliability(ReliabilityScore2 reliabilityScore2) {
        this.reliability = reliabilityScore2.getNumber();
        this.bitField |= 2;
    }

    public final void setFailureReason(FailureReason failureReason2) {
        this.failureReason = failureReason2.getNumber();
        this.bitField |= 4;
    }
}
