/*
 * Builds the project's custom views inside a launched LaunchActivity and checks what each one
 * shows or changes. The cases cover Persian digits, the unread badge's text, tint and visibility,
 * the menu bar's selection alpha and callbacks, and the switch that its label toggles. Several
 * cells and layouts are added to the activity's root, so they run while attached to a real window.
 * Badge tints are compared as whole PorterDuffColorFilter objects built with MULTIPLY from Theme
 * colours, so equality means the same colour and mode.
 */
package org.telegram.felegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.felegram.Class.MenuItem;
import org.telegram.felegram.ui.ActionBar.BottomSheetF;
import org.telegram.felegram.ui.Cells.ColorCell;
import org.telegram.felegram.ui.Cells.GreySectionSwitchCell;
import org.telegram.felegram.ui.Components.BadgeImageView;
import org.telegram.felegram.ui.Components.MenuBar;
import org.telegram.felegram.ui.Components.ShadowLayout;
import org.telegram.felegram.ui.Components.SwitchF;
import org.telegram.felegram.ui.Components.TextCheck;
import org.telegram.felegram.ui.Components.TextSwitch;
import org.telegram.felegram.utils.Utils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private LaunchActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    private static PorterDuffColorFilter tint(String key) {
        return new PorterDuffColorFilter(Theme.getColor(key), PorterDuff.Mode.MULTIPLY);
    }

    @Test
    public void persianDigitsReplaceAsciiDigitsOnly() {
        // Only 0 to 9 become U+06F0 to U+06F9; the plus sign, the space and the letter pass
        // through unchanged.
        assertEquals("+\u06F0\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9 a", Utils.toPersianDigit("+0123456789 a"));
    }

    @Test
    public void badgeShowsTheCountCappedAndHidesAtZero() {
        BadgeImageView badge = new BadgeImageView(activity);
        badge.setBadge(12, true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 12 is shown in Persian digits, and the true flag selects the unread tint over the muted
        // one.
        assertEquals("\u06F1\u06F2", badge.getText().toString());
        assertEquals(tint("chats_unreadCounter"), ((PaintDrawable) badge.getBackground()).getPaint().getColorFilter());
        badge.setBadge(1000, false);
        // Counts above 999 are capped: 1000 shows as a plus sign and three Persian nines, with the
        // muted tint because the flag is false.
        assertEquals("+\u06F9\u06F9\u06F9", badge.getText().toString());
        assertEquals(tint("chats_unreadCounterMuted"), ((PaintDrawable) badge.getBackground()).getPaint().getColorFilter());
        badge.setBadge(0, true);
        assertEquals(View.GONE, badge.getVisibility());
        // The hidden call changed no tint, so the next shown important count gets its colour.
        badge.setBadge(999, true);
        // 999 is not capped, so capping starts at 1000; the important tint comes back even though
        // the last visible call used the muted one.
        assertEquals("\u06F9\u06F9\u06F9", badge.getText().toString());
        assertEquals(tint("chats_unreadCounter"), ((PaintDrawable) badge.getBackground()).getPaint().getColorFilter());
    }

    @Test
    public void menuBarSelectsAnItemAndDimsTheOthers() {
        MenuBar bar = new MenuBar(activity, new ArrayList<>(Arrays.asList(new MenuItem("chats", "Chats"),
                new MenuItem("calls", "Calls"), new MenuItem("contacts", "Contacts"))));
        final ArrayList<String> clicked = new ArrayList<>();
        bar.setOnMenuClickListener(item -> clicked.add(item.name));
        assertEquals(3, bar.getChildCount());
        assertEquals("Calls", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(1).performClick();
        // The clicked item goes to full alpha and the others to 0.5.
        assertEquals(Arrays.asList(0.5f, 1f, 0.5f), Arrays.asList(bar.getChildAt(0).getAlpha(), bar.getChildAt(1).getAlpha(), bar.getChildAt(2).getAlpha()));
        // Names match ignoring case, so "CONTACTS" selects the contacts item.
        bar.setSelectedItem("CONTACTS");
        assertEquals(1f, bar.getChildAt(2).getAlpha(), 0);
        assertEquals(0.5f, bar.getChildAt(1).getAlpha(), 0);
        bar.setSelectedItem("settings");
        // setSelectedItem with a known name also calls the listener, with the item's own
        // lower-case name; the unknown "settings" calls nothing and keeps the selection.
        assertEquals(Arrays.asList("calls", "contacts"), clicked);
        assertEquals(1f, bar.getChildAt(2).getAlpha(), 0);
    }

    @Test
    public void textSwitchLabelTogglesTheSwitch() {
        TextSwitch textSwitch = new TextSwitch(activity);
        textSwitch.textView.performClick();
        // Each tap on the label flips the switch.
        assertTrue(textSwitch.aSwitch.isChecked());
        textSwitch.textView.performClick();
        assertFalse(textSwitch.aSwitch.isChecked());
        textSwitch.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        textSwitch.layout(0, 0, 200, 200);
        // After an exact 200 by 200 layout the switch's top lies inside the view.
        assertTrue(textSwitch.aSwitch.getTop() < 200);
    }

    @Test
    public void otherWidgetsBuildInLaunchActivity() {
        // The views below are attached to this root so that they are measured and drawn while
        // attached.
        FrameLayout root = (FrameLayout) activity.getActionBarLayout().getChildAt(0);

        ColorCell color = new ColorCell(activity);
        color.setColor(0xff00ff00);
        color.setChecked(true);
        // Child 1 is the check mark, visible only while the cell is checked.
        assertEquals(View.VISIBLE, color.getChildAt(1).getVisibility());
        color.setChecked(false);
        assertEquals(View.GONE, color.getChildAt(1).getVisibility());

        GreySectionSwitchCell section = new GreySectionSwitchCell(activity);
        section.setText("Contacts");
        assertTrue(section.aSwitch instanceof SwitchF);
        // The switch carries its own text, separate from the section title.
        assertEquals("Online", section.aSwitch.getText().toString());
        // The section title is the part of describe's output before " | ".
        assertEquals("Contacts", StartExample.describe(section).split(" \\| ")[0]);

        TextCheck check = new TextCheck(activity);
        ShadowLayout shadow = new ShadowLayout(activity);
        // addToView wraps the view in a container that becomes the shadow layout's first child.
        shadow.addToView(check, new FrameLayout.LayoutParams(-1, -1));
        shadow.setHeight(48);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(shadow);
        View content = new View(activity);
        column.addView(content, new LinearLayout.LayoutParams(-1, 100));
        root.addView(column);
        root.addView(section);
        root.addView(color);
        // setHeight takes dp: with dp(value) = ceil(density × value), 48 becomes 72 px at density
        // 1.5.
        assertEquals(AndroidUtilities.dp(48), ((ViewGroup) shadow.getChildAt(0)).getLayoutParams().height);
        assertSame(check, ((ViewGroup) shadow.getChildAt(0)).getChildAt(0));
        // The view below is pulled 10 px up under the shadow once, however often it is measured.
        int top = ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin;
        shadow.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shadow.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(top - 10, ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin);

        final boolean[] done = {false};
        BottomSheetF sheet = new BottomSheetF(activity, false);
        sheet.setBottomSheetFDelegate(() -> done[0] = true);
        // The delegate is called directly through the public field, so only the wiring done by
        // setBottomSheetFDelegate is checked.
        sheet.BSFdelegate.didDone();
        assertTrue(done[0]);
        SwitchF switchF = new SwitchF(activity);
        switchF.setItalic(true);
        switchF.setThumbPosition(1f);
        // No assertion: attaching the italic, fully-on switch only has to complete without
        // throwing.
        root.addView(switchF);
    }
}
