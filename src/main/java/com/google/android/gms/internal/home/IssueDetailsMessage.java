package com.google.android.gms.internal.home;

// The kind of a validation issue with what it carries: one of 52 kinds, numbered in the order zzaa gives them (53 when none is set).
public final class IssueDetailsMessage extends zzbrq<IssueDetailsMessage, IssueDetailsMessage.Builder> implements zzbsw {
    static final IssueDetailsMessage zzd;
    private int zzc0 = 0;
    private Object zzo0;

    static {
        IssueDetailsMessage instance = new IssueDetailsMessage();
        zzd = instance;
        zzbrq.zzas(IssueDetailsMessage.class, instance);
    }

    private IssueDetailsMessage() {
    }

    static IssueDetailsMessage zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final IssueDurationMessage zza() {
        return zzc0 == 1 ? (IssueDurationMessage) zzo0 : IssueDurationMessage.zzdi();
    }

    public final IssueDurationMessage zzb() {
        return zzc0 == 2 ? (IssueDurationMessage) zzo0 : IssueDurationMessage.zzdi();
    }

    public final IssueDuplicateStarterMessage zzc() {
        return zzc0 == 3 ? (IssueDuplicateStarterMessage) zzo0 : IssueDuplicateStarterMessage.zzdi();
    }

    public final IssueArgumentCountMessage zzd() {
        return zzc0 == 4 ? (IssueArgumentCountMessage) zzo0 : IssueArgumentCountMessage.zzdi();
    }

    public final IssueTextPairMessage zzf() {
        return zzc0 == 5 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueDurationMessage zzg() {
        return zzc0 == 6 ? (IssueDurationMessage) zzo0 : IssueDurationMessage.zzdi();
    }

    public final IssueTextPairMessage zzh() {
        return zzc0 == 7 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueOperandMessage zzi() {
        return zzc0 == 8 ? (IssueOperandMessage) zzo0 : IssueOperandMessage.zzdi();
    }

    public final IssueParameterMessage zzj() {
        return zzc0 == 9 ? (IssueParameterMessage) zzo0 : IssueParameterMessage.zzdi();
    }

    public final IssueTextPairMessage zzk() {
        return zzc0 == 10 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueInvalidValueMessage zzl() {
        return zzc0 == 11 ? (IssueInvalidValueMessage) zzo0 : IssueInvalidValueMessage.zzdi();
    }

    public final IssueNamesMessage zzo() {
        return zzc0 == 14 ? (IssueNamesMessage) zzo0 : IssueNamesMessage.zzdi();
    }

    public final IssueParametersMessage zzp() {
        return zzc0 == 15 ? (IssueParametersMessage) zzo0 : IssueParametersMessage.zzdi();
    }

    public final IssueTextMessage zzs() {
        return zzc0 == 20 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueOutputReinitializedMessage zzt() {
        return zzc0 == 21 ? (IssueOutputReinitializedMessage) zzo0 : IssueOutputReinitializedMessage.zzdi();
    }

    public final IssueOutputTypeMismatchMessage zzu() {
        return zzc0 == 22 ? (IssueOutputTypeMismatchMessage) zzo0 : IssueOutputTypeMismatchMessage.zzdi();
    }

    public final IssueTextPairMessage zzv() {
        return zzc0 == 23 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueDurationMessage zzw() {
        return zzc0 == 24 ? (IssueDurationMessage) zzo0 : IssueDurationMessage.zzdi();
    }

    public final IssueTextPairMessage zzx() {
        return zzc0 == 25 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueTextMessage zzy() {
        return zzc0 == 26 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueTextMessage zzz() {
        return zzc0 == 27 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueTextMessage zzB() {
        return zzc0 == 29 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueTextMessage zzC() {
        return zzc0 == 30 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueTextPairMessage zzD() {
        return zzc0 == 31 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueOperatorArgumentsMessage zzE() {
        return zzc0 == 32 ? (IssueOperatorArgumentsMessage) zzo0 : IssueOperatorArgumentsMessage.zzdi();
    }

    public final IssueTypePairMessage zzF() {
        return zzc0 == 33 ? (IssueTypePairMessage) zzo0 : IssueTypePairMessage.zzdi();
    }

    public final IssueTypePairMessage zzG() {
        return zzc0 == 34 ? (IssueTypePairMessage) zzo0 : IssueTypePairMessage.zzdi();
    }

    public final IssueEntityExpressionTypeMessage zzH() {
        return zzc0 == 35 ? (IssueEntityExpressionTypeMessage) zzo0 : IssueEntityExpressionTypeMessage.zzdi();
    }

    public final IssueFieldMessage zzI() {
        return zzc0 == 36 ? (IssueFieldMessage) zzo0 : IssueFieldMessage.zzdi();
    }

    public final IssueNullParameterMessage zzJ() {
        return zzc0 == 37 ? (IssueNullParameterMessage) zzo0 : IssueNullParameterMessage.zzdi();
    }

    public final IssueParameterTypeMessage zzK() {
        return zzc0 == 38 ? (IssueParameterTypeMessage) zzo0 : IssueParameterTypeMessage.zzdi();
    }

    public final IssueTextMessage zzL() {
        return zzc0 == 39 ? (IssueTextMessage) zzo0 : IssueTextMessage.zzdi();
    }

    public final IssueEntityMessage zzM() {
        return zzc0 == 40 ? (IssueEntityMessage) zzo0 : IssueEntityMessage.zzdi();
    }

    public final IssueEntityCandidateMessage zzN() {
        return zzc0 == 41 ? (IssueEntityCandidateMessage) zzo0 : IssueEntityCandidateMessage.zzdi();
    }

    public final IssueEntityCandidateMessage zzO() {
        return zzc0 == 42 ? (IssueEntityCandidateMessage) zzo0 : IssueEntityCandidateMessage.zzdi();
    }

    public final IssueEntityParameterMessage zzP() {
        return zzc0 == 43 ? (IssueEntityParameterMessage) zzo0 : IssueEntityParameterMessage.zzdi();
    }

    public final IssueUnsupportedParameterValueMessage zzQ() {
        return zzc0 == 44 ? (IssueUnsupportedParameterValueMessage) zzo0 : IssueUnsupportedParameterValueMessage.zzdi();
    }

    public final IssueEntityCandidateMessage zzR() {
        return zzc0 == 45 ? (IssueEntityCandidateMessage) zzo0 : IssueEntityCandidateMessage.zzdi();
    }

    public final IssueEntityTypeMessage zzS() {
        return zzc0 == 46 ? (IssueEntityTypeMessage) zzo0 : IssueEntityTypeMessage.zzdi();
    }

    public final IssueTextPairMessage zzT() {
        return zzc0 == 47 ? (IssueTextPairMessage) zzo0 : IssueTextPairMessage.zzdi();
    }

    public final IssueLongLimitMessage zzU() {
        return zzc0 == 48 ? (IssueLongLimitMessage) zzo0 : IssueLongLimitMessage.zzdi();
    }

    public final IssueIntLimitMessage zzV() {
        return zzc0 == 49 ? (IssueIntLimitMessage) zzo0 : IssueIntLimitMessage.zzdi();
    }

    public final IssueIntLimitMessage zzW() {
        return zzc0 == 50 ? (IssueIntLimitMessage) zzo0 : IssueIntLimitMessage.zzdi();
    }

    public final IssueCameraQueryMessage zzX() {
        return zzc0 == 51 ? (IssueCameraQueryMessage) zzo0 : IssueCameraQueryMessage.zzdi();
    }

    // The kind that is set: 1 to 52 in field order, 53 when none is.
    public final int zzaa() {
        int index = java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52).indexOf(zzc0);
        return index < 0 ? 53 : index + 1;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0034\u0001\u0000\u0001\u0034\u0034\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\u0008\u003c\u0000\u0009\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\u000c\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000\u0016\u003c\u0000\u0017\u003c\u0000\u0018\u003c\u0000\u0019\u003c\u0000\u001a\u003c\u0000\u001b\u003c\u0000\u001c\u003c\u0000\u001d\u003c\u0000\u001e\u003c\u0000\u001f\u003c\u0000\u0020\u003c\u0000\u0021\u003c\u0000\"\u003c\u0000\u0023\u003c\u0000\u0024\u003c\u0000\u0025\u003c\u0000\u0026\u003c\u0000\u0027\u003c\u0000\u0028\u003c\u0000\u0029\u003c\u0000\u002a\u003c\u0000\u002b\u003c\u0000\u002c\u003c\u0000\u002d\u003c\u0000\u002e\u003c\u0000\u002f\u003c\u0000\u0030\u003c\u0000\u0031\u003c\u0000\u0032\u003c\u0000\u0033\u003c\u0000\u0034\u003c\u0000",
                        new Object[]{"zzo0", "zzc0", IssueDurationMessage.class, IssueDurationMessage.class, IssueDuplicateStarterMessage.class, IssueArgumentCountMessage.class, IssueTextPairMessage.class, IssueDurationMessage.class, IssueTextPairMessage.class, IssueOperandMessage.class, IssueParameterMessage.class, IssueTextPairMessage.class, IssueInvalidValueMessage.class, IssueEmptyMessage.class, IssueEmptyMessage.class, IssueNamesMessage.class, IssueParametersMessage.class, IssueEmptyMessage.class, IssueEmptyMessage.class, IssueEmptyMessage.class, IssueEmptyMessage.class, IssueTextMessage.class, IssueOutputReinitializedMessage.class, IssueOutputTypeMismatchMessage.class, IssueTextPairMessage.class, IssueDurationMessage.class, IssueTextPairMessage.class, IssueTextMessage.class, IssueTextMessage.class, IssueEmptyMessage.class, IssueTextMessage.class, IssueTextMessage.class, IssueTextPairMessage.class, IssueOperatorArgumentsMessage.class, IssueTypePairMessage.class, IssueTypePairMessage.class, IssueEntityExpressionTypeMessage.class, IssueFieldMessage.class, IssueNullParameterMessage.class, IssueParameterTypeMessage.class, IssueTextMessage.class, IssueEntityMessage.class, IssueEntityCandidateMessage.class, IssueEntityCandidateMessage.class, IssueEntityParameterMessage.class, IssueUnsupportedParameterValueMessage.class, IssueEntityCandidateMessage.class, IssueEntityTypeMessage.class, IssueTextPairMessage.class, IssueLongLimitMessage.class, IssueIntLimitMessage.class, IssueIntLimitMessage.class, IssueCameraQueryMessage.class, IssueEmptyMessage.class});
            case 3:
                return new IssueDetailsMessage();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<IssueDetailsMessage, Builder> implements zzbsw {
        Builder() {
            super(IssueDetailsMessage.zzd);
        }

        public final Builder set1(IssueDurationMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 1;
            return this;
        }

        public final Builder set2(IssueDurationMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 2;
            return this;
        }

        public final Builder set3(IssueDuplicateStarterMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 3;
            return this;
        }

        public final Builder set4(IssueArgumentCountMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 4;
            return this;
        }

        public final Builder set5(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 5;
            return this;
        }

        public final Builder set6(IssueDurationMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 6;
            return this;
        }

        public final Builder set7(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 7;
            return this;
        }

        public final Builder set8(IssueOperandMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 8;
            return this;
        }

        public final Builder set9(IssueParameterMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 9;
            return this;
        }

        public final Builder set10(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 10;
            return this;
        }

        public final Builder set11(IssueInvalidValueMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 11;
            return this;
        }

        public final Builder set12(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 12;
            return this;
        }

        public final Builder set13(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 13;
            return this;
        }

        public final Builder set14(IssueNamesMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 14;
            return this;
        }

        public final Builder set15(IssueParametersMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 15;
            return this;
        }

        public final Builder set16(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 16;
            return this;
        }

        public final Builder set17(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 17;
            return this;
        }

        public final Builder set18(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 18;
            return this;
        }

        public final Builder set19(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 19;
            return this;
        }

        public final Builder set20(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 20;
            return this;
        }

        public final Builder set21(IssueOutputReinitializedMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 21;
            return this;
        }

        public final Builder set22(IssueOutputTypeMismatchMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 22;
            return this;
        }

        public final Builder set23(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 23;
            return this;
        }

        public final Builder set24(IssueDurationMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 24;
            return this;
        }

        public final Builder set25(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 25;
            return this;
        }

        public final Builder set26(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 26;
            return this;
        }

        public final Builder set27(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 27;
            return this;
        }

        public final Builder set28(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 28;
            return this;
        }

        public final Builder set29(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 29;
            return this;
        }

        public final Builder set30(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 30;
            return this;
        }

        public final Builder set31(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 31;
            return this;
        }

        public final Builder set32(IssueOperatorArgumentsMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 32;
            return this;
        }

        public final Builder set33(IssueTypePairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 33;
            return this;
        }

        public final Builder set34(IssueTypePairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 34;
            return this;
        }

        public final Builder set35(IssueEntityExpressionTypeMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 35;
            return this;
        }

        public final Builder set36(IssueFieldMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 36;
            return this;
        }

        public final Builder set37(IssueNullParameterMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 37;
            return this;
        }

        public final Builder set38(IssueParameterTypeMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 38;
            return this;
        }

        public final Builder set39(IssueTextMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 39;
            return this;
        }

        public final Builder set40(IssueEntityMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 40;
            return this;
        }

        public final Builder set41(IssueEntityCandidateMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 41;
            return this;
        }

        public final Builder set42(IssueEntityCandidateMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 42;
            return this;
        }

        public final Builder set43(IssueEntityParameterMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 43;
            return this;
        }

        public final Builder set44(IssueUnsupportedParameterValueMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 44;
            return this;
        }

        public final Builder set45(IssueEntityCandidateMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 45;
            return this;
        }

        public final Builder set46(IssueEntityTypeMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 46;
            return this;
        }

        public final Builder set47(IssueTextPairMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 47;
            return this;
        }

        public final Builder set48(IssueLongLimitMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 48;
            return this;
        }

        public final Builder set49(IssueIntLimitMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 49;
            return this;
        }

        public final Builder set50(IssueIntLimitMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 50;
            return this;
        }

        public final Builder set51(IssueCameraQueryMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 51;
            return this;
        }

        public final Builder set52(IssueEmptyMessage value) {
            zzB();
            zza.zzo0 = java.util.Objects.requireNonNull(value);
            zza.zzc0 = 52;
            return this;
        }

    }
}
