package com.selvero.xyxpos.library.retrofit.http.base;

import android.text.TextUtils;

import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Observer of a server response. Code 200 goes to onSuccess; another code goes to
 * onFailure(new Exception(msg), false); an IOException (no connection, timeout) goes to
 * onFailure(e, true) and any other error to onFailure(e, false). An exception thrown by onSuccess
 * goes to onFailure(e, false); one thrown by onFailure is only logged.
 * <p>
 * Anonymous subclasses call their enclosing class's members without a receiver, so this class
 * declares no fields and only the Observer methods plus onSuccess/onFailure.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    public BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (!entity.isSuccess()) {
            callFailure(new Exception(entity.getMsg()), false);
            return;
        }
        try {
            onSuccess(entity);
        } catch (Exception e) {
            e.printStackTrace();
            callFailure(e, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        callFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntity<T> entity) throws Exception;

    /**
     * Shows the error text in a toast.
     */
    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
        String text = TextUtils.isEmpty(e.getMessage()) ? e.getClass().getSimpleName() : e.getMessage();
        Toaster.show(isNetWorkError ? "Network error: " + text : text);
    }

    private void callFailure(Throwable e, boolean isNetWorkError) {
        try {
            onFailure(e, isNetWorkError);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
