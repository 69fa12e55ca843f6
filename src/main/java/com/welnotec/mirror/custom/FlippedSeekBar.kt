/*
 * Custom seek bar that sets its library rotation angle while it is being built. XML inflation and
 * code both get the bottom-to-top orientation.
 */
package com.welnotec.mirror.custom

import android.content.Context
import android.util.AttributeSet
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar

/**
 * The home screen's brightness and zoom bars: a VerticalSeekBar turned so its minimum is at the
 * bottom. The library's default angle, 90, puts the minimum at the top.
 */
class FlippedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VerticalSeekBar(context, attrs) {

    /**
     * Runs after the VerticalSeekBar constructor, so this angle replaces any angle set there.
     */
    init {
        rotationAngle = ROTATION_ANGLE_CW_270
    }
}
