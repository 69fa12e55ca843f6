/*
 * Minimal dialog whose message is fixed when it is built and applied when the dialog first creates
 * its content.
 */
package com.welnotec.mirror.loader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.welnotec.mirror.R

/**
 * The capturing, saving and sharing dialog: a spinner (loader) beside the message (textMessage).
 * The caller shows it when its task starts and dismisses it when the task is done.
 */
class LoadingDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView; the platform rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.loading_dialog)
        // The ?. skips the assignment if the layout has no view with that id.
        findViewById<TextView>(R.id.textMessage)?.text = message
    }
}
