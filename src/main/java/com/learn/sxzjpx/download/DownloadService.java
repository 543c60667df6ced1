/*
 * Runs downloads for bound clients; onBind gives every client the same binder. The binder's
 * download starts an xUtils HTTP GET for a File and keeps its cancel handle. The caller gets no
 * result back: the outcome is broadcast through Evs under the binder's class, so listeners must
 * register with Evs.addClassEvent on that class.
 */
package com.learn.sxzjpx.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.learn.sxzjpx.utils.Evs;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {

    private final DownloadServiceBinder binder = new DownloadServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class DownloadServiceBinder extends Binder {

        /**
         * Grows with every download and is emptied only by cancelAll.
         */
        private final List<Callback.Cancelable> tasks = new ArrayList<>();

        public void download(RequestParams params) {
            tasks.add(x.http().get(params, new Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    Evs.sendClassEvent(DownloadServiceBinder.class, result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Listeners tell outcomes apart by type: a File means success, a Throwable
                    // means failure (an HTTP 404 arrives as an xUtils HttpException).
                    Evs.sendClassEvent(DownloadServiceBinder.class, ex);
                }

                // Cancellation sends no event, so a listener waiting on Evs hears nothing for a
                // cancelled download.
                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            }));
        }

        public void cancelAll() {
            for (Callback.Cancelable task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }
}
