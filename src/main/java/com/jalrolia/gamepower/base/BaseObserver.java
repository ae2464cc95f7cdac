package com.jalrolia.gamepower.base;

import com.jalrolia.gamepower.base.error.DetailException;
import com.jalrolia.gamepower.utils.ErrorDispatcher;
import com.jalrolia.gamepower.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for API requests. Each item goes to onSuccess. An error is handed to ErrorDispatcher:
 * network and timeout failures and the server's error message are shown as a toast. Subclasses
 * call super.onError and then end their own loading state.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final ErrorDispatcher.ErrorHandler.ErrorListener TOAST_ERRORS = new ErrorDispatcher.ErrorHandler.ErrorListener() {
        @Override
        public void onNullError(Throwable throwable) {
        }

        @Override
        public void onConnectError(Throwable throwable) {
            ToastUtil.showShort("网络连接失败");
        }

        @Override
        public void onServerError(Throwable throwable) {
            // A MessageException carries the whole reply (code 601), which the screens that ask
            // for it read themselves.
            if (throwable instanceof DetailException) {
                ToastUtil.showShort(throwable.getMessage());
            }
        }

        @Override
        public void onTimeoutError(Throwable throwable) {
            ToastUtil.showShort("网络请求超时");
        }

        @Override
        public void onUnknownError(Throwable throwable) {
        }

        @Override
        public void onApiError(Throwable throwable) {
            ToastUtil.showShort(throwable.getMessage());
        }

        @Override
        public void onAccountError(Throwable throwable) {
        }
    };

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ErrorDispatcher.createHandler(TOAST_ERRORS).dispatch(e);
    }

    @Override
    public void onComplete() {
    }
}
