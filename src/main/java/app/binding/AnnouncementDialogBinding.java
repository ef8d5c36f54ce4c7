/*
 * Wraps an inflated announcement dialog whose root must be a LinearLayout, and exposes its close
 * and payment buttons, checkbox, image and two text views as final fields. The static bind method
 * is the only way to build an instance. It searches the root's children for six IDs in a fixed
 * order. It then either returns a binding holding all six views or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class AnnouncementDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnnounceClose;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final CheckBox chboxDontShowAgain;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvTextMessage;

  private AnnouncementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnnounceClose, @NonNull Button btnPayment,
      @NonNull CheckBox chboxDontShowAgain, @NonNull ImageView ivAnnouncement,
      @NonNull TextView tvAnnouncementTitle, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.btnAnnounceClose = btnAnnounceClose;
    this.btnPayment = btnPayment;
    this.chboxDontShowAgain = chboxDontShowAgain;
    this.ivAnnouncement = ivAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvTextMessage = tvTextMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit. A failed lookup breaks past the return and leaves
    // id set to the ID that failed, so only the first missing view is reported and later IDs are
    // never searched.
    missingId: {
      id = R.id.btn_announce_close;
      Button btnAnnounceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounceClose == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.chbox_dont_show_again;
      CheckBox chboxDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (chboxDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_textMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException, not the missing-view message.
      return new AnnouncementDialogBinding((LinearLayout) rootView, btnAnnounceClose, btnPayment,
          chboxDontShowAgain, ivAnnouncement, tvAnnouncementTitle, tvTextMessage);
    }
    // If btn_payment is absent, id still holds R.id.btn_payment at the break. getResourceName
    // turns it into a package:type/entry name, so the message ends in id/btn_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
