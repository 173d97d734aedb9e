/*
 * Draws a colour swatch as a filled oval with an optional check mark centred over it, as one
 * choice in a colour picker. The constructor builds both child views and one GradientDrawable.
 * setColor recolours that drawable and installs it as the swatch background. setChecked only
 * toggles the mark's visibility. Both children are SquareImageView, so each one is as tall as it
 * is wide.
 */
package org.telegram.felegram.ui.Cells;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.felegram.R;

public class ColorCell extends RelativeLayout {

    /**
     * Takes the width produced by the parent's measure spec and forces the height to match it, so
     * the oval is drawn in a square box and stays a circle rather than stretching into an ellipse.
     */
    public class SquareImageView extends ImageView {

        public SquareImageView(final Context context) {
            super(context);
        }

        public SquareImageView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        public SquareImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            final int width = getMeasuredWidth();
            setMeasuredDimension(width, width);
        }
    }

    private SquareImageView imageView;
    private SquareImageView checkImage;
    private GradientDrawable gradient;

    public ColorCell(final Context context) {
        super(context);
        imageView = new SquareImageView(context);
        checkImage = new SquareImageView(context);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These margins are plain pixels, 10 on each horizontal side, with no vertical inset.
        layoutParams.setMargins(10, 0, 10, 0);
        gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.OVAL);
        gradient.setCornerRadius(20f);
        addView(imageView, layoutParams);
        checkImage.setBackgroundResource(R.drawable.checkbig);
        final LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.addRule(CENTER_IN_PARENT);
        checkImage.setLayoutParams(checkParams);
        // The mark starts GONE, so a new cell shows an unchecked swatch until setChecked(true) is
        // called.
        checkImage.setVisibility(View.GONE);
        addView(checkImage, checkParams);
    }

    /**
     * The same drawable object is reused on every call, so recolouring it and reattaching it
     * updates the swatch. setBackgroundDrawable covers devices below JELLY_BEAN, where
     * setBackground does not exist.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setColor(final int color) {
        gradient.setColor(color);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setBackgroundDrawable(gradient);
        } else {
            imageView.setBackground(gradient);
        }
    }

    public void setChecked(final boolean checked) {
        checkImage.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
