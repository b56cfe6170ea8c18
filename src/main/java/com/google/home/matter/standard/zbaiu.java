package com.google.home.matter.standard;

/**
 * Formatter for three values
 */
public class zbaiu {
    /**
     * Formats three values with their texts and closes with ')'.
     *
     * @param sb          StringBuilder to append the formatted output
     * @param thirdValue  Text appended last, before ')'
     * @param secondValue Value appended after secondLabel
     * @param firstValue  Text appended after head
     * @param head        Text appended first
     * @param secondLabel Text appended before secondValue
     * @param thirdLabel  Text appended before thirdValue
     * @return the builder's content.
     */
    public static String zba(
            StringBuilder sb,
            String thirdValue,
            Object secondValue,
            String firstValue,
            String head,
            String secondLabel,
            String thirdLabel) {
        //start of formatting
        sb.append(head);
        // Output order is head, firstValue, secondLabel, secondValue, thirdLabel, thirdValue, even
        // though thirdValue comes first among the parameters.
        sb.append(firstValue);

        //append next part
        sb.append(secondLabel);
        sb.append(secondValue);

        //append last part
        sb.append(thirdLabel);
        sb.append(thirdValue);
        // With head "P(", firstValue "a", secondLabel ", b=", secondValue 2, thirdLabel ", c=" and
        // thirdValue "x", the result is "P(a, b=2, c=x)".
        sb.append(')');
        return sb.toString();
    }
}
