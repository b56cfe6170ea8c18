/*
 * Holds a repeated statement list, one IfStatementProto and one NodeProto. bitField records which
 * singular fields were set: bit 1 for the statement and bit 2 for the node. Callers normally go
 * through newBuilder, whose IfFlow2Builder forwards each change to the setters here. Getters
 * substitute default instances for unset message fields.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class IfFlow2 extends GeneratedMessage implements MessageOrBuilder {
    private static final IfFlow2 DEFAULT_INSTANCE;
    /**
     * Bit 1 is set by setStatement and bit 2 by setNode. hasNode reads only bit 2.
     */
    private int bitField;
    private ModifiableList statements = GeneratedMessage.emptyProtobufList();
    private IfStatementProto statement;
    private NodeProto node;

    public final IfStatementProto getStatement() {
        IfStatementProto ifStatementProto = this.statement;
        // An unset statement reads as IfStatementProto's default instance rather than null.
        return ifStatementProto == null ? IfStatementProto.getDefaultInstance() : ifStatementProto;
    }

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", IfStatementProto.class, ""});
            case 3:
                return new IfFlow2();
            case 4:
                return new IfFlow2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static IfFlow2Builder newBuilder() {
        // The cast matches dispatch, which creates IfFlow2Builder instances for builder requests.
        return (IfFlow2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IfFlow2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IfFlow2 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setStatement(IfStatementProto ifStatementProto) {
        // A null argument throws NullPointerException here, before the field or bit 1 is touched.
        ifStatementProto.getClass();
        this.statement = ifStatementProto;
        this.bitField |= 1;
    }

    public final List getStatementsList() {
        return this.statements;
    }

    public final void addAllStatements(Iterable iterable) {
        ModifiableList modifiableList = this.statements;
        // The initial list comes from emptyProtobufList and may not accept additions. It is
        // swapped for a mutable copy first, and skipping this step would make the add fail or
        // alter a shared list.
        if (!modifiableList.isModifiable()) {
            this.statements = GeneratedMessage.mutableCopyOf(modifiableList);
        }
        Lists.addAll(iterable, this.statements);
    }

    public final boolean hasNode() {
        // Returns true only after setNode has run; before that, getNode still returns a non-null
        // default.
        return (this.bitField & 2) != 0;
    }

    public final NodeProto getNode() {
        NodeProto nodeProto = this.node;
        return nodeProto == null ? NodeProto.getDefaultInstance() : nodeProto;
    }

    public final void setNode(NodeProto nodeProto) {
        // Rejects null with NullPointerException before storing, so bit 2 is never set for a
        // missing node.
        nodeProto.getClass();
        this.node = nodeProto;
        this.bitField |= 2;
    }

    static {
        IfFlow2 ifFlow2 = new IfFlow2();
        DEFAULT_INSTANCE = ifFlow2;
        GeneratedMessage.registerDefaultInstance(IfFlow2.class, ifFlow2);
    }

    private IfFlow2() {
    }
}
