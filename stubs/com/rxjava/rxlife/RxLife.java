package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * Stand-in for the rxlife library (no registry serves it): asOnMain(owner) is the converter for
 * Observable.as that ties the subscription to the owner's lifecycle and delivers on the main thread
 * (see ObservableLife).
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
