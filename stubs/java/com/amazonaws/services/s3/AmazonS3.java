// Stands in for the AWS Android SDK's AmazonS3 interface (com.amazonaws:aws-android-sdk-s3). S3 can't be had
// here: objects are kept by the tracking-server stand-in (stub.server), see AmazonS3Client.
package com.amazonaws.services.s3;

public interface AmazonS3 {
}
