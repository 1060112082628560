package com.lanmelia.imagenesdehumor.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose side pages are scaled down (animation) and faded (fade) by a page transformer;
 * the fade factor is how much alpha a page one whole page away loses.
 */
public class CarouselViewPager extends ViewPager implements ViewPager.PageTransformer {
    private static final float SIDE_SCALE = 0.85f;
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor;

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // false keeps the pages' default drawing order.
        setPageTransformer(false, this);
    }

    /**
     * Flags start false and the factor 0, so pages are neither scaled nor faded until these are
     * set.
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        // The padding of the pager shifts every page's position by the same amount.
        float offset = Math.min(Math.abs(position - (float) getPaddingLeft() / (getWidth() - getPaddingLeft() - getPaddingRight())), 1f);
        // At offset 1 the scale is 0.85; with a fade factor of 0.4 the alpha is 0.6.
        float scale = animationEnabled ? 1f - offset * (1f - SIDE_SCALE) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fadeEnabled ? 1f - offset * fadeFactor : 1f);
    }
}
