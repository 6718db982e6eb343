// Stand-in for MVVMHabit (me.goldze.mvvmhabit) utils.RxUtils (shrunk name c.a_2): not served; written from its
// callers.
package me.goldze.mvvmhabit.utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** schedulersTransformer: work on the io pool, results on the main thread */
    public static <T> ObservableTransformer<T, T> a() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** exceptionTransformer: an error comes out as a ResponseThrowable with a code and a readable message */
    public static <T> ObservableTransformer<T, T> b() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(ResponseThrowable.of(e)));
    }

    public static class ResponseThrowable extends Exception {
        public final int code;

        ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }

        static ResponseThrowable of(Throwable e) {
            if (e instanceof ResponseThrowable) return (ResponseThrowable) e;
            if (e instanceof UnknownHostException || e instanceof ConnectException) return new ResponseThrowable(e, 1002, "连接失败");
            if (e instanceof SocketTimeoutException) return new ResponseThrowable(e, 1006, "连接超时");
            return new ResponseThrowable(e, 1000, "未知错误");
        }
    }
}
