/*
 * Forwards addAllEntries to the DeviceRecordList held in zza after calling zzB, returning itself
 * for chaining; it starts from DeviceRecordList.getDefaultInstance().
 */
package com.google.android.gms.internal.home;

public final class DeviceRecordListBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private DeviceRecordListBuilder() {
        super(null);
        throw null;
    }

    public final DeviceRecordListBuilder addAllEntries(Iterable iterable) {
        zzB();
        ((DeviceRecordList) this.zza).addAllEntries(iterable);
        return this;
    }

    public DeviceRecordListBuilder(byte[] bArr) {
        super(DeviceRecordList.getDefaultInstance());
    }
}
