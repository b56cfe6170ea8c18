package com.google.android.gms.internal.home;

import java.util.List;

// A list of results: 1 the results, as values.
public final class ListValue extends GeneratedMessage implements MessageOrBuilder {
    private static final ListValue DEFAULT_INSTANCE;
    private ModifiableList results = GeneratedMessage.emptyProtobufList();

    static {
        ListValue listValue = new ListValue();
        DEFAULT_INSTANCE = listValue;
        GeneratedMessage.registerDefaultInstance(ListValue.class, listValue);
    }

    private ListValue() {
    }

    public static ListValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getResultsList() {
        return this.results;
    }

    final void addAllResults(Iterable values) {
        if (!this.results.isModifiable()) {
            this.results = (ModifiableList) zzbrq.zzaA(this.results);
        }
        zzbps.zzae(values, this.results);
    }

    @Override
    protected final Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"results", ValueProto.class});
            case 3:
                return new ListValue();
            case 4:
                return new ResultListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
