package com.google.home.matter.standard;

/**
 * Formatter for an enum value, a text and three values
 *
 * */
public class zbaiw {
    /**
     * Formats an enum value, a text and three values, each preceded by its text, and closes with ')'.
     *
     * @param f1          Value appended last
     * @param f2          Value appended second to last
     * @param f3          Value appended after suffix2
     * @param sb          StringBuilder to append the formatted output
     * @param mid         Text appended after suffix1
     * @param enumValue   Enum value appended after suffixComma
     * @param suffixComma Text appended first
     * @param suffix1     Text appended after the enum value
     * @param suffix2     Text appended before f3
     * @param suffix3     Text appended before f2
     * @param prefix      Text appended before f1
     * @return the builder's content.
     *
     ****/
    public static String zba(
            Object f1,
            Object f2,
            Object f3,
            StringBuilder sb,
            String mid,
            Enum enumValue,
            String suffixComma,
            String suffix1,
            String suffix2,
            String suffix3,
            String prefix){

        //start of adding mid string
        sb.append(suffixComma);
        // The enum is written through toString, which gives the constant name unless the enum
        // overrides it. A null enum prints "null".
        sb.append(enumValue);
        sb.append(suffix1);
        // mid is plain text with no value of its own. It sits between suffix1 and suffix2.
        sb.append(mid);

        //start of 3 values
        sb.append(suffix2);
        // Values go out as f3, f2, f1, the reverse of parameter order. prefix comes just before
        // the last value, f1.
        sb.append(f3);
        sb.append(suffix3);
        sb.append(f2);
        sb.append(prefix);
        sb.append(f1);

        //closing parenthesis
        sb.append(')');
        // The result keeps any text sb held before the call.
        return sb.toString();
    }
}
