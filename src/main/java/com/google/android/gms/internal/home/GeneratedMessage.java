/*
 * Adapts zzbrq to protobuf-style names: subclasses implement dispatch, and the base reaches it
 * through zze, while static helpers cover registration, empty and copied lists, and parsers.
 */
package com.google.android.gms.internal.home;

// The named generated-message base: dispatch(i, ...) is zzbrq's zze.
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> extends zzbrq<M, B> {
    protected abstract Object dispatch(int i, Object arg, Object extra);

    /**
     * Final, so a subclass cannot override zze and bypass dispatch.
     */
    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        return dispatch(i, arg, extra);
    }

    /**
     * The cast to zzbrq fails unless the instance also extends zzbrq.
     */
    protected static <T extends com.google.protobuf.GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> cls, T instance) {
        zzas(cls, (zzbrq) instance);
    }

    /**
     * This helper and emptyList return the same shared ModifiableArrayList.zza and allocate
     * nothing.
     */
    protected static ModifiableList emptyProtobufList() {
        return ModifiableArrayList.zza;
    }

    protected static ModifiableList emptyList() {
        return ModifiableArrayList.zza;
    }

    /**
     * mutableCopy and mutableCopyOf make the same call; the cast expects zzaA to return a
     * ModifiableList.
     */
    protected static ModifiableList mutableCopy(ModifiableList list) {
        return (ModifiableList) zzaA(list);
    }

    protected static ModifiableList mutableCopyOf(ModifiableList list) {
        return (ModifiableList) zzaA(list);
    }

    public static zza parserFor(Class cls) {
        return zzaq(cls);
    }
}
