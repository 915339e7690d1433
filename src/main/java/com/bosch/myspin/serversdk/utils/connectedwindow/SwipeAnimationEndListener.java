package com.bosch.myspin.serversdk.utils.connectedwindow;

import android.animation.Animator;
import android.os.Bundle;

import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.service.client.FenvaDexCallSender;

import app.pelreza.ConnectionState2;
import app.pelreza.FrameSink;
import app.pelreza.FenvaDexConnectedWindow;

/**
 * Helper class to bundle the actions that must be executed when an animation (for swiping) finishes.
 */
public final class SwipeAnimationEndListener implements Animator.AnimatorListener {
    public final SwipeableOverlay$InteractionType interactionType;
    public final OverlayTarget target;

    /**
     * The target is stored as OverlayTarget and cast back to FenvaDexConnectedWindow in every
     * branch.
     */
    public SwipeAnimationEndListener(SwipeableOverlay$InteractionType interactionType, FenvaDexConnectedWindow target) {
        this.interactionType = interactionType;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // empty implementation
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Dispatch depends on the declaration order of SwipeableOverlay$InteractionType.
        // Reordering its constants changes which action runs.
        switch (interactionType.ordinal()) {
            case 0:
                ((FenvaDexConnectedWindow) target).restoreBrightness();
                return;
            case 1: {
                // Send call 22 to the connected head unit
                FenvaDexConnection connection = ((FenvaDexConnectedWindow) target).connection;
                // The call goes out only while connected. Otherwise the end of the animation sends
                // nothing.
                if (connection.connectionState.get() == ConnectionState2.FENVADEX_CONNECTED) {
                    FrameSink frameSink = connection.frameSink;
                    Bundle bundle = new Bundle();
                    ((FenvaDexCallSender) frameSink).sendCall(22, bundle);
                }
                break;
            }
            case 2: {
                FenvaDexConnectedWindow controller = (FenvaDexConnectedWindow) target;
                // 15000 ms matches the delay ScrollAnimationListener uses when it restarts the
                // dismiss timeout.
                controller.handler.postDelayed(controller.dismissRunnable, 15000L);
                return;
            }
            default:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // empty implementation
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // empty implementation
    }
}
