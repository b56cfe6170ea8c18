/*
 * Appends three labeled values to the caller's builder as prefix, first, secondLabel, second,
 * thirdLabel, third and ')', and returns the builder's full text.
 */
package com.google.home.google;

public class zbago {
   public static String zba(StringBuilder builder, Object third, Object second, Object first, String prefix, String secondLabel, String thirdLabel) {
      builder.append(prefix);
      builder.append(first);
      builder.append(secondLabel);
      builder.append(second);
      builder.append(thirdLabel);
      builder.append(third);
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
