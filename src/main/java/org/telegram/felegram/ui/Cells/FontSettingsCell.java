/*
 * Builds a one-line list row whose only child is a 16dp text view in the theme's standard black
 * text colour; callers set the label through setText or by reaching the public textView directly.
 */
package org.telegram.felegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * One line of the font list; the row sets textView's typeface to the font it names.
 */
public class FontSettingsCell extends FrameLayout {

    public TextView textView;

    public FontSettingsCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        // Right-to-left locales put the text on the right edge; either way it is centred
        // vertically in its 48dp box.
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The child is 48dp tall, pinned to the top with 17dp side margins, so the frame's height
        // comes from this one child.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.TOP, 17, 0, 17, 0));
    }

    public void setText(String text, boolean divider) {
        textView.setText(text);
    }
}
