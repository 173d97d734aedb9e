/*
 * Holds text helpers; its one method maps digits character by character.
 */
package org.telegram.felegram.utils;

public class Utils {

    /**
     * Replaces each ASCII digit with its Persian digit (U+06F0 to U+06F9); other characters stay.
     */
    public static String toPersianDigit(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Offsets from '0' keep the order: '7' becomes U+06F0 + 7 = U+06F7, and empty text
            // gives an empty string.
            builder.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
