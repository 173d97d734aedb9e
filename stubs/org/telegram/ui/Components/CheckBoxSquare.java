// Stand-in of the host's CheckBoxSquare: a platform check box.
package org.telegram.ui.Components;

import android.content.Context;

public class CheckBoxSquare extends android.widget.CheckBox {

    public CheckBoxSquare(Context context, boolean alert) {
        super(context);
    }

    public void setChecked(boolean checked, boolean animated) {
        setChecked(checked);
    }

    public void setDisabled(boolean disabled) {
        setEnabled(!disabled);
    }
}
