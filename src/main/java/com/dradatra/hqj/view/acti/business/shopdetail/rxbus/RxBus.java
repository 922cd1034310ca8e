/*
 * Process-wide event bus. post pushes any object into one shared subject, and toObservable hands
 * each subscriber only the events of one class. Nothing is replayed, so a subscriber sees only
 * events posted after it subscribed.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post的事件发给订阅了该类型的观察者
 */
public class RxBus {
    private static volatile RxBus mDefault;
    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static RxBus getDefault() {
        if (mDefault == null) {
            synchronized (RxBus.class) {
                if (mDefault == null) {
                    mDefault = new RxBus();
                }
            }
        }
        return mDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
