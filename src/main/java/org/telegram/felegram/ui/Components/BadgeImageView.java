/*
 * Shows an unread count as a pill-shaped TextView whose white rounded background is tinted with a
 * theme color through a MULTIPLY color filter. Each constructor runs init once to set the styling.
 * After that, setBadge sets the text, the visibility and the tint. It replaces the tint only when
 * the importance flag differs from the previous call.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.PaintDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.felegram.utils.Utils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class BadgeImageView extends TextView {
    public BadgeImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public BadgeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setTextColor(Theme.getColor("chat_goDownButtonCounter"));
        setGravity(Gravity.CENTER);
        // The fill is white so that the MULTIPLY filter below leaves exactly the theme color
        // showing.
        PaintDrawable paint = new PaintDrawable(0xffffffff);
        paint.setCornerRadius(AndroidUtilities.dp(11.5f));
        setBackgroundDrawable(paint);
        // The first tint is the muted color, which matches wasImportant starting as false, so a
        // first setBadge call with is_important false needs no new filter.
        getBackground().setColorFilter(new PorterDuffColorFilter(Theme.getColor("chats_unreadCounterMuted"), PorterDuff.Mode.MULTIPLY));
        setMinWidth(AndroidUtilities.dp(23f));
        setPadding(AndroidUtilities.dp(8f), 0, AndroidUtilities.dp(8f), AndroidUtilities.dp(1.0f));
    }

    /**
     * The last importance applied to the tint; setBadge compares against it to avoid building a
     * new color filter when nothing changed.
     */
    private boolean wasImportant;

    /**
     * Zero or a negative count hides the view with GONE, so it takes no space. Counts from 1 to
     * 999 show the number itself and anything larger shows "+999", so 1500 appears as "+999".
     * Either text first passes through Utils.toPersianDigit.
     */
    public void setBadge(int number, boolean is_important){
        if(number > 0) {
            if (number <= 999) {
                this.setText(Utils.toPersianDigit(String.valueOf(number)));
            } else
                setText(Utils.toPersianDigit("+999"));
            // A hidden badge leaves wasImportant as it was, so the next visible call still
            // compares against the last tint shown.
            if (is_important != wasImportant) {
                wasImportant = is_important;
                if (is_important) {
                    getBackground().setColorFilter(new PorterDuffColorFilter(Theme.getColor("chats_unreadCounter"), PorterDuff.Mode.MULTIPLY));

                } else {
                    getBackground().setColorFilter(new PorterDuffColorFilter(Theme.getColor("chats_unreadCounterMuted"), PorterDuff.Mode.MULTIPLY));
                }
            }
            setVisibility(VISIBLE);
        }
        else{
            setVisibility(GONE);
        }
    }
}
