// Stand-in of the host's Switch: the platform switch with its text.
package org.telegram.ui.Components;

import android.content.Context;

public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    /** The host animates its own thumb here; the platform switch draws its thumb itself, so this only redraws. */
    public void setThumbPosition(float position) {
        invalidate();
    }
}
