/*
 * Builds a static list of 43 Theme records, with ids 0 to 42, once and on demand, and looks one up
 * either by id or by the id stored under the "theme" preference. getThemes fills the cache,
 * getById and getTheme call it first while the cache is null, and refreshThemes discards and
 * rebuilds it. Every entry gives actionBarColor and floatingButtonColor the same int, and each int
 * has 0xFF as its top byte. The cached Theme objects are shared and their fields are public, so a
 * write through any returned Theme is seen by later callers until the list is rebuilt.
 */
package org.telegram.felegram.utils;

import java.util.ArrayList;

public class Themes {
    /**
     * Null until first use and after refreshThemes. Once built, it holds entries in id order, so
     * each id equals its list index.
     */
    private static ArrayList<Theme> themes = null;

    public static class Theme {
        public int id;
        public int actionBarColor;
        public int floatingButtonColor;
        public int drawerColor;
        public int tabIconDisabledColor;

        /**
         * Only id is set here. The four int fields stay 0 until getThemes assigns them.
         */
        public Theme(int _id) {
            id = _id;
        }
    }

    public static void refreshThemes() {
        // Nulling the cache first makes getThemes build new Theme objects, so references held from
        // before keep their old values.
        themes = null;
        getThemes();
    }

    public static ArrayList<Theme> getThemes() {
        if (themes != null) {
            return themes;
        }
        // Values are written as separate literals, not read from other entries. Where one theme
        // repeats another's number, editing one leaves the other unchanged.
        ArrayList<Theme> themes_temp = new ArrayList<>();
        Theme theme0 = new Theme(0);
        theme0.actionBarColor = 0xFF527DA3;
        theme0.floatingButtonColor = 0xFF527DA3;
        theme0.drawerColor = 0xFF598FBA;
        theme0.tabIconDisabledColor = 0xFF3A5B78;
        themes_temp.add(theme0);
        Theme theme1 = new Theme(1);
        theme1.actionBarColor = 0xFFE57373;
        theme1.floatingButtonColor = 0xFFE57373;
        theme1.drawerColor = 0xFFEF9A9A;
        theme1.tabIconDisabledColor = 0xFFF44336;
        themes_temp.add(theme1);
        // Themes 1 and 2 swap values: each one's tabIconDisabledColor is the other's
        // actionBarColor.
        Theme theme2 = new Theme(2);
        theme2.actionBarColor = 0xFFF44336;
        theme2.floatingButtonColor = 0xFFF44336;
        theme2.drawerColor = 0xFFEF5350;
        theme2.tabIconDisabledColor = 0xFFE57373;
        themes_temp.add(theme2);
        Theme theme3 = new Theme(3);
        theme3.actionBarColor = 0xFFD32F2F;
        theme3.floatingButtonColor = 0xFFD32F2F;
        theme3.drawerColor = 0xFFE53935;
        theme3.tabIconDisabledColor = 0xFFE57373;
        themes_temp.add(theme3);
        // drawerColor repeats theme 3's actionBarColor, and tabIconDisabledColor repeats theme
        // 2's.
        Theme theme4 = new Theme(4);
        theme4.actionBarColor = 0xFFB71C1C;
        theme4.floatingButtonColor = 0xFFB71C1C;
        theme4.drawerColor = 0xFFD32F2F;
        theme4.tabIconDisabledColor = 0xFFF44336;
        themes_temp.add(theme4);
        Theme theme5 = new Theme(5);
        theme5.actionBarColor = 0xFFF06292;
        theme5.floatingButtonColor = 0xFFF06292;
        theme5.drawerColor = 0xFFF48FB1;
        theme5.tabIconDisabledColor = 0xFFE91E63;
        themes_temp.add(theme5);
        Theme theme6 = new Theme(6);
        theme6.actionBarColor = 0xFFE91E63;
        theme6.floatingButtonColor = 0xFFE91E63;
        theme6.drawerColor = 0xFFEC407A;
        theme6.tabIconDisabledColor = 0xFFAD1457;
        themes_temp.add(theme6);
        // drawerColor repeats theme 6's actionBarColor, and tabIconDisabledColor repeats theme
        // 5's.
        Theme theme7 = new Theme(7);
        theme7.actionBarColor = 0xFFC2185B;
        theme7.floatingButtonColor = 0xFFC2185B;
        theme7.drawerColor = 0xFFE91E63;
        theme7.tabIconDisabledColor = 0xFFF06292;
        themes_temp.add(theme7);
        // drawerColor repeats theme 7's actionBarColor, and tabIconDisabledColor repeats theme
        // 6's.
        Theme theme8 = new Theme(8);
        theme8.actionBarColor = 0xFF880E4F;
        theme8.floatingButtonColor = 0xFF880E4F;
        theme8.drawerColor = 0xFFC2185B;
        theme8.tabIconDisabledColor = 0xFFE91E63;
        themes_temp.add(theme8);
        Theme theme9 = new Theme(9);
        theme9.actionBarColor = 0xFFBA68C8;
        theme9.floatingButtonColor = 0xFFBA68C8;
        theme9.drawerColor = 0xFFCE93D8;
        theme9.tabIconDisabledColor = 0xFF9C27B0;
        themes_temp.add(theme9);
        Theme theme10 = new Theme(10);
        theme10.actionBarColor = 0xFF9C27B0;
        theme10.floatingButtonColor = 0xFF9C27B0;
        theme10.drawerColor = 0xFFAB47BC;
        theme10.tabIconDisabledColor = 0xFFCE93D8;
        themes_temp.add(theme10);
        // drawerColor repeats theme 10's actionBarColor, and tabIconDisabledColor repeats theme
        // 9's.
        Theme theme11 = new Theme(11);
        theme11.actionBarColor = 0xFF7B1FA2;
        theme11.floatingButtonColor = 0xFF7B1FA2;
        theme11.drawerColor = 0xFF9C27B0;
        theme11.tabIconDisabledColor = 0xFFBA68C8;
        themes_temp.add(theme11);
        // drawerColor repeats theme 11's actionBarColor, and tabIconDisabledColor repeats theme
        // 10's drawerColor.
        Theme theme12 = new Theme(12);
        theme12.actionBarColor = 0xFF4A148C;
        theme12.floatingButtonColor = 0xFF4A148C;
        theme12.drawerColor = 0xFF7B1FA2;
        theme12.tabIconDisabledColor = 0xFFAB47BC;
        themes_temp.add(theme12);
        Theme theme13 = new Theme(13);
        theme13.actionBarColor = 0xFF9575CD;
        theme13.floatingButtonColor = 0xFF9575CD;
        theme13.drawerColor = 0xFFB39DDB;
        theme13.tabIconDisabledColor = 0xFF673AB7;
        themes_temp.add(theme13);
        Theme theme14 = new Theme(14);
        theme14.actionBarColor = 0xFF673AB7;
        theme14.floatingButtonColor = 0xFF673AB7;
        theme14.drawerColor = 0xFF7E57C2;
        theme14.tabIconDisabledColor = 0xFFB39DDB;
        themes_temp.add(theme14);
        // drawerColor repeats theme 14's actionBarColor, and tabIconDisabledColor repeats theme
        // 13's.
        Theme theme15 = new Theme(15);
        theme15.actionBarColor = 0xFF512DA8;
        theme15.floatingButtonColor = 0xFF512DA8;
        theme15.drawerColor = 0xFF673AB7;
        theme15.tabIconDisabledColor = 0xFF9575CD;
        themes_temp.add(theme15);
        // drawerColor repeats theme 15's actionBarColor, and tabIconDisabledColor equals theme
        // 15's.
        Theme theme16 = new Theme(16);
        theme16.actionBarColor = 0xFF311B92;
        theme16.floatingButtonColor = 0xFF311B92;
        theme16.drawerColor = 0xFF512DA8;
        theme16.tabIconDisabledColor = 0xFF9575CD;
        themes_temp.add(theme16);
        Theme theme17 = new Theme(17);
        theme17.actionBarColor = 0xFF7986CB;
        theme17.floatingButtonColor = 0xFF7986CB;
        theme17.drawerColor = 0xFF9FA8DA;
        theme17.tabIconDisabledColor = 0xFF3F51B5;
        themes_temp.add(theme17);
        Theme theme18 = new Theme(18);
        theme18.actionBarColor = 0xFF3F51B5;
        theme18.floatingButtonColor = 0xFF3F51B5;
        theme18.drawerColor = 0xFF5C6BC0;
        theme18.tabIconDisabledColor = 0xFF7986CB;
        themes_temp.add(theme18);
        // drawerColor repeats theme 18's actionBarColor, and tabIconDisabledColor repeats theme
        // 17's, as theme 18 also does.
        Theme theme19 = new Theme(19);
        theme19.actionBarColor = 0xFF3949AB;
        theme19.floatingButtonColor = 0xFF3949AB;
        theme19.drawerColor = 0xFF3F51B5;
        theme19.tabIconDisabledColor = 0xFF7986CB;
        themes_temp.add(theme19);
        Theme theme20 = new Theme(20);
        theme20.actionBarColor = 0xFF283593;
        theme20.floatingButtonColor = 0xFF283593;
        theme20.drawerColor = 0xFF303F9F;
        theme20.tabIconDisabledColor = 0xFF5C6BC0;
        themes_temp.add(theme20);
        Theme theme21 = new Theme(21);
        theme21.actionBarColor = 0xFF64B5F6;
        theme21.floatingButtonColor = 0xFF64B5F6;
        theme21.drawerColor = 0xFF90CAF9;
        theme21.tabIconDisabledColor = 0xFF1E88E5;
        themes_temp.add(theme21);
        Theme theme22 = new Theme(22);
        theme22.actionBarColor = 0xFF1E88E5;
        theme22.floatingButtonColor = 0xFF1E88E5;
        theme22.drawerColor = 0xFF42A5F5;
        theme22.tabIconDisabledColor = 0xFF0D47A1;
        themes_temp.add(theme22);
        // tabIconDisabledColor repeats theme 21's actionBarColor, and theme 22's
        // tabIconDisabledColor repeats theme 24's actionBarColor.
        Theme theme23 = new Theme(23);
        theme23.actionBarColor = 0xFF1565C0;
        theme23.floatingButtonColor = 0xFF1565C0;
        theme23.drawerColor = 0xFF1976D2;
        theme23.tabIconDisabledColor = 0xFF64B5F6;
        themes_temp.add(theme23);
        // drawerColor repeats theme 23's actionBarColor, and tabIconDisabledColor repeats theme
        // 22's drawerColor.
        Theme theme24 = new Theme(24);
        theme24.actionBarColor = 0xFF0D47A1;
        theme24.floatingButtonColor = 0xFF0D47A1;
        theme24.drawerColor = 0xFF1565C0;
        theme24.tabIconDisabledColor = 0xFF42A5F5;
        themes_temp.add(theme24);
        Theme theme25 = new Theme(25);
        theme25.actionBarColor = 0xFF26A69A;
        theme25.floatingButtonColor = 0xFF26A69A;
        theme25.drawerColor = 0xFF4DB6AC;
        theme25.tabIconDisabledColor = 0xFF00796B;
        themes_temp.add(theme25);
        Theme theme26 = new Theme(26);
        theme26.actionBarColor = 0xFF00897B;
        theme26.floatingButtonColor = 0xFF00897B;
        theme26.drawerColor = 0xFF009688;
        theme26.tabIconDisabledColor = 0xFF80CBC4;
        themes_temp.add(theme26);
        Theme theme27 = new Theme(27);
        theme27.actionBarColor = 0xFF4CAF50;
        theme27.floatingButtonColor = 0xFF4CAF50;
        theme27.drawerColor = 0xFF81C784;
        theme27.tabIconDisabledColor = 0xFF43A047;
        themes_temp.add(theme27);
        // Theme 28 takes theme 27's drawerColor and tabIconDisabledColor and swaps them between
        // its own two fields.
        Theme theme28 = new Theme(28);
        theme28.actionBarColor = 0xFF388E3C;
        theme28.floatingButtonColor = 0xFF388E3C;
        theme28.drawerColor = 0xFF43A047;
        theme28.tabIconDisabledColor = 0xFF81C784;
        themes_temp.add(theme28);
        Theme theme29 = new Theme(29);
        theme29.actionBarColor = 0xFF7CB342;
        theme29.floatingButtonColor = 0xFF7CB342;
        theme29.drawerColor = 0xFF8BC34A;
        theme29.tabIconDisabledColor = 0xFF33691E;
        themes_temp.add(theme29);
        Theme theme30 = new Theme(30);
        theme30.actionBarColor = 0xFF558B2F;
        theme30.floatingButtonColor = 0xFF558B2F;
        theme30.drawerColor = 0xFF689F38;
        theme30.tabIconDisabledColor = 0xFF9CCC65;
        themes_temp.add(theme30);
        Theme theme31 = new Theme(31);
        theme31.actionBarColor = 0xFFFFC107;
        theme31.floatingButtonColor = 0xFFFFC107;
        theme31.drawerColor = 0xFFFFCA28;
        theme31.tabIconDisabledColor = 0xFFFF8F00;
        themes_temp.add(theme31);
        Theme theme32 = new Theme(32);
        theme32.actionBarColor = 0xFFFFA000;
        theme32.floatingButtonColor = 0xFFFFA000;
        theme32.drawerColor = 0xFFFFB300;
        theme32.tabIconDisabledColor = 0xFFFFCA28;
        themes_temp.add(theme32);
        // drawerColor repeats theme 32's actionBarColor, and tabIconDisabledColor matches theme
        // 32's, which is theme 31's drawerColor.
        Theme theme33 = new Theme(33);
        theme33.actionBarColor = 0xFFFF8F00;
        theme33.floatingButtonColor = 0xFFFF8F00;
        theme33.drawerColor = 0xFFFFA000;
        theme33.tabIconDisabledColor = 0xFFFFCA28;
        themes_temp.add(theme33);
        Theme theme34 = new Theme(34);
        theme34.actionBarColor = 0xFFF57C00;
        theme34.floatingButtonColor = 0xFFF57C00;
        theme34.drawerColor = 0xFFFB8C00;
        theme34.tabIconDisabledColor = 0xFFFFB74D;
        themes_temp.add(theme34);
        Theme theme35 = new Theme(35);
        theme35.actionBarColor = 0xFFFF7043;
        theme35.floatingButtonColor = 0xFFFF7043;
        theme35.drawerColor = 0xFFFF8A65;
        theme35.tabIconDisabledColor = 0xFFBF360C;
        themes_temp.add(theme35);
        // drawerColor repeats theme 35's actionBarColor.
        Theme theme36 = new Theme(36);
        theme36.actionBarColor = 0xFFFF5722;
        theme36.floatingButtonColor = 0xFFFF5722;
        theme36.drawerColor = 0xFFFF7043;
        theme36.tabIconDisabledColor = 0xFFFFAB91;
        themes_temp.add(theme36);
        Theme theme37 = new Theme(37);
        theme37.actionBarColor = 0xFFE64A19;
        theme37.floatingButtonColor = 0xFFE64A19;
        theme37.drawerColor = 0xFFF4511E;
        theme37.tabIconDisabledColor = 0xFFFF8A65;
        themes_temp.add(theme37);
        Theme theme38 = new Theme(38);
        theme38.actionBarColor = 0xFF757575;
        theme38.floatingButtonColor = 0xFF757575;
        theme38.drawerColor = 0xFF9E9E9E;
        theme38.tabIconDisabledColor = 0xFFE0E0E0;
        themes_temp.add(theme38);
        // tabIconDisabledColor repeats theme 38's drawerColor.
        Theme theme39 = new Theme(39);
        theme39.actionBarColor = 0xFF424242;
        theme39.floatingButtonColor = 0xFF424242;
        theme39.drawerColor = 0xFF616161;
        theme39.tabIconDisabledColor = 0xFF9E9E9E;
        themes_temp.add(theme39);
        Theme theme40 = new Theme(40);
        theme40.actionBarColor = 0xFF78909C;
        theme40.floatingButtonColor = 0xFF78909C;
        theme40.drawerColor = 0xFF90A4AE;
        theme40.tabIconDisabledColor = 0xFF37474F;
        themes_temp.add(theme40);
        Theme theme41 = new Theme(41);
        theme41.actionBarColor = 0xFF546E7A;
        theme41.floatingButtonColor = 0xFF546E7A;
        theme41.drawerColor = 0xFF607D8B;
        theme41.tabIconDisabledColor = 0xFFB0BEC5;
        themes_temp.add(theme41);
        // actionBarColor repeats theme 40's tabIconDisabledColor, and tabIconDisabledColor repeats
        // theme 40's drawerColor.
        Theme theme42 = new Theme(42);
        theme42.actionBarColor = 0xFF37474F;
        theme42.floatingButtonColor = 0xFF37474F;
        theme42.drawerColor = 0xFF455A64;
        theme42.tabIconDisabledColor = 0xFF90A4AE;
        themes_temp.add(theme42);
        // The cache is assigned only after all entries are added, so a non-null cache always holds
        // the full list.
        themes = themes_temp;
        return themes;
    }

    public static Theme getById(int id) {
        if (themes == null) {
            getThemes();
        }
        // A linear scan matched on the id field. An id outside 0 to 42, such as 43 or -1, finds
        // nothing and returns null.
        for (Theme theme : themes) {
            if (theme.id == id) {
                return theme;
            }
        }
        return null;
    }

    public static Theme getTheme() {
        if (themes == null) {
            getThemes();
        }
        // When no preference is stored the default 0 applies. A stored id with no matching theme
        // makes getById, and so this method, return null.
        int theme = Prefs.getIntValue("theme", 0);
        return getById(theme);
    }
}
