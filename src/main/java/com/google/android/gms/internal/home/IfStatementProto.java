/*
 * Holds a condition that is either an ExpressionProto or a String, plus a NodeProto. conditionCase
 * tells which condition kind is stored: 0 for none, 1 for an expression and 2 for a string. The
 * node is tracked by bit 1 of bitField. The getters return defaults when the requested kind is
 * absent.
 */
package com.google.android.gms.internal.home;

public final class IfStatementProto extends GeneratedMessage implements MessageOrBuilder {
    private static final IfStatementProto DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Shared slot for the condition. Its runtime type must agree with conditionCase, because the
     * getters cast based on that value.
     */
    private Object condition;
    private int conditionCase = 0;
    private NodeProto node;

    public final NodeProto getNode() {
        NodeProto nodeProto = this.node;
        return nodeProto == null ? NodeProto.getDefaultInstance() : nodeProto;
    }

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ExpressionProto.class, ""});
            case 3:
                return new IfStatementProto();
            case 4:
                return new IfStatementProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static IfStatementProtoBuilder newBuilder() {
        return (IfStatementProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IfStatementProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IfStatementProto getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasExpression() {
        return this.conditionCase == 1;
    }

    public final ExpressionProto getExpression() {
        // The cast relies on case 1 always being paired with an ExpressionProto, as setExpression
        // does. Any other case yields the default expression.
        return this.conditionCase == 1 ? (ExpressionProto) this.condition : ExpressionProto.getDefaultInstance();
    }

    public final String getString() {
        // Returns the stored string only when case 2 is active, and an empty string otherwise.
        return this.conditionCase == 2 ? (String) this.condition : "";
    }

    public final void setExpression(ExpressionProto expressionProto) {
        expressionProto.getClass();
        // Setting an expression overwrites the shared slot, so any string condition held before is
        // dropped.
        this.condition = expressionProto;
        this.conditionCase = 1;
    }

    public final void setNode(NodeProto nodeProto) {
        // A null node throws NullPointerException before the field or bit 1 changes.
        nodeProto.getClass();
        this.node = nodeProto;
        this.bitField |= 1;
    }

    static {
        IfStatementProto ifStatementProto = new IfStatementProto();
        DEFAULT_INSTANCE = ifStatementProto;
        GeneratedMessage.registerDefaultInstance(IfStatementProto.class, ifStatementProto);
    }

    private IfStatementProto() {
    }
}
