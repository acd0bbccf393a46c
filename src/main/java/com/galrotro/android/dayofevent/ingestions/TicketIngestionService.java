/*
 * Copies a PDF named by a URI into a fixed cache file, uploads it through
 * DoETicketIngestionController, and reports the run through DoETicketIngestionNotifier. Each
 * intent is handled on the IntentService worker thread. That thread blocks on a CountDownLatch
 * until the Rx chain ends, so uploads run one after another. Upload status items drive the
 * progress, completion and error notifications. The cache file is deleted both before the copy and
 * when the chain terminates.
 */
package com.galrotro.android.dayofevent.ingestions;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.ticket.util.FileUtil;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;

public class TicketIngestionService extends IntentService {

    public static final String TAG = TicketIngestionService.class.getSimpleName();

    public static final String REMOTE_PDF_URI = "com.galrotro.android.REMOTE_PDF_URI";
    public static final String REMOTE_PDF_FILENAME = "com.galrotro.android.REMOTE_PDF_FILENAME";

    @Inject RxSchedulerFactory rxSched;
    @Inject DoETicketIngestionController ingestionController;
    @Inject Logger logger;
    @Inject DoETicketIngestionNotifier notifier;

    public TicketIngestionService() {
        super(TAG);
        // With redelivery on, if the process is killed before onHandleIntent returns, the intent
        // is delivered again and the upload starts over.
        this.setIntentRedelivery(true);
    }

    /**
     * Injection must happen here, before any onHandleIntent call reads rxSched,
     * ingestionController, logger or notifier.
     */
    @Override public void onCreate() {
        super.onCreate();

        ((TicketIngestionServiceInjector) GalroTroDaggerUtils.getMainComponent(getApplicationContext(), TicketIngestionServiceInjector.COMPONENT_NAME)).inject(this);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override protected void onHandleIntent(final Intent intent) {
        // A failed mkdirs is only logged; any resulting failure is left to surface from the copy
        // step inside the Rx chain.
        File uploadsDir = new File(getCacheDir(), "upload");
        if (!uploadsDir.exists() && !uploadsDir.mkdirs()) {
            logger.w(TAG, "Error creating uploads dir.");
        }

        final File cacheFile = new File(uploadsDir, "ticket-ingestion-upload.pdf");
        // One fixed file name is reused for every upload, so a leftover from an earlier run is
        // removed first; this works because IntentService handles intents one at a time.
        FileUtil.deleteFileOrDir(cacheFile);

        final Uri remotePdfUri = Uri.parse(intent.getStringExtra(REMOTE_PDF_URI));
        final String remotePdfFilename = intent.getStringExtra(REMOTE_PDF_FILENAME);

        // To make our lives easier in a Service we will use a CountDownLatch to block until the
        // sequence completes. Note you should _never_ do this on the UI thread,
        // but because we are in a Service, it should be ok here.
        final CountDownLatch latch = new CountDownLatch(1);

        try {
            // Called before the chain is built, so the service is in the foreground for the whole
            // copy and upload.
            notifier.notifyIngestionStartSticky(this, remotePdfFilename);

            // Done in the background as it involves IO
            Observable.fromCallable(() -> FileUtil.writeExternalFileToLocal(this, remotePdfUri, cacheFile))
                    .subscribeOn(rxSched.io())
                    // Perform the service upload logic
                    .flatMap(aBoolean -> ingestionController.upload(cacheFile, remotePdfFilename))

                    // Under backpressure only the latest upload update is kept
                    .onBackpressureLatest()

                    // Remove the service cache file when the observable terminates
                    .doOnTerminate(() -> FileUtil.deleteFileOrDir(cacheFile))

                    .subscribe(new AnalyticsApiSubscriber<TicketIngestionUploadMeta, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {

                        @Override public void onNext(TicketIngestionUploadMeta ticketIngestionUploadMeta) {
                            // Only these three statuses change a notification. ERROR shows the
                            // retry notification but does not release the latch, so the wait goes
                            // on until the chain itself completes or fails.
                            switch (ticketIngestionUploadMeta.getStatus()) {
                                case IN_FLIGHT:
                                    notifier.notifyIngestionProgressSticky(TicketIngestionService.this, ticketIngestionUploadMeta.getUploadProgress());
                                    break;
                                case COMPLETED:
                                    notifier.notifyIngestionComplete(TicketIngestionService.this);
                                    break;
                                case ERROR:
                                    notifier.notifyIngestionError(TicketIngestionService.this, intent);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override public void onHttpError(HttpException exception, String errorMessage, String message) {

                        }

                        @Override public void onUnknownError(Throwable exception) {

                        }

                        @Override public void recordAnalyticsError(int code, String errorMessage) {

                        }

                        // Releasing the latch lets latch.await() return, so the worker thread
                        // finishes this intent.
                        @Override public void onAnyError(Throwable error) {
                            notifier.notifyIngestionError(TicketIngestionService.this, intent);
                            latch.countDown();
                        }

                        @Override public void onUnauthorized(HttpException originalException, List<ApiError> errors) {

                        }

                        @Override public void onApiErrors(ApiErrorsResponseApiError apiErrorsResponse, List<ApiError> errors) {

                        }

                        // Releasing the latch here ends the blocking wait in onHandleIntent after
                        // a normal finish.
                        @Override public void completed() {
                            latch.countDown();
                        }
                    });

            // Block the current Service until the sequence terminates.
            latch.await();
        } catch (Exception e) {
            // Covers failures on this thread, such as an interrupted await or an exception thrown
            // while posting the start notification or subscribing.
            notifier.notifyIngestionError(TicketIngestionService.this, intent);
        } finally {
            // After a normal finish the count is already zero, and counting down again has no
            // effect.
            latch.countDown();
        }
    }
}
