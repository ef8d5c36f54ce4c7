/*
 * Inflates or wraps the activity_privacy layout and exposes its included toolbar binding and a
 * WebView, while getRoot returns the RelativeLayout root. Both inflate overloads hand the new view
 * to bind. bind also requires a progress icon and a progress layout, although neither is kept as a
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class PrivacyActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final WebView webView;

  private PrivacyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so addView below is the only attach step; attachToParent
    // true with a null parent ends in NullPointerException there.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the WebView lookup, so any exception it raises comes
      // before webView is checked, and a layout missing a toolbar child fails on the toolbar side
      // first.
      ToolbarBinding titleBar = ToolbarBinding.bind(tl);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after every child, including the WebView, has been
      // found.
      return new PrivacyActivityBinding((RelativeLayout) rootView, ivProgressIcon, rlProgressLayout,
          titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
