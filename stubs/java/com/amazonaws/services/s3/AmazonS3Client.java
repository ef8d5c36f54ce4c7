// Stands in for the AWS Android SDK's AmazonS3Client (com.amazonaws:aws-android-sdk-s3). S3 can't be had here:
// the objects go to the tracking-server stand-in, which keeps them under <server>/s3/<bucket>/<key> (the server
// named by the gps.server.url setting, the one the app's RetrofitClient uses). Bodies travel Base64-encoded.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AmazonS3Client implements AmazonS3 {
    private Region region;

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    private static URL url(String bucket, String key) throws IOException {
        String base = System.getProperty("gps.server.url", "https://www.tracking-server.example/gps/");
        return new URL(base + "s3/" + bucket + "/" + key);
    }

    /** Stores the bytes under bucket/key. */
    public void putObject(String bucket, String key, byte[] content) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url(bucket, key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(Base64.getEncoder().encode(content));
        }
        check(c);
    }

    /** The bytes kept under bucket/key. */
    public byte[] getObject(String bucket, String key) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url(bucket, key).openConnection();
        check(c);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // the stand-in answers in its envelope: {"data": "<Base64 of the object>"}
            String data = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").getAsString();
            return Base64.getDecoder().decode(data);
        }
    }

    private static void check(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new IOException("S3 answered " + code + " for " + c.getURL().getPath());
    }
}
