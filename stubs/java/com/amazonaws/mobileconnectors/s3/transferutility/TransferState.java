// Stands in for the AWS Android SDK's TransferState (com.amazonaws:aws-android-sdk-s3): the states a transfer reports.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
