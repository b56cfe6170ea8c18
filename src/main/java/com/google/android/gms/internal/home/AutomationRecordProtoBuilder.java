/*
 * Builds an AutomationRecordProto from its default instance with one setter per field: zza through
 * zzr go to the message's zzs1 through zzs18. Each setter calls zzB first and returns this. The
 * string and message setters throw NullPointerException on null.
 */
package com.google.android.gms.internal.home;

public final class AutomationRecordProtoBuilder extends zzbrk<AutomationRecordProto, AutomationRecordProtoBuilder> implements zzbsw {
    AutomationRecordProtoBuilder() {
        super(AutomationRecordProto.zzdi());
    }

    public final AutomationRecordProtoBuilder zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzc(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzd(String value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zze(AutomationGraphProto value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    /**
     * Passes the raw Iterable to zzs6, which replaces the issue list with a mutable copy when that
     * list's zza() is false.
     */
    public final AutomationRecordProtoBuilder zzf(Iterable value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    /**
     * Merges rather than replaces: zzs7 copies the map if it is not mutable, then puts each
     * entry's zzb bytes. With {a:x} stored, passing {a:y, b:z} gives {a:y, b:z}, and keys absent
     * from the argument keep their old values.
     */
    public final AutomationRecordProtoBuilder zzg(java.util.Map<String, zzbql> value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzh(boolean value) {
        zzB();
        zza.zzs8(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzi(String value) {
        zzB();
        zza.zzs9(value);
        return this;
    }

    /**
     * Storing an empty string here makes the message's zzk() return false, because zzk only tests
     * whether this field is non-empty.
     */
    public final AutomationRecordProtoBuilder zzj(String value) {
        zzB();
        zza.zzs10(value);
        return this;
    }

    /**
     * Setting zzk, zzl or zzm makes the message's zzm, zzo or zzq check true; before that, their
     * getters return default instances.
     */
    public final AutomationRecordProtoBuilder zzk(zzaip value) {
        zzB();
        zza.zzs11(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzl(AutomationSourceMetadata value) {
        zzB();
        zza.zzs12(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzm(AppManagedAutomationConfigProto value) {
        zzB();
        zza.zzs13(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzn(int value) {
        zzB();
        zza.zzs14(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzo(int value) {
        zzB();
        zza.zzs15(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzp(int value) {
        zzB();
        zza.zzs16(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzq(boolean value) {
        zzB();
        zza.zzs17(value);
        return this;
    }

    public final AutomationRecordProtoBuilder zzr(boolean value) {
        zzB();
        zza.zzs18(value);
        return this;
    }

}
