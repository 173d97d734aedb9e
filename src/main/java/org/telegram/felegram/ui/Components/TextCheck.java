/*
 * A small labelled checkbox in a FrameLayout. An 11dp single-line blue label spans the top, and an
 * 18 by 18 square checkbox sits at the bottom, inset from the left and the bottom. Both children
 * are public, so callers set the text and read or change the check state directly.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.CheckBoxSquare;
import org.telegram.ui.Components.LayoutHelper;

public class TextCheck extends FrameLayout {
    public CheckBoxSquare aCheck;
    public TextView textView;
    public TextCheck(Context context) {
        super(context);
        aCheck = new CheckBoxSquare(context,false);
        textView = new TextView(context);

        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textView.setMaxLines(1);
        textView.setPadding(0,0,0,-2);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.TOP|Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));

        addView(textView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // It is added after the label, so the checkbox is drawn on top wherever the two overlap.
        addView(aCheck,LayoutHelper.createFrame(18,18,Gravity.BOTTOM,15,0,0,5));

    }
}
