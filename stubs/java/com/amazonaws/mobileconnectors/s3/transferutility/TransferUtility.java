// Stands in for the AWS Android SDK's TransferUtility (com.amazonaws:aws-android-sdk-s3): uploads a file to, or
// downloads it from, the S3 stand-in (AmazonS3Client, kept by the tracking-server stand-in) on a background
// thread, and reports to the TransferObserver on the main thread, as the SDK's transfer service does.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger ids = new AtomicInteger();
    private final AmazonS3Client s3;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TransferUtility(AmazonS3 s3, Context context) {
        this.s3 = (AmazonS3Client) s3;
    }

    public TransferObserver upload(String bucket, String key, File file) {
        return run(observer -> {
            byte[] bytes = Files.readAllBytes(file.toPath());
            s3.putObject(bucket, key, bytes);
            return bytes.length;
        });
    }

    public TransferObserver download(String bucket, String key, File file) {
        return run(observer -> {
            byte[] bytes = s3.getObject(bucket, key);
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), bytes);
            return bytes.length;
        });
    }

    private interface Work {
        long transfer(TransferObserver observer) throws Exception;
    }

    private TransferObserver run(Work work) {
        TransferObserver observer = new TransferObserver(ids.incrementAndGet());
        Thread t = new Thread(() -> {
            main.post(() -> observer.update(TransferState.IN_PROGRESS, 0));
            try {
                long bytes = work.transfer(observer);
                main.post(() -> observer.update(TransferState.COMPLETED, bytes));
            } catch (Exception e) {
                main.post(() -> observer.fail(e));
            }
        }, "s3-transfer");
        t.setDaemon(true);
        t.start();
        return observer;
    }
}
