package c.f.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Small working replacement for the sliding-menu library: the root that holds the inflated menu
 * underneath the activity's content.
 */
public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }
}
