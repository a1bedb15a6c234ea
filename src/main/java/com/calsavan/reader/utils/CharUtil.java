/*
 * Sorts characters into seven types (Chinese characters, Latin letters, digits, left punctuation,
 * right punctuation, the symbols in symbol, other) and looks up in a 7x7 boolean table whether a
 * character and the one after it fuse. isSright and isSleft expose the two punctuation sets on
 * their own.
 */
package com.calsavan.reader.utils;

public class CharUtil {
    private static final String symbol = ".'";
    private static final String sLeft = "(<[{‘“〔［〈《「『【＜（〖｛";
    /**
     * The set includes newline and space, so both are classed as right punctuation (type 4).
     */
    private static final String sRight = "\n \"!),:;>]}\u00b7\u201d\u2019\u2236\u3000\u3001\u3002\u3009\u300b\u300d\u300f\u3011\u3015\u3017\uff01\uff02\uff09\uff0c\uff0e\uff1a\uff1b\uff1e\uff1f\uff3d\uff5d\u2026%";
    // 行 = 前一个字符的类型, 列 = 后一个字符的类型
    private static final boolean fusion[][] = {
            {false, false, false, false, true, true, false},
            {false, true, true, false, true, true, false},
            {false, true, true, false, true, true, false},
            {true, true, true, true, true, true, true},
            {false, false, false, false, true, true, false},
            {false, true, true, false, true, true, false},
            {false, false, false, false, true, true, false},
    };

    /**
     * Example: fusion('a', '1') reads row 1, column 2 and returns true. fusion('中', '，') reads row
     * 0, column 4 and also returns true.
     */
    public static boolean fusion(char current, char next) {
        return fusion[getType(current)][getType(next)];
    }

    /**
     * 0: 汉字
     * 1: 英文字母
     * 2: 数字
     * 3: 左侧标点
     * 4: 右侧标点
     * 5: 符号 .'
     * 6: 其他
     */
    private static int getType(char text) {
        // 19968 is U+4E00, the start of the CJK ideograph range. The checks run in order, so a
        // character that matches an earlier test never reaches a later one.
        if (text >= 19968 && text <= 40891) {
            return 0;
        } else if ('a' <= text && text <= 'z' || 'A' <= text && text <= 'Z') {
            return 1;
        } else if (text >= '0' && text <= '9') {
            return 2;
        } else if (sLeft.indexOf(text) > -1) {
            return 3;
        } else if (sRight.indexOf(text) > -1) {
            return 4;
        } else if (symbol.indexOf(text) > -1) {
            return 5;
        }
        return 6;
    }

    public static boolean isSright(char ch) {
        return sRight.indexOf(ch) > -1;
    }

    public static boolean isSleft(char ch) {
        return sLeft.indexOf(ch) > -1;
    }
}
