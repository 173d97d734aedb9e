// Stand-in of the host's BottomSheet: a dialog that shows one custom view.
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

public class BottomSheet extends Dialog {

    /**
     * needFocus is ignored here, unlike the host's sheet, which reads it.
     */
    public BottomSheet(Context context, boolean needFocus) {
        super(context);
    }

    public static class Builder {
        private final BottomSheet bottomSheet;

        public Builder(Context context) {
            bottomSheet = new BottomSheet(context, false);
        }

        /** The stand-in draws no top or bottom padding either way. */
        public Builder setApplyTopPadding(boolean value) {
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            return this;
        }

        public Builder setCustomView(View view) {
            bottomSheet.setContentView(view);
            return this;
        }

        public BottomSheet create() {
            return bottomSheet;
        }
    }

    public static class BottomSheetCell extends FrameLayout {
        private final TextView textView;

        /**
         * type is ignored here, while the host's cell lays out by it.
         */
        public BottomSheetCell(Context context, int type) {
            super(context);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public void setTextAndIcon(CharSequence text, int icon) {
            textView.setText(text);
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }
    }
}
