/*
 * Holds one list of entries, typed by DeviceRecord in the zzat descriptor array. It can be read
 * from bytes through parseFrom or filled with DeviceRecordListBuilder.addAllEntries.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class DeviceRecordList extends zzbrq implements zzbsw {
    private static final DeviceRecordList defaultInstance = new DeviceRecordList();
    private zzbsc entries = zzbrq.zzaz();

    static {
        zzbrq.zzas(DeviceRecordList.class, defaultInstance);
    }

    private DeviceRecordList() {
    }

    /**
     * Delegates to zzbrq.zzaD with the default instance as the template; any zzbsi it throws
     * reaches the caller uncaught.
     */
    public static DeviceRecordList parseFrom(byte[] bArr) throws zzbsi {
        return (DeviceRecordList) zzbrq.zzaD(defaultInstance, bArr);
    }

    public static DeviceRecordListBuilder newBuilder() {
        return (DeviceRecordListBuilder) defaultInstance.zzam();
    }

    public static DeviceRecordList getDefaultInstance() {
        return defaultInstance;
    }

    public final List getEntries() {
        return this.entries;
    }

    public final void addAllEntries(Iterable iterable) {
        zzbsc modifiableList = this.entries;
        if (!modifiableList.zza()) {
            this.entries = zzbrq.zzaA(modifiableList);
        }
        zzbps.zzae(iterable, this.entries);
    }

    /**
     * Switches on i - 1. So i = 3 gives the zzat result, i = 4 a new empty list, i = 5 a builder
     * and i = 6 the default; any other code returns null.
     */
    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                DeviceRecordList deviceRecordList = defaultInstance;
                return zzbrq.zzat(deviceRecordList, "", new Object[]{"", DeviceRecord.class});
            case 3:
                return new DeviceRecordList();
            case 4:
                return new DeviceRecordListBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
