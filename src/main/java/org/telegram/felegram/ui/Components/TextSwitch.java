/*
 * Stacks a small single-line label above a Switch in a vertical LinearLayout. Tapping the label
 * also flips the switch, so the whole text works as a second touch target. Both views are public
 * so callers can set the text and read the state.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.Switch;

public class TextSwitch extends LinearLayout {
    public Switch aSwitch;
    public TextView textView;
    public TextSwitch(Context context) {
        super(context);
        setOrientation(VERTICAL);
        aSwitch = new Switch(context);
        // Centers the switch horizontally within its full-width slot below the label.
        aSwitch.setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new TextView(context);

        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textView.setMaxLines(1);
        textView.setPadding(0,0,0,-2);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.TOP|Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));
        // Each tap inverts the current checked state through setChecked, so two taps return the
        // switch to where it started.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                aSwitch.setChecked(!aSwitch.isChecked());
            }
        });
        addView(textView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(aSwitch,LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,Gravity.CENTER_HORIZONTAL));

    }
}
