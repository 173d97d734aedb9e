// Stand-in of the host's AvatarDrawable: a round placeholder coloured by the user's id.
package org.telegram.ui.Components;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import org.telegram.tgnet.TLRPC;

public class AvatarDrawable extends ShapeDrawable {

    private static final int[] colors = {0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d, 0xff5fbed5, 0xff549cdd, 0xfff2749a};

    public AvatarDrawable() {
        super(new OvalShape());
    }

    public void setInfo(TLRPC.User user) {
        getPaint().setColor(colors[Math.abs(user.id) % colors.length]);
        invalidateSelf();
    }
}
