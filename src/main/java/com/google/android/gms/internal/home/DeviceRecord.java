/*
 * Stores three strings and a list of entries whose element type, DeviceStats, is named in the zzat
 * descriptor array. Each string setter rejects null and marks its own bit in bitField, and
 * addAllEntries may swap the entries list before adding to it. DeviceRecordBuilder drives these
 * setters, and zze dispatches on a code to give the zzat result, a fresh instance, a builder or
 * the shared default.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class DeviceRecord extends zzbrq implements zzbsw {
    private static final DeviceRecord defaultInstance = new DeviceRecord();
    /**
     * Bits record which string setters ran: 1 for primary, 2 for secondary and 4 for tertiary, so
     * setting all three gives 7.
     */
    private int bitField;
    private String primary = "";
    private String secondary = "";
    private String tertiary = "";
    private zzbsc entries = zzbrq.zzaz();

    static {
        zzbrq.zzas(DeviceRecord.class, defaultInstance);
    }

    private DeviceRecord() {
    }

    public static DeviceRecordBuilder newBuilder() {
        return (DeviceRecordBuilder) defaultInstance.zzam();
    }

    public static DeviceRecord getDefaultInstance() {
        return defaultInstance;
    }

    public final String getPrimary() {
        return this.primary;
    }

    public final String getSecondary() {
        return this.secondary;
    }

    public final String getTertiary() {
        return this.tertiary;
    }

    public final List getEntries() {
        return this.entries;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                DeviceRecord deviceRecord = defaultInstance;
                return zzbrq.zzat(deviceRecord, "", new Object[]{"", "", "", "", "", DeviceStats.class});
            case 3:
                return new DeviceRecord();
            case 4:
                return new DeviceRecordBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final void setPrimary(String str) {
        str.getClass();
        this.bitField |= 1;
        this.primary = str;
    }

    public final void setSecondary(String str) {
        str.getClass();
        this.bitField |= 2;
        this.secondary = str;
    }

    public final void setTertiary(String str) {
        str.getClass();
        this.bitField |= 4;
        this.tertiary = str;
    }

    /**
     * If zza() on the current list returns false, the list is first replaced by the one zzaA
     * builds from it. zzbps.zzae then receives the list now stored in entries, not the old object.
     */
    public final void addAllEntries(Iterable iterable) {
        zzbsc modifiableList = this.entries;
        if (!modifiableList.zza()) {
            this.entries = zzbrq.zzaA(modifiableList);
        }
        zzbps.zzae(iterable, this.entries);
    }
}
