/*
 * Builds a grey section header 36 dp tall, with a caption on the start side and a switch on the
 * end side labelled with the localized "Onlines" string. Callers set the caption through setText.
 * The switch is the public aSwitch field, so callers can read it or attach listeners to it
 * directly.
 */
package org.telegram.felegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.felegram.R;

import org.telegram.felegram.ui.Components.SwitchF;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.Switch;

public class GreySectionSwitchCell extends FrameLayout {

    private TextView textView;
    /**
     * Declared as Switch but holding a SwitchF, so callers see only the Switch API.
     */
    public Switch aSwitch;

    public GreySectionSwitchCell(final Context context) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_graySection));

        textView = new TextView(getContext());
        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText2));
        textView.setGravity(Gravity.CENTER_VERTICAL | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
        // The caption and the switch both fill the whole cell with 16 dp side insets and overlap.
        // Their opposite gravities keep the caption at the start edge and the switch content at
        // the end edge.
        addView(textView,
                LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)
                        | Gravity.TOP, 16, 0, 16, 0));

        aSwitch = new SwitchF(context);
        aSwitch.setText(LocaleController.getString("Onlines", R.string.Onlines));
        aSwitch.setGravity(Gravity.CENTER_VERTICAL | (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT));
        addView(aSwitch,
                LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT)
                        | Gravity.TOP, 16, 0, 16, 0));
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height is fixed at 36 dp and width is taken exactly from the parent, regardless of what
        // the children request.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(36), MeasureSpec.EXACTLY));
    }

    public void setText(final String text) {
        textView.setText(text);
    }
}
