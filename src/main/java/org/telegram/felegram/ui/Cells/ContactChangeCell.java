/*
 * Shows one entry of a contact change log in a 64 dp row: the contact's avatar and name, a line
 * saying what changed, and the date and time on the opposite side. The constructor lays out the
 * child views, mirrored for right-to-left locales. It shifts the avatar and text by left dp and
 * can add a round or square checkbox and an admin icon. setData resolves the user from the
 * change's uid through MessagesController, then calls update. update fills the views from that
 * user and the stored ContactChange, and does nothing until setData has found a user.
 */
package org.telegram.felegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.felegram.R;

import org.telegram.felegram.Helper.ContactChangeController;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.SimpleTextView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.CheckBox;
import org.telegram.ui.Components.CheckBoxSquare;
import org.telegram.ui.Components.LayoutHelper;

public class ContactChangeCell extends FrameLayout {

    private ContactChangeController.ContactChange contactChange;
    private BackupImageView avatarImageView;
    private SimpleTextView dateTextView;
    private SimpleTextView hourTextView;
    private SimpleTextView nameTextView;
    private SimpleTextView typeTextView;
    private CheckBox checkBox;
    private CheckBoxSquare checkBoxBig;
    private ImageView imageView;
    private ImageView adminImage;
    private TLObject currentObject = null;
    private CharSequence currentName;
    private int currentDrawable;
    private String lastName = null;
    private int lastStatus = 0;
    private TLRPC.FileLocation lastAvatar = null;
    private TLRPC.User user;
    private int statusColor = 0xffa8a8a8;
    private int statusOnlineColor = 0xff3b84c0;
    private CharSequence currentStatus;
    private AvatarDrawable avatarDrawable = new AvatarDrawable();

    /**
     * left is an extra start inset in dp applied to the avatar, name, type and round checkbox.
     * checkbox 2 adds a square checkbox at the end edge, 1 adds a round one over the avatar, and
     * any other value adds none. adminbook adds the admin icon view.
     */
    public ContactChangeCell(final Context context, final int left, final int checkbox, final boolean adminbook) {
        super(context);
        avatarImageView = new BackupImageView(context);
        avatarImageView.setRoundRadius(AndroidUtilities.dp(24));
        // In LTR with left = 10 the avatar sits 17 dp from the left edge and 8 dp from the top; in
        // RTL the same 17 dp is applied on the right.
        addView(avatarImageView, LayoutHelper.createFrame(48, 48, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP,
                LocaleController.isRTL ? 0 : 7 + left, 8, LocaleController.isRTL ? 7 + left : 0, 0));
        nameTextView = new SimpleTextView(context);
        nameTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        nameTextView.setTextSize(17);
        nameTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
        // The end margin is 28 dp, plus 18 dp more when checkbox is 2, so the name does not run
        // under the square checkbox. For example, LTR with left = 0 and checkbox = 2 gives a 68 dp
        // start margin and a 46 dp end margin.
        addView(nameTextView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 20,
                (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? (checkbox == 2 ? 18 : 0) + 28 : 68 + left, 11.5f,
                LocaleController.isRTL ? 68 + left : (checkbox == 2 ? 18 : 0) + 28, 0));
        typeTextView = new SimpleTextView(context);
        typeTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        typeTextView.setTextSize(14);
        typeTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        typeTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
        // This fixed blue replaces the theme grey set just above, so the change line is always
        // drawn in 0xff3b84c0.
        typeTextView.setTextColor(0xff3b84c0);
        addView(typeTextView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 20,
                (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 28 : 68 + left, 34.5f,
                LocaleController.isRTL ? 68 + left : 28, 0));
        dateTextView = new SimpleTextView(context);
        dateTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        dateTextView.setTextSize(14);
        dateTextView.setGravity((LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP);
        dateTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));

        // The date shares the name's row and the hour shares the type row. Both span the full
        // width but use the opposite gravity, so in LTR they sit against the right edge, 5 + left
        // dp in, while the name and type text stay on the left.
        addView(dateTextView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 20,
                (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, LocaleController.isRTL ? 5 + left : 28, 11.5f,
                !LocaleController.isRTL ? 5 + left : 28, 0));
        hourTextView = new SimpleTextView(context);
        hourTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        hourTextView.setTextSize(14);
        hourTextView.setGravity((LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP);
        hourTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));

        addView(hourTextView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, 20,
                (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, LocaleController.isRTL ? 5 + left : 28, 34.5f,
                !LocaleController.isRTL ? 5 + left : 28, 0));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setVisibility(View.GONE);
        addView(imageView,
                LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)
                        | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 0 : 16, 0, LocaleController.isRTL ? 16 : 0, 0));
        if (checkbox == 2) {
            checkBoxBig = new CheckBoxSquare(context, false);
            addView(checkBoxBig, LayoutHelper.createFrame(18, 18, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL,
                    LocaleController.isRTL ? 19 : 0, 0, LocaleController.isRTL ? 0 : 19, 0));
        } else if (checkbox == 1) {
            checkBox = new CheckBox(context, R.drawable.round_check2);
            // The round checkbox stays invisible until setChecked is first called, which makes it
            // visible.
            checkBox.setVisibility(View.INVISIBLE);
            // At 37 + left dp across and 38 dp down it overlaps the lower trailing corner of the
            // avatar, which spans 7 + left to 55 + left across and 8 to 56 down.
            addView(checkBox, LayoutHelper.createFrame(22, 22, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP,
                    LocaleController.isRTL ? 0 : 37 + left, 38, LocaleController.isRTL ? 37 + left : 0, 0));
        }

        if (adminbook) {
            adminImage = new ImageView(context);
            addView(adminImage, LayoutHelper.createFrame(16, 16, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP,
                    LocaleController.isRTL ? 24 : 0, 13.5f, LocaleController.isRTL ? 0 : 24, 0));
        }

    }

    /**
     * If getUser yields null for data.uid, currentObject becomes null and update leaves the row
     * showing its earlier content, which matters when the cell is reused for another entry.
     */
    public void setData(final ContactChangeController.ContactChange data) {
        user = MessagesController.getInstance().getUser(data.uid);
        currentObject = user;
        contactChange = data;
        update();
    }

    /**
     * Acts on whichever single checkbox the constructor created. When checkbox was neither 1 nor 2
     * the call has no effect.
     */
    public void setChecked(final boolean checked, final boolean animated) {
        if (checkBox != null) {
            if (checkBox.getVisibility() != VISIBLE) {
                checkBox.setVisibility(VISIBLE);
            }
            checkBox.setChecked(checked, animated);
        } else if (checkBoxBig != null) {
            if (checkBoxBig.getVisibility() != VISIBLE) {
                checkBoxBig.setVisibility(VISIBLE);
            }
            checkBoxBig.setChecked(checked, animated);
        }
    }

    /**
     * Only the square checkbox takes a disabled state here; with the round checkbox or none this
     * does nothing.
     */
    public void setCheckDisabled(final boolean disabled) {
        if (checkBoxBig != null) {
            checkBoxBig.setDisabled(disabled);
        }
    }

    /**
     * Forces the row to exactly 64 dp tall and to the full width offered by the parent, whatever
     * the children request.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64), MeasureSpec.EXACTLY));
    }

    public void setStatusColors(final int color, final int onlineColor) {
        statusColor = color;
        statusOnlineColor = onlineColor;
    }

    /**
     * Returning false lets alpha changes be drawn without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Rebuilds the name, change text, date, hour and avatar from currentObject and contactChange.
     * It can be called again to refresh the row.
     */
    public void update() {
        if (currentObject != null) {
            TLRPC.User user = null;
            TLRPC.FileLocation photo = null;
            if (currentObject instanceof TLRPC.User) {
                user = (TLRPC.User) currentObject;
                if (user.photo != null) {
                    photo = user.photo.photo_small;
                }
            }

            if (user != null) {
                avatarDrawable.setInfo(user);
                if (user.status != null) {
                    // The status expiry is kept in lastStatus, which is 0 when the user has no
                    // status.
                    lastStatus = user.status.expires;
                } else {
                    lastStatus = 0;
                }
            }

            // A non-null currentName overrides the user's display name. Otherwise the name is read
            // from the user again on every call.
            if (currentName != null) {
                lastName = null;
                nameTextView.setText(currentName);
            } else {
                if (user != null) {
                    lastName = UserObject.getUserName(user);
                }
                nameTextView.setText(lastName);
            }
            try {
                // Types map to strings as 1 photo, 2 name, 3 username, 4 blocked, 5 unblocked and
                // 6 phone. Any other value leaves the previous text in typeTextView.
                switch (contactChange.type) {
                    case 6:
                        typeTextView.setText(LocaleController.getString("ContactChangePhone", R.string.ContactChangePhone));
                        break;
                    case 4:
                        typeTextView.setText(LocaleController.getString("ContactChangeBlocked", R.string.ContactChangeBlocked));
                        break;
                    case 5:
                        typeTextView.setText(LocaleController.getString("ContactChangeUnBlocked", R.string.ContactChangeUnBlocked));
                        break;
                    case 1:
                        typeTextView.setText(LocaleController.getString("ContactChangePhoto", R.string.ContactChangePhoto));
                        break;
                    case 2:
                        // For name and username changes, data holds two values separated by the
                        // literal {fele}, and they fill the two format arguments. For example,
                        // "Ann{fele}Anna" passes "Ann" then "Anna". Data without the separator
                        // throws an index exception, which is caught below.
                        typeTextView.setText(LocaleController.formatString("ContactChangeName", R.string.ContactChangeName, contactChange.data.split("\\{fele\\}")[0], contactChange.data.split("\\{fele\\}")[1]));
                        break;
                    case 3:
                        typeTextView.setText(LocaleController.formatString("ContactChangeUserName", R.string.ContactChangeUserName, contactChange.data.split("\\{fele\\}")[0], contactChange.data.split("\\{fele\\}")[1]));
                        break;

                }

            } catch (Exception e) {
                // malformed change data leaves the type text unchanged
            }
            // Both rows format the same created_at value, each with a different LocaleController
            // formatter.
            dateTextView.setText(LocaleController.getInstance().chatFullDate.format(contactChange.created_at));
            hourTextView.setText(LocaleController.getInstance().formatterDay.format(contactChange.created_at));
            // avatarDrawable, already filled from the user above, is the placeholder passed along
            // with photo, which is null when the user has no photo.
            avatarImageView.setImage(photo, "50_50", avatarDrawable);
        }
    }
}
