/*
 * A vertical header: a horizontal container filled with the action bar theme color, then a thin
 * strip drawn from the header_shadow drawable. Callers put views into the container with addToView
 * and can fix its height in dp with setHeight. On each measure it finds the next sibling in its
 * parent. For each new sibling it finds, it lowers that sibling's top margin by 10 pixels, pulling
 * it up toward the shadow.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.felegram.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class ShadowLayout extends LinearLayout {
    private LinearLayout container;
    private int height;
    private View headerShadow;
    /**
     * The sibling whose margin was already changed. Without this check, every measure pass would
     * subtract another 10 and keep moving it up.
     */
    private View shiftedSibling;
    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        setBackgroundColor(0);
        setOrientation(VERTICAL);
        container = new LinearLayout(getContext());
        container.setBackgroundColor(Theme.getColor("actionBarDefault"));
        container.setOrientation(HORIZONTAL);
        addView(container,LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.TOP));
        headerShadow = new View(getContext());
        headerShadow.setBackgroundResource(R.drawable.header_shadow);
        addView(headerShadow,LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,3,Gravity.BOTTOM));

    }
    public void addToView(View v, ViewGroup.LayoutParams params){
        container.addView(v,params);

    }
    /**
     * Takes the height in dp; the height field keeps the raw value. Setting the container's params
     * already requests a layout, and forceLayout only marks this view.
     */
    public void setHeight(int height) {
        this.height = height;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = AndroidUtilities.dp(height);
        container.setLayoutParams(params);
        this.forceLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sibling's params are cast to LinearLayout.LayoutParams, so this expects to sit in a
        // ViewGroup whose children carry that params type.
        ViewGroup parent = (ViewGroup)getParent();
       int index = parent.indexOfChild(this);
        // getChildAt returns null when this view is the last child, and then nothing is shifted.
        View child = parent.getChildAt(index + 1);
        if(child != null && child != shiftedSibling) {
            shiftedSibling = child;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (params == null) params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // The change is in pixels, not dp: a top margin of 0 becomes -10.
            params.setMargins(params.leftMargin,params.topMargin - 10,params.rightMargin,params.bottomMargin);

            child.setLayoutParams(params);
        }
        Log.d("ShadowLayout",parent.getChildCount() + " "+ (child == null));

    }
}
