// Stands in for the AWS Android SDK's TransferObserver (com.amazonaws:aws-android-sdk-s3): reports one
// transfer's progress to its listener on the main thread; a listener set late hears the state reached so far.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private Exception error;

    TransferObserver(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public TransferState getState() {
        return state;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (error != null) listener.onError(id, error);
        else if (state != TransferState.WAITING) listener.onStateChanged(id, state);
    }

    void update(TransferState newState, long bytes) {
        state = newState;
        if (listener == null) return;
        if (newState == TransferState.COMPLETED) listener.onProgressChanged(id, bytes, bytes);
        listener.onStateChanged(id, newState);
    }

    void fail(Exception e) {
        state = TransferState.FAILED;
        error = e;
        if (listener != null) listener.onError(id, e);
    }
}
