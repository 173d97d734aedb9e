// Stand-in of the host's Theme: a fixed light palette and plain selector drawables.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class Theme {

    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteGrayText = "windowBackgroundWhiteGrayText";
    public static final String key_windowBackgroundWhiteGrayText2 = "windowBackgroundWhiteGrayText2";
    public static final String key_graySection = "graySection";

    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put("windowBackgroundWhite", 0xffffffff);
        colors.put(key_windowBackgroundWhiteBlackText, 0xff222222);
        colors.put(key_windowBackgroundWhiteGrayText, 0xff838c96);
        colors.put(key_windowBackgroundWhiteGrayText2, 0xff8a8a8a);
        colors.put(key_graySection, 0xfff2f2f2);
        colors.put("dialogTextBlack", 0xff222222);
        colors.put("dialogTextBlue2", 0xff3a8ccf);
        colors.put("actionBarDefault", 0xff527da3);
        colors.put("actionBarDefaultTitle", 0xffffffff);
        colors.put("chat_goDownButtonCounter", 0xffffffff);
        colors.put("chats_unreadCounter", 0xff4ecc5e);
        colors.put("chats_unreadCounterMuted", 0xffc7c7c7);
    }

    /** Black for a key the palette lacks. */
    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color == null ? 0xff000000 : color;
    }

    public static Drawable createSelectorDrawable(int color, int maskType) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        drawable.addState(new int[0], new ColorDrawable(0));
        return drawable;
    }

    /** The stand-in's selector is transparent until pressed, on any background. */
    public static Drawable getSelectorDrawable(boolean whiteBackground) {
        return createSelectorDrawable(0x0f000000, 0);
    }

    /** The host rebuilds the paints of its chat list here; the stand-in has none. */
    public static void recreateDialogsResources(Context context) {
    }
}
