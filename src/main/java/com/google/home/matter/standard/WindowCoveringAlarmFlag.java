/*
 * Names the single-bit flags of an alarm bitmap. Each constant holds one power of two from 1 to
 * 2048, so alarms combine by OR without clashing: TamperDetection | MotorJammed = 2 | 256 = 258.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum WindowCoveringAlarmFlag implements ClusterBitmapFlag {
    RemoteLockout(1),
    TamperDetection(2),
    FailedCommunication(4),
    PositionFailure(8),
    ThermalProtection(16),
    ObstacleDetected(32),
    Power(64),
    StopInput(128),
    MotorJammed(256),
    HardwareFailure(512),
    ManualOperation(1024),
    Protection(2048);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final long value;

    WindowCoveringAlarmFlag(long value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // com.google.home.matter.serialization.ClusterBitmapFlag
    public final long getValue_s_VKNKU() {
        return this.value;
    }
}
