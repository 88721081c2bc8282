/*
 * Validates and formats phone numbers against an 11-slot mask. isValidPhone strips mask
 * punctuation and placeholders, then prefixes a leading 7 with '+'. It accepts 12-character
 * results starting "+7" and 11-character results starting "89". Any other length is rejected.
 */
package app.phone;

import java.util.ArrayList;
import java.util.List;

public abstract class PhoneUtils {
  private static String addPlusPrefix(String phone) {
    // Empty input passes through unchanged; for example, "79123456789" becomes "+79123456789".
    if (phone.length() > 0 && phone.charAt(0) == '7') phone = "+" + phone;

    return phone;
  }

  public static boolean isValidPhone(String inputPhone) {
    PhoneFormatter phoneFormatter = new PhoneFormatter();
    String phone = addPlusPrefix(phoneFormatter.stripFormatting(inputPhone));
    // Example: "+7 (912) 345-6789" strips to "79123456789", gains a '+' to reach 12 characters,
    // and passes; "89123456789" stays at 11 characters and passes via the "89" branch.
    if (phone.length() == 12)
      return phone.charAt(0) == '+' && phone.charAt(1) == '7'; // start with +7
    else if (phone.length() == 11) return phone.charAt(0) == '8' && phone.charAt(1) == '9';
    return false;
  }

  public static class PhoneFormatter {
    /**
     * The mask has eleven '_' slots, which format fills left to right.
     */
    public final String mask = "+_ (___) ___-____";
    public final char maskPlaceholder = '_';

    private List ignoredChars = new ArrayList<>(5);

    public PhoneFormatter() {
      ignoredChars.add('+');
      ignoredChars.add(' ');
      ignoredChars.add('(');
      ignoredChars.add(')');
      ignoredChars.add('-');
    }

    public String format(String phone) {
      StringBuilder builder = new StringBuilder();
      int cursor = 0;
      for (int i = 0; i < mask.length(); i++) {
        char nextDigit = mask.charAt(i);
        if (nextDigit == maskPlaceholder) {
          // Short input leaves trailing '_' slots, and characters beyond the eleventh are dropped;
          // for example, "7912" gives "+7 (912) ___-____".
          if (cursor < phone.length()) {
            builder.append(phone.charAt(cursor));
            cursor++;
          } else builder.append(maskPlaceholder);
        } else builder.append(nextDigit);
      }
      return builder.toString();
    }

    /**
     * Removes every occurrence of each ignored character and then '_'; digits and all other
     * characters remain.
     */
    public String stripFormatting(String phone) {
      for (Object ignoredChar1 : ignoredChars) {
        char ignoredChar = (Character) ignoredChar1;
        phone = phone.replace(Character.toString(ignoredChar), "");
      }

      return phone.replace(Character.toString(maskPlaceholder), "");
    }
  }
}
