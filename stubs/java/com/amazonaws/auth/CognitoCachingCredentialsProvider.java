// Stands in for the AWS Android SDK's CognitoCachingCredentialsProvider (com.amazonaws:aws-android-sdk-core).
// The S3 server it signs for can't be had here; the S3 stand-in (AmazonS3Client) needs no credentials.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public String getIdentityPoolId() {
        return identityPoolId;
    }
}
