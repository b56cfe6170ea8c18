package com.google.android.gms.internal.home;

// A parameter of a starter or action: its field id or name and a constant, reference or expression.
public final class NodeParameterProto extends zzbrq<NodeParameterProto, NodeParameterProtoBuilder> implements zzbsw {
    private static final NodeParameterProto zza;
    private int zzc0 = 0;
    private Object zzo0;
    private int zzc1 = 0;
    private Object zzo1;

    static {
        NodeParameterProto instance = new NodeParameterProto();
        zza = instance;
        zzbrq.zzas(NodeParameterProto.class, instance);
    }

    private NodeParameterProto() {
    }

    static NodeParameterProto zzdi() {
        return zza;
    }

    public static NodeParameterProtoBuilder zzk() {
        return (NodeParameterProtoBuilder) zza.zzam();
    }

    public final int zza() {
        return zzc0 == 1 ? (Integer) zzo0 : 0;
    }

    public final boolean zzj() {
        return zzc0 == 1;
    }

    final void zzs1(int value) {
        zzo0 = value;
        zzc0 = 1;
    }

    public final zzbdi zzd() {
        return zzc1 == 2 ? (zzbdi) zzo1 : zzbdi.zzdi();
    }

    public final boolean zzc() {
        return zzc1 == 2;
    }

    final void zzs2(zzbdi value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 2;
    }

    public final String zzg() {
        return zzc1 == 3 ? (String) zzo1 : "";
    }

    public final boolean zzf() {
        return zzc1 == 3;
    }

    final void zzs3(String value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 3;
    }

    public final AutomationExpressionProto zzi() {
        return zzc1 == 4 ? (AutomationExpressionProto) zzo1 : AutomationExpressionProto.zzdi();
    }

    public final boolean zzh() {
        return zzc1 == 4;
    }

    final void zzs4(AutomationExpressionProto value) {
        java.util.Objects.requireNonNull(value);
        zzo1 = value;
        zzc1 = 4;
    }

    public final String zzb() {
        return zzc0 == 5 ? (String) zzo0 : "";
    }

    final void zzs5(String value) {
        java.util.Objects.requireNonNull(value);
        zzo0 = value;
        zzc0 = 5;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0005\u0002\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u003c\u0001\u0003\u023b\u0001\u0004\u003c\u0001\u0005\u023b\u0000",
                        new Object[]{"zzo0", "zzc0", "zzo1", "zzc1", zzbdi.class, AutomationExpressionProto.class});
            case 3:
                return new NodeParameterProto();
            case 4:
                return new NodeParameterProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
