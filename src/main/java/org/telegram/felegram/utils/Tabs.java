/*
 * Keeps a lazily built, position-sorted static list of seven Tab records and picks which ones to
 * show from preferences. getTabs fills the cache once, and getChoosenTabs and getTabsByMask keep a
 * tab when its mask bit ANDs with a given mask to nonzero. Each tab owns one distinct bit (1, 2, 4
 * up to 64). getById reads the cache directly, so getTabs must have run before it is called.
 */
package org.telegram.felegram.utils;

import ir.felegram.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.telegram.messenger.LocaleController;

public class Tabs {

    /**
     * Null until getTabs runs, and again after refreshTabs; every static method shares it.
     */
    private static ArrayList<Tab> tabs = null;

    public static class Tab {
        public int id;
        public String name;
        public String caption;
        public int image;
        public int type;
        /**
         * A single bit that no other tab uses, so a preference mask can select any subset of tabs.
         */
        public int mask;
        public int position;

        public Tab(int _id, int _position, int _type, int _mask, String _name, String _caption, int _image) {
            id = _id;
            position = _position;
            type = _type;
            mask = _mask;
            name = _name;
            caption = _caption;
            image = _image;
        }
    }

    public static void refreshTabs() {
        // Clearing the cache first makes getTabs rebuild it, so captions are read from
        // LocaleController again.
        tabs = null;
        getTabs();
    }

    public static ArrayList<Tab> getTabs() {
        if (tabs != null) {
            return tabs;
        }
        ArrayList<Tab> tabs_temp = new ArrayList<>();
        tabs_temp.add(new Tab(0, 0, 0, 1, "all", LocaleController.getString("tabAll", R.string.tabAll), R.drawable.ic_tab_all));
        tabs_temp.add(new Tab(1, 1, 4, 4, "favs", LocaleController.getString("tabFavs", R.string.tabFavs), R.drawable.ic_tab_fav));
        tabs_temp.add(new Tab(2, 2, 3, 2, "users", LocaleController.getString("tabUsers", R.string.tabUsers), R.drawable.ic_tab_user));
        tabs_temp.add(new Tab(3, 3, 5, 8, "groups", LocaleController.getString("tabGroups", R.string.tabGroups), R.drawable.ic_tab_group));
        tabs_temp.add(new Tab(4, 4, 6, 16, "megagroups", LocaleController.getString("tabMegaGroups", R.string.tabMegaGroups), R.drawable.ic_tab_supergroup));
        tabs_temp.add(new Tab(5, 5, 7, 32, "channels", LocaleController.getString("tabChannels", R.string.tabChannels), R.drawable.ic_tab_channel));
        tabs_temp.add(new Tab(6, 6, 8, 64, "bots", LocaleController.getString("tabBots", R.string.tabBots), R.drawable.ic_tab_bot));
        tabs = sortByPosition(tabs_temp);
        return tabs;
    }

    public static Tab getById(int id) {
        for (Tab tab : tabs) {
            if (tab.id == id) {
                return tab;
            }
        }
        // An unknown id gives null.
        return null;
    }

    public static int getIndexById(int id) {
        ArrayList<Tab> choosen = getChoosenTabs();
        for (int i = 0; i < choosen.size(); i++) {
            if (choosen.get(i).id == id) {
                return i;
            }
        }
        // An id that is not among the chosen tabs falls back to 0, the first visible tab. The
        // result indexes getChoosenTabs, not the full list.
        return 0;
    }

    public static ArrayList<Tab> getChoosenTabs() {
        if (tabs == null) {
            getTabs();
        }
        ArrayList<Tab> choosen = new ArrayList<>();
        if (!Prefs.getBoolValue("show_tab", true)) {
            // With show_tab off, only the tab with id 0 is returned, whatever the mask says.
            choosen.add(getById(0));
        } else {
            // Example: a stored mask of 6 keeps users (bit 2) and favs (bit 4), in position order.
            int mask = Prefs.getIntValue("tab_mask", getTotalMask());
            for (Tab tab: tabs) {
                if ((tab.mask & mask) != 0) {
                    choosen.add(tab);
                }
            }
        }
        return choosen;
    }

    public static ArrayList<Tab> getTabsByMask(int mask) {
        if (tabs == null) {
            getTabs();
        }
        ArrayList<Tab> choosen = new ArrayList<>();
        for (Tab tab: tabs) {
            if ((tab.mask & mask) != 0) {
                choosen.add(tab);
            }
        }
        return choosen;
    }

    // One bit set for every tab.
    public static int getTotalMask() {
        // Seven tabs give 2^7 - 1 = 127, which is bits 1 through 64 ORed together.
        return (int) Math.pow(2, Tabs.getTabs().size()) - 1;
    }

    public static ArrayList<Tab> sortByPosition(ArrayList<Tab> tabsTemp) {
        // Sorts the given list in place by ascending position and returns that same list.
        // Positions here equal insertion order, so the order is unchanged.
        Collections.sort(tabsTemp, new Comparator<Tab>() {
            @Override
            public int compare(Tab one, Tab other) {
                return one.position == other.position ? 0 : one.position < other.position ? -1 : 1;
            }
        });
        return tabsTemp;
    }
}
