/*
 * Wraps a DeviceRecord: each method calls zzB, forwards its argument to the same-named
 * DeviceRecord method on the object held in zza, and returns this. So
 * setPrimary(a).setSecondary(b) leaves bits 1 and 2 set. The public constructor seeds it with
 * DeviceRecord.getDefaultInstance().
 */
package com.google.android.gms.internal.home;

public final class DeviceRecordBuilder extends zzbrk implements zzbsw {
    // Never called; builders are made through the public constructor.
    private DeviceRecordBuilder() {
        super(null);
        throw null;
    }

    public final DeviceRecordBuilder setPrimary(String str) {
        zzB();
        ((DeviceRecord) this.zza).setPrimary(str);
        return this;
    }

    public final DeviceRecordBuilder setSecondary(String str) {
        zzB();
        ((DeviceRecord) this.zza).setSecondary(str);
        return this;
    }

    public final DeviceRecordBuilder setTertiary(String str) {
        zzB();
        ((DeviceRecord) this.zza).setTertiary(str);
        return this;
    }

    public final DeviceRecordBuilder addAllEntries(Iterable iterable) {
        zzB();
        ((DeviceRecord) this.zza).addAllEntries(iterable);
        return this;
    }

    public DeviceRecordBuilder(byte[] bArr) {
        super(DeviceRecord.getDefaultInstance());
    }
}
