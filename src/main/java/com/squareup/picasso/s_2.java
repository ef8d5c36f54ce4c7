/*
 * Downloads images for Picasso through an OkHttp call factory. A Context resolves Picasso's
 * default cache directory, a directory alone gets its size from calculateDiskCacheSize, and those
 * paths build a client with its own disk cache that is kept in the cache field.
 */
package com.squareup.picasso;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class s_2 implements Downloader {
  final Call.Factory a;
  private Cache cache;

  public s_2(Context context) {
    this(Utils.createDefaultCacheDir(context));
  }

  public s_2(File cacheDir, long maxSize) {
    this(new OkHttpClient.Builder().cache(new Cache(cacheDir, maxSize)).build());
    this.cache = ((OkHttpClient) a).cache();
  }

  public s_2(File cacheDir) {
    this(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
  }

  public s_2(OkHttpClient client) {
    this.a = client;
    client.cache();
  }

  @Override public Response load(Request request) throws IOException {
    // execute blocks the calling thread until the response arrives and throws IOException on a
    // network failure.
    return a.newCall(request).execute();
  }

  @Override public void shutdown() {
    // Only the cache created by this downloader is closed; a client passed in is left alone.
    if (cache != null) {
      try {
        // A failure to close is ignored.
        cache.close();
      } catch (IOException ignored) {
      }
    }
  }
}
