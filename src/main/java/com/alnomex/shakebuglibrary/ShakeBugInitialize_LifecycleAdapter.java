/*
 * Forwards process lifecycle events to ShakeBugInitialize. ON_RESUME calls onMoveToForeground,
 * ON_STOP calls onMoveToBackground, and any other event does nothing.
 */
package com.alnomex.shakebuglibrary;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ShakeBugInitialize_LifecycleAdapter implements GeneratedAdapter {

    final ShakeBugInitialize mReceiver;

    ShakeBugInitialize_LifecycleAdapter(ShakeBugInitialize receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method listens for every event, so calls for the any-event pass are ignored.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is given, the call runs only if the logger approves this method name.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}
