/*
 * Meant to run off the main thread, since its sleep blocks whichever thread runs it; the message
 * then arrives on the handler's thread.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.os.Handler;

/**
 * Sleeps delayMs on the thread it runs on, then sends message what with obj to handler.
 */
public class TimedMessageTask implements Runnable {

    private final Handler handler;
    private final int what;
    private final long delayMs;
    private final Object obj;

    public TimedMessageTask(Handler handler, int what, long delayMs, Object obj) {
        this.handler = handler;
        this.what = what;
        this.delayMs = delayMs;
        this.obj = obj;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            // An interrupt cancels the task, and no message is sent.
            return;
        }
        // obtainMessage takes a pooled Message bound to handler, and sendToTarget queues it there.
        handler.obtainMessage(what, obj).sendToTarget();
    }
}
