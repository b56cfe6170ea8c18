/*
 * Lists expression operators, each tied to a fixed wire number. getNumber returns that number, and
 * zza maps a number back to its value by a linear scan over values().
 */
package com.google.android.gms.internal.home;

// The operators of an expression.
public enum ExpressionOperatorProto implements zzbru {
    OPERATOR_UNSPECIFIED(0),
    PLUS(1),
    MINUS(2),
    MULTIPLY(3),
    DIVIDE(4),
    EQUAL(5),
    NOT_EQUAL(6),
    GREATER_THAN(7),
    LESS_THAN(8),
    GREATER_THAN_OR_EQUAL(9),
    LESS_THAN_OR_EQUAL(10),
    BETWEEN(11),
    BETWEEN_TIMES(12),
    AND(13),
    OR(14),
    NOT(15),
    FIELD_SELECT(16),
    LIST_SIZE(17),
    LIST_IN(18),
    LIST_CONTAINS(19),
    LIST_GET(20),
    LIST_COMPREHENSION_ALL(21),
    LIST_COMPREHENSION_ANY(22),
    LIST_COMPREHENSION_NONE(23),
    LIST_COMPREHENSION_MAP(24),
    LIST_COMPREHENSION_FILTER(25),
    MAP_KEYS(26),
    MAP_VALUES(27),
    MAP_SIZE(28),
    MAP_COMPREHENSION_FILTER(29),
    LIST_OF(30),
    GET_DEVICES_OF_TYPE(31),
    /**
     * UNRECOGNIZED holds -1 and is excluded from the lookup, so no number ever maps to it.
     */
    UNRECOGNIZED(-1);

    private final int zzb;

    ExpressionOperatorProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static ExpressionOperatorProto zza(int number) {
        for (ExpressionOperatorProto value : values()) {
            // zza(13) returns AND. zza(32) and zza(-1) both return null, since -1 belongs only to
            // UNRECOGNIZED.
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
