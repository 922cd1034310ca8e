/*
 * Base RxJava observer for the app's HTTP calls. onNext forwards each response to the subclass's
 * onResult, and onError turns a Throwable into a message for the abstract onError(String).
 * Network, timeout and parse failures map to string resources read through the application
 * context. An exception thrown inside onResult also ends up in onError(String), so subclasses
 * handle every failure in one place.
 */
package com.dradatra.hqj.RxHttp;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ObjectObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T response) {
        // Any exception from onResult, including one thrown by a subclass callback, goes to
        // onError(String) as its toString text, e.g. java.lang.NullPointerException.
        try {
            onResult(response);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete runs before the message is dispatched, so cleanup in a subclass override also
        // runs on the error path.
        onComplete();
        // HttpException, raised for a non-2xx status, gets the same timeout message as
        // InterruptedIOException.
        if (e instanceof HttpException) {
            onError(R.string.timeout_exception);
        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException) {
            onError(R.string.connect_exception);
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so socket timeouts
            // land here.
            onError(R.string.timeout_exception);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            onError(R.string.parse_exception);
            e.printStackTrace();
        } else if (e != null) {
            // Any other non-null Throwable shows its toString text; a null one falls through to
            // the unknown-error resource.
            onError(e.toString());
        } else {
            onError(R.string.unknown_exception);
        }
    }

    /**
     * Looks up a resource id such as R.string.connect_exception and forwards the text to the
     * abstract String overload.
     */
    private void onError(int error) {
        onError(MApplication.getContext().getString(error));
    }

    @Override
    public void onComplete() { }

    public abstract void onError(String error);

    public abstract void onResult(T response);

}
