package com.google.android.gms.internal.home;

// An automation record, as created and as listed: its ids, content, states and validation results.
public final class AutomationRecordProto extends zzbrq<AutomationRecordProto, AutomationRecordProtoBuilder> implements zzbsw {
    private static final AutomationRecordProto zza;
    private String zzf1 = "";
    private String zzf2 = "";
    private String zzf3 = "";
    private String zzf4 = "";
    private AutomationGraphProto zzf5;
    private zzbsc zzf6 = zzbrq.zzaz();
    private com.google.protobuf.MapFieldLite<String, com.google.protobuf.ByteString> zzf7 = com.google.protobuf.MapFieldLite.emptyMapField();
    private boolean zzf8 = false;
    private String zzf9 = "";
    private String zzf10 = "";
    private zzaip zzf11;
    private AutomationSourceMetadata zzf12;
    private AppManagedAutomationConfigProto zzf13;
    private int zzf14 = 0;
    private int zzf15 = 0;
    private int zzf16 = 0;
    private boolean zzf17 = false;
    private boolean zzf18 = false;
    private static final com.google.protobuf.MapEntryLite<String, com.google.protobuf.ByteString> zzm = com.google.protobuf.MapEntryLite.newDefaultInstance(
            com.google.protobuf.WireFormat.FieldType.STRING, "", com.google.protobuf.WireFormat.FieldType.BYTES, com.google.protobuf.ByteString.EMPTY);

    static {
        AutomationRecordProto instance = new AutomationRecordProto();
        zza = instance;
        zzbrq.zzas(AutomationRecordProto.class, instance);
    }

    private AutomationRecordProto() {
    }

    static AutomationRecordProto zzdi() {
        return zza;
    }

    public static AutomationRecordProtoBuilder zzs() {
        return (AutomationRecordProtoBuilder) zza.zzam();
    }

    public static AutomationRecordProto zzt(byte[] bytes) throws zzbsi {
        return (AutomationRecordProto) zzbrq.zzaD(zza, bytes);
    }

    public final String zza() {
        return zzf1;
    }

    final void zzs1(String value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final String zzb() {
        return zzf2;
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }

    public final String zzc() {
        return zzf3;
    }

    final void zzs3(String value) {
        java.util.Objects.requireNonNull(value);
        zzf3 = value;
    }

    public final String zzd() {
        return zzf4;
    }

    final void zzs4(String value) {
        java.util.Objects.requireNonNull(value);
        zzf4 = value;
    }

    public final AutomationGraphProto zzf() {
        return zzf5 == null ? AutomationGraphProto.zzdi() : zzf5;
    }

    final void zzs5(AutomationGraphProto value) {
        java.util.Objects.requireNonNull(value);
        zzf5 = value;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<ValidationIssueMessage> zzg() {
        return (java.util.List<ValidationIssueMessage>) zzf6;
    }

    final void zzs6(Iterable values) {
        if (!zzf6.zza()) {
            zzf6 = zzbrq.zzaA(zzf6);
        }
        zzbps.zzae(values, zzf6);
    }

    public final java.util.Map<String, zzbql> zzh() {
        java.util.Map<String, zzbql> out = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, com.google.protobuf.ByteString> entry : zzf7.entrySet()) {
            out.put(entry.getKey(), new zzbql(entry.getValue()));
        }
        return out;
    }

    final void zzs7(java.util.Map<String, zzbql> values) {
        if (!zzf7.isMutable()) {
            zzf7 = zzf7.mutableCopy();
        }
        for (java.util.Map.Entry<String, zzbql> entry : values.entrySet()) {
            zzf7.put(entry.getKey(), entry.getValue().zzb);
        }
    }

    public final boolean zzi() {
        return zzf8;
    }

    final void zzs8(boolean value) {
        zzf8 = value;
    }

    public final String zzj() {
        return zzf9;
    }

    final void zzs9(String value) {
        java.util.Objects.requireNonNull(value);
        zzf9 = value;
    }

    public final String zzl() {
        return zzf10;
    }

    public final boolean zzk() {
        return !zzf10.isEmpty();
    }

    final void zzs10(String value) {
        java.util.Objects.requireNonNull(value);
        zzf10 = value;
    }

    public final zzaip zzn() {
        return zzf11 == null ? zzaip.zzdi() : zzf11;
    }

    public final boolean zzm() {
        return zzf11 != null;
    }

    final void zzs11(zzaip value) {
        java.util.Objects.requireNonNull(value);
        zzf11 = value;
    }

    public final AutomationSourceMetadata zzp() {
        return zzf12 == null ? AutomationSourceMetadata.zzdi() : zzf12;
    }

    public final boolean zzo() {
        return zzf12 != null;
    }

    final void zzs12(AutomationSourceMetadata value) {
        java.util.Objects.requireNonNull(value);
        zzf12 = value;
    }

    public final AppManagedAutomationConfigProto zzr() {
        return zzf13 == null ? AppManagedAutomationConfigProto.zzdi() : zzf13;
    }

    public final boolean zzq() {
        return zzf13 != null;
    }

    final void zzs13(AppManagedAutomationConfigProto value) {
        java.util.Objects.requireNonNull(value);
        zzf13 = value;
    }

    public final int zzv() {
        return zzf14;
    }

    final void zzs14(int value) {
        zzf14 = value;
    }

    public final int zzw() {
        return zzf15;
    }

    final void zzs15(int value) {
        zzf15 = value;
    }

    public final int zzx() {
        return zzf16;
    }

    final void zzs16(int value) {
        zzf16 = value;
    }

    public final boolean zzy() {
        return zzf17;
    }

    final void zzs17(boolean value) {
        zzf17 = value;
    }

    public final boolean zzz() {
        return zzf18;
    }

    final void zzs18(boolean value) {
        zzf18 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0001\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0009\u0006\u001b\u0007\u0032\u0008\u0007\u0009\u0208\n\u0208\u000b\u0009\u000c\u0009\r\u0009\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0007\u0012\u0007",
                        new Object[]{"zzf1", "zzf2", "zzf3", "zzf4", "zzf5", "zzf6", ValidationIssueMessage.class, "zzf7", zzm, "zzf8", "zzf9", "zzf10", "zzf11", "zzf12", "zzf13", "zzf14", "zzf15", "zzf16", "zzf17", "zzf18"});
            case 3:
                return new AutomationRecordProto();
            case 4:
                return new AutomationRecordProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
