/*
 * Offers only success listeners; the library's Task also reports failure and completion.
 */
package com.google.android.gms.tasks;

/**
 * Small working replacement for the tasks library (not served here): a pending result that
 * success listeners are told of.
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}
