/*
 * Extends BottomSheet with a settable BottomSheetFDelegate, whose didDone callback is kept in the
 * public BSFdelegate field for code that uses the sheet.
 */
package org.telegram.felegram.ui.ActionBar;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;

public class BottomSheetF extends BottomSheet {

    public void setBottomSheetFDelegate(BottomSheetFDelegate delegate) {
        BSFdelegate = delegate;
    }

    public BottomSheetFDelegate BSFdelegate;

    public BottomSheetF(Context context, boolean needFocus) {
        super(context, needFocus);
    }

    public interface BottomSheetFDelegate {
        void didDone();
    }
}
