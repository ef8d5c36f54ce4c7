/*
 * Inflates or binds the lock screen layout, whose root is a RelativeLayout, and exposes its
 * history, lock and unlock buttons, status text and included toolbar. Both inflate overloads
 * finish in bind, which checks six children in order and throws for the first missing one.
 * lbl_status must be present for bind to succeed, though only tv_status is exposed, as statusText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class LockActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ToolbarBinding titleLayout;

  @NonNull
  public final TextView statusText;

  private LockActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnLock, @NonNull Button btnUnlock, @NonNull TextView labelStatus,
      @NonNull ToolbarBinding titleLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnLock = btnLock;
    this.btnUnlock = btnUnlock;
    this.titleLayout = titleLayout;
    this.statusText = statusText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by inflate, so the returned root
    // is the layout's own RelativeLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_history, btn_lock, btn_unlock, lbl_status, tl, tv_status; id is
    // set before each one, so a break reports the first absent child.
    missingId: {
      id = R.id.btn_history;
      Button btnHistory = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_history);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_lock);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_unlock);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView labelStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_status);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding titleLayout = ToolbarBinding.bind(tl);

      id = R.id.tv_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds.
      return new LockActivityBinding((RelativeLayout) rootView, btnHistory, btnLock, btnUnlock,
          labelStatus, titleLayout, statusText);
    }
    // For a missing btn_unlock, the message reads "Missing required view with ID: " followed by
    // its full resource name ending in id/btn_unlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
