/*
 * A horizontal bar of text buttons, built once from a list of MenuItem objects with one equally
 * weighted TextView per item. A click, or a call to setSelectedItem by name, goes through
 * selectItem. That method dims every other child to half opacity, leaves the chosen one fully
 * opaque and then tells the registered listener. The textViews map links each item name to its
 * view so that selection by name can find it.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.felegram.Class.MenuItem;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class MenuBar extends LinearLayout {
    /**
     * Each constructor replaces this with the caller's list before init runs, and the list is used
     * as given.
     */
    public ArrayList<MenuItem> items  = new ArrayList<>();
    /**
     * Keyed by item.name. If two items share a name, only the last view stays in the map, and
     * setSelectedItem reaches that one.
     */
    public HashMap<String,TextView> textViews = new HashMap<>();
    public Context context;
    private OnMenuClickListener onMenuClickListener;

    public MenuBar(Context context, AttributeSet attrs, int defStyleAttr,ArrayList<MenuItem> items) {
        super(context, attrs, defStyleAttr);
        this.items = items;
        init(context);
    }

    public MenuBar(Context context, AttributeSet attrs,ArrayList<MenuItem> items) {
        super(context, attrs);
        this.items = items;
        init(context);
    }

    public MenuBar(Context context,ArrayList<MenuItem> items) {
        super(context);
        this.items = items;
        init(context);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener){
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * A null or empty list yields an empty bar. Because init is public, calling it again adds a
     * second set of views.
     */
    public void init(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        if(items == null || items.size() == 0) return;
        for(final MenuItem item : items){
            final TextView textView = new TextView(context);
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            textView.setTextColor(Theme.getColor("actionBarDefaultTitle"));
            textView.setBackgroundColor(Color.TRANSPARENT);
            // This selector drawable replaces the transparent background set on the line above.
            textView.setBackgroundDrawable(Theme.createSelectorDrawable(0x40ffffff, 2));
            textView.setText(item.text);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectItem(textView,item);
                }
            });
            textViews.put(item.name,textView);
            // Every item gets weight 1.0, so the bar's spare width is split evenly among the
            // buttons.
            addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f));

        }
    }
    /**
     * Compares child views by identity. With three items, selecting the second sets alphas 0.5,
     * 1.0, 0.5. The listener is called after the alphas change, and only if one is set.
     */
    private void selectItem(View view,MenuItem item){
        int children = getChildCount();
        for(int i = 0 ; i < children ; i++){
            View child = getChildAt(i);
            if(child == view){
                child.setAlpha(1.0f);
            }
            else {
                child.setAlpha(0.5f);
            }
        }
        if(onMenuClickListener != null){
            onMenuClickListener.onMenuClick(item);
        }
    }
    public ArrayList<MenuItem> getItems(){
        return items;
    }
    /**
     * Matches names ignoring case and stops at the first match. A name that matches nothing,
     * including null, leaves the alphas unchanged and does not call the listener.
     */
    public void setSelectedItem(String name){
        if(items == null) return;

        for(MenuItem item : items){
            if(item.name.equalsIgnoreCase(name)) {
                selectItem(textViews.get(item.name),item);
                break;
            }
        }


    }
    public interface OnMenuClickListener{
        void onMenuClick(MenuItem item);
    }
}
