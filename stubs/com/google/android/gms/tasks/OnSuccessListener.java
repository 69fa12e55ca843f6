package com.google.android.gms.tasks;

/**
 * Small working replacement for the tasks library (not served here): told a task's result.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
