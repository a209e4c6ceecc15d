/*
 * Worker factory that builds each ImageCachingWorker from only the context and parameters
 * WorkManager passes in; every create call returns a new worker.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyvelin.cashier.common.workers.ImageCachingWorker;

public final class ImageCachingWorkerFactory implements WorkerAssistedFactory {

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return new ImageCachingWorker(context,workerParameters);
    }

}
