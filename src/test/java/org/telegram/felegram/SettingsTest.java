/*
 * Opens FelegramSettingsActivity on a launched LaunchActivity and checks its rows against the
 * Prefs values they show and change. It also checks the dialogs behind the tab rows, the round
 * trip through the font picker, and the Tabs and Themes lookups that read the same preferences.
 * Rows are read as text through StartExample.describe, such as "Name | value" or "Name [on]", and
 * are addressed by their position among the list's children. setUp clears the singletons and then
 * counts felegramTabSettingsUpdated posts, so every test can assert exactly how many tab changes
 * were announced.
 */
package org.telegram.felegram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.felegram.ui.FelegramSettingsActivity;
import org.telegram.felegram.ui.FelegramSettingsSelectFontActivity;
import org.telegram.felegram.utils.Prefs;
import org.telegram.felegram.utils.Tabs;
import org.telegram.felegram.utils.Themes;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Positions in the ten-row list; 0 is the header and 5 a shadow row, and neither reacts to
     * taps.
     */
    private static final int SHOW_TAB = 1, CHOOSE_TABS = 2, DEFAULT_TAB = 3, TAB_HEIGHT = 4, ANTI_AD = 6, JALALI = 7, FONT = 9;

    private ActionBarLayout layout;
    private FelegramSettingsActivity settings;
    private int[] tabUpdates;

    @Before
    public void setUp() throws Exception {
        // The reset must come first: the counter has to sit on the fresh NotificationCenter that
        // the screen will later post to.
        TestSupport.resetSingletons();
        // A one-element array, so the observer lambda can increment it and the test can read the
        // total.
        tabUpdates = TestSupport.count(NotificationCenter.felegramTabSettingsUpdated);
    }

    private void open() {
        LaunchActivity activity = TestSupport.launch();
        layout = activity.getActionBarLayout();
        settings = new FelegramSettingsActivity();
        layout.presentFragment(settings);
    }

    private ViewGroup list() {
        // Once a fragment is presented, the layout's first child is taken as its row list; row and
        // tap both index its direct children.
        return (ViewGroup) layout.getChildAt(0);
    }

    private String row(int position) {
        return StartExample.describe(list().getChildAt(position));
    }

    private void tap(int position) {
        list().getChildAt(position).performClick();
    }

    @Test
    public void rowsShowTheStoredValues() {
        Prefs.setValue("show_tab", false);
        // Mask bits are not in caption order: 1 is All, 2 Users, 4 Favourites, 8 Groups, 16
        // Supergroups, 32 Channels, 64 Bots, so 1|2|8 reads "All, Users, Groups".
        Prefs.setValue("tab_mask", 1 | 2 | 8);
        // default_tab, unlike the mask, indexes the caption list, so 5 is Channels.
        Prefs.setValue("default_tab", 5);
        Prefs.setValue("tab_height", 44);
        Prefs.setValue("anti_ad", true);
        Prefs.setValue("jalali_date", false);
        Prefs.setValue("font", "ritalic.ttf");
        open();
        assertEquals(10, list().getChildCount());
        assertEquals("Settings", row(0));
        assertEquals("Show tabs [off]", row(SHOW_TAB));
        assertEquals("Tabs | All, Users, Groups", row(CHOOSE_TABS));
        assertEquals("Default tab | Channels", row(DEFAULT_TAB));
        assertEquals("Tab height | 44", row(TAB_HEIGHT));
        assertEquals("Block ads [on]", row(ANTI_AD));
        assertEquals("Jalali date [off]", row(JALALI));
        assertEquals("Font | Italic", row(FONT));
    }

    @Test
    public void headerAndShadowRowsIgnoreTaps() {
        open();
        tap(0);
        tap(5);
        // Still two fragments and no dialog, so neither tap opened anything.
        assertEquals(2, layout.fragmentsStack.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchRowsFlipTheirPreference() {
        open();
        tap(ANTI_AD);
        // anti_ad starts unset, read as false, so one tap stores true.
        assertTrue(Prefs.getBoolValue("anti_ad", false));
        assertEquals("Block ads [on]", row(ANTI_AD));
        tap(SHOW_TAB);
        assertFalse(Prefs.getBoolValue("show_tab", true));
        assertEquals("Show tabs [off]", row(SHOW_TAB));
        // Two switches were tapped but the count is 1: only show_tab announces a tab change,
        // anti_ad does not.
        assertEquals(1, tabUpdates[0]);

        // jalali_date defaults to on, so the formatter built before the tap uses the Persian
        // calendar, where this instant falls in year 1399.
        Date nowruz2020 = new Date(1584748800000L); // 2020-03-21 00:00 UTC
        String jalali = LocaleController.getInstance().chatFullDate.format(nowruz2020);
        tap(JALALI);
        assertFalse(Prefs.getBoolValue("jalali_date", true));
        assertEquals("Jalali date [off]", row(JALALI));
        // The field is read again because recreateFormatters replaces the formatter objects; the
        // one captured before the tap would still use the Persian calendar.
        String gregorian = LocaleController.getInstance().chatFullDate.format(nowruz2020);
        assertNotEquals(jalali, gregorian);
        assertTrue(jalali, jalali.startsWith("1399"));
        assertTrue(gregorian, gregorian.startsWith("2020"));
    }

    @Test
    public void tabHeightIsPickedFrom30To48AndSavedByDone() {
        open();
        tap(TAB_HEIGHT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) shadowOf(dialog).getView();
        assertEquals(30, picker.getMinValue());
        assertEquals(48, picker.getMaxValue());
        // 40 is shown while tab_height is unset, the same default the test passes to getIntValue.
        assertEquals(40, picker.getValue());
        picker.setValue(46);
        // Done is the negative button; idle() then runs anything the click posted to the main
        // thread before the value is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(46, Prefs.getIntValue("tab_height", 40));
        assertEquals("Tab height | 46", row(TAB_HEIGHT));
        assertEquals(1, tabUpdates[0]);
    }

    @Test
    public void defaultTabListsTheCaptionsAndLastSelected() {
        open();
        tap(DEFAULT_TAB);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Seven tab captions in id order, plus "Last selected" at index 7.
        assertArrayEquals(new CharSequence[]{"All", "Favourites", "Users", "Groups", "Supergroups", "Channels", "Bots",
                "Last selected"}, dialog.getItems());
        dialog.clickOnItem(3);
        assertEquals(3, Prefs.getIntValue("default_tab", 0));
        assertEquals("Default tab | Groups", row(DEFAULT_TAB));

        tap(DEFAULT_TAB);
        // "Last selected" sets its own flag and leaves default_tab at 3; with the earlier pick
        // that makes two tab updates.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        assertTrue(Prefs.getBoolValue("last_selected_tab", false));
        assertEquals(3, Prefs.getIntValue("default_tab", 0));
        assertEquals("Default tab | Last selected", row(DEFAULT_TAB));
        assertEquals(2, tabUpdates[0]);
    }

    @Test
    public void chooseTabsSavesTheCheckedMask() {
        open();
        tap(CHOOSE_TABS);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's content view holds one ViewGroup: seven check rows in caption order and a
        // Save row at index 7.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(8, boxes.getChildCount());
        assertEquals("Users [on]", StartExample.describe(boxes.getChildAt(2)));
        boxes.getChildAt(1).performClick(); // Favourites off
        boxes.getChildAt(2).performClick(); // Users off
        boxes.getChildAt(2).performClick(); // Users on again
        boxes.getChildAt(6).performClick(); // Bots off
        assertEquals("Bots [off]", StartExample.describe(boxes.getChildAt(6)));
        boxes.getChildAt(7).performClick(); // Save
        // 127 has all seven bits set; clearing Favourites (4) and Bots (64) leaves 59, and Users
        // keeps bit 2 because it was toggled twice.
        assertEquals(127 & ~4 & ~64, Prefs.getIntValue("tab_mask", 0));
        assertEquals("Tabs | All, Users, Groups, Supergroups, Channels", row(CHOOSE_TABS));
        assertFalse(sheet.isShowing());
        // One update for Save; the individual checkbox taps post nothing.
        assertEquals(1, tabUpdates[0]);
    }

    @Test
    public void pickingAFontSavesItAndReturnsToTheSettings() {
        open();
        tap(FONT);
        assertTrue(layout.fragmentsStack.get(layout.fragmentsStack.size() - 1) instanceof FelegramSettingsSelectFontActivity);
        // row and tap now address the font picker's rows.
        assertEquals("Medium", row(0));
        assertEquals("Italic", row(1));
        tap(1);
        assertEquals("ritalic.ttf", Prefs.getStringValue("font", "rmedium.ttf"));
        // Picking a font pops back to the same settings instance rather than pushing a new one.
        assertSame(settings, layout.fragmentsStack.get(layout.fragmentsStack.size() - 1));
        assertEquals("Font | Italic", row(FONT));
        // The rebuilt rows act on the settings screen again.
        tap(FONT);
        assertTrue(layout.fragmentsStack.get(layout.fragmentsStack.size() - 1) instanceof FelegramSettingsSelectFontActivity);
    }

    @Test
    public void chosenTabsFollowShowTabAndTheMask() {
        TestSupport.launch();
        // With no stored mask, all seven tabs are chosen.
        assertEquals(7, Tabs.getChoosenTabs().size());
        // 2 and 32 are the Users and Channels bits, returned in that order.
        Prefs.setValue("tab_mask", 2 | 32);
        ArrayList<Tabs.Tab> chosen = Tabs.getChoosenTabs();
        assertEquals(2, chosen.size());
        assertEquals("users", chosen.get(0).name);
        assertEquals("channels", chosen.get(1).name);
        Prefs.setValue("show_tab", false);
        chosen = Tabs.getChoosenTabs();
        // With show_tab off a single tab with id 0 remains, whatever the mask holds.
        assertEquals(1, chosen.size());
        assertEquals(0, chosen.get(0).id);
    }

    @Test
    public void themeFollowsThePreference() {
        TestSupport.launch();
        assertEquals(0, Themes.getTheme().id);
        Prefs.setValue("theme", 42);
        // Theme ids are looked up as stored: 42 has an entry.
        assertEquals(0xFF37474F, Themes.getTheme().actionBarColor);
        Prefs.setValue("theme", 43);
        // An id with no entry gives null rather than falling back to theme 0.
        assertNull(Themes.getTheme());
    }
}
