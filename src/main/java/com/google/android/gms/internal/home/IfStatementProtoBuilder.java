/*
 * Builder for IfStatementProto. Its setters call copyOnWrite and then forward to the held message,
 * returning this so calls can be chained.
 */
package com.google.android.gms.internal.home;

public final class IfStatementProtoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private IfStatementProtoBuilder() {
        super(null);
        throw null;
    }

    public final IfStatementProtoBuilder setExpression(ExpressionProto expressionProto) {
        // Forwarding to setExpression also switches conditionCase to 1, replacing any string
        // condition.
        copyOnWrite();
        ((IfStatementProto) this.instance).setExpression(expressionProto);
        return this;
    }

    public final IfStatementProtoBuilder setNode(NodeProto nodeProto) {
        copyOnWrite();
        ((IfStatementProto) this.instance).setNode(nodeProto);
        return this;
    }

    public IfStatementProtoBuilder(byte[] unused) {
        super(IfStatementProto.getInstance());
    }
}
