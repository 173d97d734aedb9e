/*
 * Keeps one lazily built, shared list of the selectable fonts, each pairing a display name with a
 * file name, and finds entries by file name.
 */
package org.telegram.felegram.utils;

import java.util.ArrayList;

/**
 * The fonts the user can pick, each a file under the fonts/ asset folder. The first is the default.
 */
public class Fonts {

    /**
     * Stays null until the first getFonts call fills it; every later caller gets this same list
     * object.
     */
    private static ArrayList<Font> fonts = null;

    public static class Font {
        public String name;
        public String fileName;

        public Font(String _name, String _fileName) {
            name = _name;
            fileName = _fileName;
        }
    }

    public static ArrayList<Font> getFonts() {
        if (fonts == null) {
            fonts = new ArrayList<>();
            fonts.add(new Font("Medium", "rmedium.ttf"));
            fonts.add(new Font("Italic", "ritalic.ttf"));
        }
        return fonts;
    }

    /**
     * Looks a font up by its file name. Returns null when no font has it.
     */
    public static Font getByName(String fileName) {
        // Matches on fileName, not on name: getByName("ritalic.ttf") returns the Italic entry,
        // while getByName("Italic") returns null, as does a null argument, since equals(null) is
        // false.
        for (Font font : getFonts()) {
            if (font.fileName.equals(fileName)) {
                return font;
            }
        }
        return null;
    }
}
