package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

// One update of a subscription; updateCase is the number of the field set: 3 traits changed,
// 4 traits deleted, 5 objects deleted, 6 priming complete, 7 subscription state changed.
public final class SubscriptionUpdate extends GeneratedMessage<SubscriptionUpdate, SubscriptionUpdateBuilder> implements MessageOrBuilder {
    private static final SubscriptionUpdate DEFAULT_INSTANCE;
    private int updateCase_ = 0;
    private Object update_;
    private zzbsc deletedTraitIds_ = GeneratedMessage.emptyProtobufList();

    private SubscriptionUpdate() {
    }

    static {
        SubscriptionUpdate instance = new SubscriptionUpdate();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SubscriptionUpdate.class, instance);
    }

    public static SubscriptionUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscriptionUpdateBuilder newBuilder() {
        return DEFAULT_INSTANCE.zzam();
    }

    public final int getUpdateCase() {
        return updateCase_;
    }

    // The object whose traits changed (3) or were deleted (4).
    public final zzbwb getPayload() {
        return updateCase_ == 3 || updateCase_ == 4 ? (zzbwb) update_ : zzbwb.zzg();
    }

    @SuppressWarnings("unchecked")
    public final List<String> getDeletedTraitIdsList() {
        return (List<String>) deletedTraitIds_;
    }

    @SuppressWarnings("unchecked")
    public final List<String> getDeletedObjectIdsList() {
        return updateCase_ == 5 ? (List<String>) ((ReduceObjectFilterProto) update_).zzc() : Collections.emptyList();
    }

    public final StateChangeType getSubscriptionStateChangeType() {
        StateChangeType value = updateCase_ == 7 ? StateChangeType.forNumber((Integer) update_) : StateChangeType.UNSPECIFIED;
        return value == null ? StateChangeType.UNRECOGNIZED : value;
    }

    final void setUpdate(int number, Object value) {
        value.getClass();
        update_ = value;
        updateCase_ = number;
    }

    final void addAllDeletedTraitIds(Iterable values) {
        if (!deletedTraitIds_.zza()) {
            deletedTraitIds_ = zzbrq.zzaA(deletedTraitIds_);
        }
        zzbps.zzae(values, deletedTraitIds_);
    }

    @Override
    public final Object dispatch(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0003\u0008\u0006\u0000\u0001\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006:\u0000\u0007?\u0000\u0008\u021a",
                        new Object[]{"update_", "updateCase_", zzbwb.class, zzbwb.class, ReduceObjectFilterProto.class, "deletedTraitIds_"});
            case 3:
                return new SubscriptionUpdate();
            case 4:
                return new SubscriptionUpdateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public enum StateChangeType implements EnumLite {
        UNSPECIFIED(0),
        TRANSPORT_DISCONNECTED(1),
        PERMISSIONS_UPDATED(2),
        DATA_RECOMPUTATION_REQUIRED(3),
        CONNECTIVITY_CHANGED(4),
        UNRECOGNIZED(-1);

        private final int value;

        StateChangeType(int value) {
            this.value = value;
        }

        public static StateChangeType forNumber(int number) {
            for (StateChangeType type : values()) {
                if (type.value == number && type != UNRECOGNIZED) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                return zzbsd.zza();
            }
            return value;
        }
    }
}
