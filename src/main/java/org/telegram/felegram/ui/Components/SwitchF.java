/*
 * A Switch subclass that remembers an italic flag. At construction and on every setItalic call, it
 * looks up a font through AndroidUtilities.getTypeface based on the "font" preference. If the
 * preference is "default", it uses the italic or medium bundled file; otherwise it uses "fonts/"
 * plus the stored name. Drawing and thumb positioning pass straight through to Switch.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;

import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.Switch;

public class SwitchF extends Switch {

    private Context context;
    private boolean isItalic = false;
    public SwitchF(Context context) {
        super(context);
        this.context = context;
        updateTypeFace();
    }

    private  void updateTypeFace(){
        if(Prefs.getStringValue("font","default").equals("default")){
            if(isItalic){
                AndroidUtilities.getTypeface("fonts/ritalic.ttf");
            }
            else {
                AndroidUtilities.getTypeface("fonts/rmedium.ttf");
            }
        }
        else {
            AndroidUtilities.getTypeface("fonts/"+Prefs.getStringValue("font","rmedium.ttf"));
        }
    }

    /**
     * Stores the flag first so that updateTypeFace sees the new value.
     */
    public void setItalic(boolean italic) {
        isItalic = italic;

        updateTypeFace();

    }

    @Override
    protected void onDraw(Canvas canvas) {


        super.onDraw(canvas);

    }

    @Override
    public void setThumbPosition(float position) {
        super.setThumbPosition(position);
    }
}
