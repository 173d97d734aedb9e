// Stand-in of the host's BackupImageView: the host loads the photo file; the stand-in shows the
// placeholder drawable it is given.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.telegram.tgnet.TLRPC;

public class BackupImageView extends ImageView {

    public BackupImageView(Context context) {
        super(context);
    }

    /** The stand-in's placeholder is round already. */
    public void setRoundRadius(int value) {
    }

    public void setImage(TLRPC.FileLocation path, String filter, Drawable thumb) {
        setImageDrawable(thumb);
    }
}
