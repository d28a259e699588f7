package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' OnSuccessListener: receives a task's result.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
