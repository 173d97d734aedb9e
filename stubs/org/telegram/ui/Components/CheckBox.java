// Stand-in of the host's round CheckBox: a platform check box drawn with the given image.
package org.telegram.ui.Components;

import android.content.Context;

public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context, int resId) {
        super(context);
        setButtonDrawable(resId);
    }

    public void setChecked(boolean checked, boolean animated) {
        setChecked(checked);
    }
}
