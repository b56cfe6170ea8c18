/*
 * Builder that edits an IfFlow2. Each setter calls copyOnWrite, then forwards to the matching
 * IfFlow2 method on the held instance and returns this for chaining.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class IfFlow2Builder extends GeneratedBuilder implements MessageOrBuilder {
    private IfFlow2Builder() {
        super(null);
        throw null;
    }

    public final IfFlow2Builder setStatement(IfStatementProto ifStatementProto) {
        // copyOnWrite runs before the held message is changed, and every mutating method here
        // keeps that order.
        copyOnWrite();
        ((IfFlow2) this.instance).setStatement(ifStatementProto);
        return this;
    }

    public final List getStatementsList() {
        // Wraps the list in a read-only view, so changes go through addAllStatements.
        return Collections.unmodifiableList(((IfFlow2) this.instance).getStatementsList());
    }

    public final IfFlow2Builder addAllStatements(Iterable iterable) {
        copyOnWrite();
        ((IfFlow2) this.instance).addAllStatements(iterable);
        return this;
    }

    public final IfFlow2Builder setNode(NodeProto nodeProto) {
        copyOnWrite();
        ((IfFlow2) this.instance).setNode(nodeProto);
        return this;
    }

    public IfFlow2Builder(byte[] unused) {
        super(IfFlow2.getInstance());
    }
}
