package com.squareup.picasso;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class s_2 implements j_2 {
  final wb.e_2.a_2 a;

  public s_2(Context context) {
    this(d0_2.e(context));
  }

  public s_2(File cacheDir, long maxSize) {
    this(new wb.x_2.a_2().c(new wb.c_2(cacheDir, maxSize)).b());
  }

  public s_2(File cacheDir) {
    this(cacheDir, d0_2.a(cacheDir));
  }

  /**
   * Every constructor ends here; the given client is stored and serves every request passed to a.
   */
  public s_2(wb.x_2 client) {
    this.a = client;
    client.g();
  }

  @Override public wb.b0_2 a(wb.z_2 request) throws IOException {
    return a.b(request).e();
  }
}
