/*
 * Wraps a SmartTabLayout in a LinearLayout and configures it once, at construction. Tabs are
 * spread evenly, dividers and underline are made invisible, and a 3dp light-blue indicator with
 * rounded corners moves between tabs using the SMART interpolator. Callers reach the configured
 * layout through the public tab field or getTab.
 */
package org.telegram.felegram.ui.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.telegram.felegram.ui.SmartTabLayout.SmartTabIndicationInterpolator;
import org.telegram.felegram.ui.SmartTabLayout.SmartTabLayout;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

public class FeleTab extends LinearLayout {
    public SmartTabLayout tab;
    public Context context;

    public FeleTab(Context context) {
        super(context);
        init(context);
    }

    public FeleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeleTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context){
        this.tab = new SmartTabLayout(context);
        tab.setDistributeEvenly(true);
        // A fully transparent divider color together with zero thickness hides the separators
        // between tabs.
        tab.setDividerColors(0x00ffffff);
        tab.setDividerThickness(0);
        tab.setSelectedIndicatorColors(0xff40c4ff);
        tab.setIndicatorCornerRadius(AndroidUtilities.dp(1f));
        tab.setIndicationInterpolator(SmartTabIndicationInterpolator.SMART);
        tab.setIndicatorThickness(AndroidUtilities.dp(3f));
        // Transparent underline, so only the moving indicator marks the selected tab.
        tab.setUnderLineColor(0x00ffffff);

        addView(tab, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    public SmartTabLayout getTab(){
        return tab;
    }
}
