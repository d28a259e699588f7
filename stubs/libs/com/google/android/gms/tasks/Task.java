package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task, as the Firebase Messaging stand-in uses it: a task
 * that has already completed with its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
