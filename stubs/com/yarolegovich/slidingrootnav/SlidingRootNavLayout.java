package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Small working replacement for the sliding-menu library: the root that holds the inflated menu
 * underneath the activity's content.
 */
public class SlidingRootNavLayout extends FrameLayout {
    /**
     * No touch handling here; the library's layout also drags the menu open and shut by swipe.
     */
    public SlidingRootNavLayout(Context context) {
        super(context);
    }
}
