package com.google.android.gms.internal.home;

// An automation graph node: its id, the name of its output and one kind.
public final class AutomationNodeProto extends zzbrq<AutomationNodeProto, AutomationNodeProtoBuilder> implements zzbsw {
    private static final AutomationNodeProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private String zzf1 = "";
    private String zzf2 = "";

    static {
        AutomationNodeProto instance = new AutomationNodeProto();
        zza = instance;
        zzbrq.zzas(AutomationNodeProto.class, instance);
    }

    private AutomationNodeProto() {
    }

    static AutomationNodeProto zzdi() {
        return zza;
    }

    public static AutomationNodeProtoBuilder zzo() {
        return (AutomationNodeProtoBuilder) zza.zzam();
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

    public final SequentialFlowProto zzc() {
        return zzc0 == 3 ? (SequentialFlowProto) zzo0 : SequentialFlowProto.zzdi();
    }

    final void zzs3(SequentialFlowProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 3;
    }

    public final ParallelFlowProto zzd() {
        return zzc0 == 4 ? (ParallelFlowProto) zzo0 : ParallelFlowProto.zzdi();
    }

    final void zzs4(ParallelFlowProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 4;
    }

    public final SelectFlowProto zzf() {
        return zzc0 == 5 ? (SelectFlowProto) zzo0 : SelectFlowProto.zzdi();
    }

    final void zzs5(SelectFlowProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 5;
    }

    public final IfFlowProto zzg() {
        return zzc0 == 6 ? (IfFlowProto) zzo0 : IfFlowProto.zzdi();
    }

    final void zzs6(IfFlowProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 6;
    }

    public final ManualStarterProto zzh() {
        return zzc0 == 7 ? (ManualStarterProto) zzo0 : ManualStarterProto.zzdi();
    }

    final void zzs7(ManualStarterProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 7;
    }

    public final NodeTargetProto zzi() {
        return zzc0 == 8 ? (NodeTargetProto) zzo0 : NodeTargetProto.zzdi();
    }

    final void zzs8(NodeTargetProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 8;
    }

    public final NodeTargetProto zzj() {
        return zzc0 == 9 ? (NodeTargetProto) zzo0 : NodeTargetProto.zzdi();
    }

    final void zzs9(NodeTargetProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 9;
    }

    public final ConditionProto zzk() {
        return zzc0 == 10 ? (ConditionProto) zzo0 : ConditionProto.zzdi();
    }

    final void zzs10(ConditionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 10;
    }

    public final NodeTargetProto zzn() {
        return zzc0 == 11 ? (NodeTargetProto) zzo0 : NodeTargetProto.zzdi();
    }

    final void zzs11(NodeTargetProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 11;
    }

    public final zzbqx zzl() {
        return zzc0 == 12 ? (zzbqx) zzo0 : zzbqx.zzdi();
    }

    final void zzs12(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 12;
    }

    public final zzbqx zzm() {
        return zzc0 == 13 ? (zzbqx) zzo0 : zzbqx.zzdi();
    }

    final void zzs13(zzbqx value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 13;
    }

    public final AssignmentProto zzp() {
        return zzc0 == 14 ? (AssignmentProto) zzo0 : AssignmentProto.zzdi();
    }

    final void zzs14(AssignmentProto value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 14;
    }

    // The kind as 1 + its position among sequential, parallel, select, if, manual starter, starter,
    // state reader, condition, action, delay, suppression and assignment; 0 when none is set.
    public final int zzF() {
        return zzc0 == 0 ? 0 : zzc0 - 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u000e\u0001\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000",
                        new Object[]{"zzo0", "zzc0", "zzf1", "zzf2", SequentialFlowProto.class, ParallelFlowProto.class, SelectFlowProto.class, IfFlowProto.class, ManualStarterProto.class, NodeTargetProto.class, NodeTargetProto.class, ConditionProto.class, NodeTargetProto.class, zzbqx.class, zzbqx.class, AssignmentProto.class});
            case 3:
                return new AutomationNodeProto();
            case 4:
                return new AutomationNodeProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
