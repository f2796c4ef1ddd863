/*
 * Lets a ViewPager page up and down as well as sideways. setOrientation stores the mode and, for
 * vertical, installs a transformer that turns each page's horizontal offset into a vertical one.
 * In vertical mode both touch callbacks remap the event's coordinates before ViewPager sees them,
 * so a vertical drag is handled as a horizontal swipe.
 */
package com.cyverel.bus.passenger.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可横向或纵向翻页的ViewPager。纵向时把触摸的x/y互换，并用PageTransformer把页面竖着排。
 */
public class DirectionalViewPager extends ViewPager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = HORIZONTAL;

    public DirectionalViewPager(Context context) {
        super(context);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any value other than VERTICAL removes the transformer, and the touch callbacks then pass
     * events through unchanged.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (orientation == VERTICAL) {
            setOverScrollMode(OVER_SCROLL_NEVER);
            setPageTransformer(false, new VerticalPageTransformer());
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * Scales each axis into the other instead of swapping raw values: on a 1080x1920 view, a touch
     * at y=960 becomes x=(960/1920)*1080=540. The event is changed in place.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOrientation != VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the mapping twice returns the original x and y, so this second call restores
        // the event for children and later handlers.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mOrientation != VERTICAL) {
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // 抵消横向滑动，改为纵向位移
            page.setTranslationX(page.getWidth() * -position);
            // At position 1 the page is shifted back by its own width, cancelling ViewPager's
            // horizontal offset, and moved down by its height.
            page.setTranslationY(position * page.getHeight());
        }
    }
}
