/*
 * Builder over a ListValue that exposes its results read-only and appends to them after a
 * copy-on-write step.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class ResultListBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ResultListBuilder() {
        super(null);
    }

    public final List getResultsList() {
        // The unmodifiable view throws UnsupportedOperationException on writes, so changes must go
        // through addAllResults.
        return Collections.unmodifiableList(((ListValue) this.instance).getResultsList());
    }

    public final ResultListBuilder addAllResults(Iterable values) {
        copyOnWrite();
        ((ListValue) this.instance).addAllResults(values);
        return this;
    }

    public ResultListBuilder(byte[] e) {
        super(ListValue.getDefaultInstance());
    }
}
