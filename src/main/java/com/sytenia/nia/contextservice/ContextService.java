package com.sytenia.nia.contextservice;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Base of the services the native game creates, each bound to the native object at
 * nativePointer. Their work runs on one service thread shared by all services, never the main
 * thread; native callbacks are made while holding callbackLock.
 */
public abstract class ContextService {
    /**
     * Started once, when the class loads. Every ContextService posts to this same thread, so their
     * tasks run one at a time, in post order.
     */
    private static final HandlerThread serviceThread = new HandlerThread("ContextService");
    private static final Handler serviceHandler;

    static {
        serviceThread.start();
        serviceHandler = new Handler(serviceThread.getLooper());
    }

    protected final Context context;
    protected final long nativePointer;
    protected final Object callbackLock = new Object();

    protected ContextService(Context context, long nativePointer) {
        this.context = context;
        this.nativePointer = nativePointer;
    }

    public Context getContext() {
        return context;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public static Looper getServiceLooper() {
        return serviceThread.getLooper();
    }

    public static void runOnServiceHandler(Runnable runnable) {
        // Queues the task and returns at once. The caller does not wait for it to run.
        serviceHandler.post(runnable);
    }

    public static void assertOnServiceThread() {
        // Compares Looper identity, so any thread other than serviceThread fails, including the
        // main thread.
        if (Looper.myLooper() != getServiceLooper()) {
            throw new IllegalStateException("Expected to run on the context service thread, not "
                    + Thread.currentThread().getName());
        }
    }
}
