package com.calsavan.book.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * 1-20 letters (any script), digits, '_' or spaces, not starting or ending with a space.
     */
    private static final Pattern NICKNAME = Pattern.compile("[\\p{L}\\p{N}_](?:[\\p{L}\\p{N}_ ]{0,18}[\\p{L}\\p{N}_])?");

    /**
     * null, blank, or the text "null" (what "" + null gives)
     */
    public static boolean isNull(String str) {
        // "null" is matched ignoring case and surrounding spaces. For example, " NULL " counts.
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(String str) {
        // Unlike isNull, " " and "null" are not empty here.
        return str == null || str.length() == 0;
    }

    public static boolean strNotNull(String str) {
        return !isNull(str);
    }

    /**
     * 昵称是否合规
     */
    public static boolean checkNickname(String nickname) {
        // The whole name must match. "ab" passes, while " ab" and any 21-character name fail.
        return nickname != null && NICKNAME.matcher(nickname).matches();
    }
}
