/*
 * An event bus built on one serialized PublishSubject. post sends an event to current subscribers
 * and observe filters the stream by type. postSticky also keeps the latest event for each exact
 * class, so later observers receive it first. Sticky-map reads and writes lock the map, so a
 * postSticky and an observe never interleave.
 */
package com.jalrolia.gamepower.utils;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

public class RxBus {

    /**
     * toSerialized lets post be called from several threads at once while keeping the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private final Map<Class<?>, Object> stickyEvents;

    public RxBus() {
        stickyEvents = new ConcurrentHashMap<>();
    }

    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 安全取消订阅
     *
     * @param disposable 要取消订阅的disposable
     */
    public static void disposeSafely(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 发送一个新事件
     *
     * @param event 要发送的事件内容
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 发送一个新的粘性事件
     *
     * @param event 要发送的事件内容
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Keyed by runtime class, so a newer event of the same class replaces the older one,
            // and a subclass event is stored under its own class.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * 清空所有粘性事件记录
     */
    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    /**
     * 注册监听器
     *
     * @param clazz 要接收的事件类型
     * @param <T>   类型
     *
     * @return  包含事件的被观察对象
     */
    public <T> Observable<T> observe(Class<T> clazz) {
        synchronized (stickyEvents) {
            final Observable<T> observable = subject.ofType(clazz);
            // The lookup uses the exact class while ofType also passes subclasses, so a sticky
            // event of a subclass is not replayed to an observer of its parent type.
            final Object event = stickyEvents.get(clazz);
            if (event != null) {
                return observable.mergeWith(Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        // The stored event is emitted again on each subscription of the returned
                        // Observable, and this source never completes, so the merged stream stays
                        // open like the live subject.
                        emitter.onNext(clazz.cast(event));
                    }
                }));
            } else {
                return observable;
            }
        }
    }
}
