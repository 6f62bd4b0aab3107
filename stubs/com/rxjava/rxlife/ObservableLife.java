package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the rxlife library (see RxLife): subscribe(observer) subscribes, delivers on the
 * main thread and disposes the subscription when the owner is destroyed.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only this Observer form exists here; rxlife's ObservableLife also takes Consumer callbacks.
     */
    public void subscribe(Observer<? super T> observer) {
        Disposable[] subscription = new Disposable[1];
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && subscription[0] != null) {
                subscription[0].dispose();
            }
        });
        upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> subscription[0] = d)
                .subscribe(observer);
    }
}
