/*
 * Inflates and binds the login layout R.layout.activity_login_new. inflate builds the view tree
 * and passes its root to bind, which checks eleven children by id. If all exist, it keeps the
 * appNameTxt image, the show and submit text views, the checkbox, and the password and username
 * fields as public fields, with the RelativeLayout root behind getRoot. The first missing child
 * stops binding with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class LoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appNameTxt;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatCheckBox checkView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final AutoCompleteTextView edtUserName;

  /**
   * Parameters follow the lookup order in bind; the assignments below choose which views callers
   * can reach.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appNameTxt,
      @NonNull TextView btnShow, @NonNull TextView btnSubmit, @NonNull AppCompatCheckBox checkView,
      @NonNull EditText edtPassword, @NonNull AutoCompleteTextView edtUserName,
      @NonNull TextView ivPassword, @NonNull TextView ivUsername,
      @NonNull LinearLayout linearLayout, @NonNull TextView login, @NonNull TextView loginTxt) {
    this.rootView = rootView;
    this.appNameTxt = appNameTxt;
    this.btnShow = btnShow;
    this.btnSubmit = btnSubmit;
    this.checkView = checkView;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent, if given, only
    // supplies layout parameters, and the attach step below adds the root instead.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree contains the eleven ids; a result is returned only after every
   * child is found and the root cast succeeds.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appNameTxt;
      ImageView appNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (appNameTxt == null) {
        break missingId;
      }

      id = R.id.btn_show;
      TextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_view;
      // The found view must be an AppCompatCheckBox or a subclass, since the assignment casts it
      // to that type.
      AppCompatCheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      // The username field is typed as AutoCompleteTextView, so a plain EditText with this id
      // would throw ClassCastException here.
      AutoCompleteTextView edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.iv_password;
      TextView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_username;
      TextView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, appNameTxt, btnShow, btnSubmit, checkView,
          edtPassword, edtUserName, ivPassword, ivUsername, linearLayout, login, loginTxt);
    }
    // If, say, btn_submit and login are both absent, the block breaks at btn_submit, so only
    // btn_submit's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
