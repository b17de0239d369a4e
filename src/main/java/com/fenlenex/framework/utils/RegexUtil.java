package com.fenlenex.framework.utils;

import java.util.regex.Pattern;

/**
 * regular expression tools
 */
public class RegexUtil {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    /**
     * Tell a phone number from an e-mail address
     *
     * @param account account
     * @return "P" for a number, "E" for an e-mail address, null for anything else
     */
    public static String isNumOrEmail(String account) {
        if (account == null) {
            return null;
        }
        if (NUMBER.matcher(account).matches()) {
            return "P";
        }
        return EMAIL.matcher(account).matches() ? "E" : null;
    }
}
