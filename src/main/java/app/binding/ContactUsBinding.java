/*
 * Inflates or binds the contact screen layout, whose root is a RelativeLayout, and exposes its
 * attendant number texts, call button, comma and email texts and included toolbar. Both inflate
 * overloads end in bind, which resolves ten required children in a fixed order and fails on the
 * first one absent. The root and six of the resolved views are kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ContactUsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attendantNo1Text;

  @NonNull
  public final TextView attendantNo2Text;

  @NonNull
  public final ImageView callButton;

  /**
   * Holds the binding built from the view found under id tl, not the plain View itself.
   */
  @NonNull
  public final ToolbarBinding titleLayout;

  @NonNull
  public final TextView commaText;

  @NonNull
  public final TextView emailText;

  /**
   * Receives every view bind resolved, in bind's lookup order. Because the constructor is private,
   * the non-null guarantees rest on bind's checks.
   */
  private ContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendantNameText, @NonNull TextView attendantNo1Text,
      @NonNull TextView attendantNo2Text, @NonNull TextView attendantNo3Text,
      @NonNull ImageView callButton, @NonNull RelativeLayout contactDetailLayout,
      @NonNull ImageView contactImage, @NonNull ToolbarBinding titleLayout,
      @NonNull TextView commaText, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.attendantNo1Text = attendantNo1Text;
    this.attendantNo2Text = attendantNo2Text;
    this.callButton = callButton;
    this.titleLayout = titleLayout;
    this.commaText = commaText;
    this.emailText = emailText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach even when attaching is wanted, so it returns the layout's own
    // root rather than parent, while parent still supplies layout params; the root is then added
    // by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search in id before the lookup, so a break lands with
    // id naming the first missing child, and later lookups are skipped.
    missingId: {
      id = R.id.contact_attendent_name;
      TextView attendantNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact_attendent_name);
      if (attendantNameText == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no1;
      TextView attendantNo1Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact_attendent_no1);
      if (attendantNo1Text == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no2;
      TextView attendantNo2Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact_attendent_no2);
      if (attendantNo2Text == null) {
        break missingId;
      }

      id = R.id.contact_attendent_no3;
      TextView attendantNo3Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact_attendent_no3);
      if (attendantNo3Text == null) {
        break missingId;
      }

      id = R.id.contact_call_btn;
      ImageView callButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.contact_call_btn);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.contact_detail_layout;
      RelativeLayout contactDetailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.contact_detail_layout);
      if (contactDetailLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.contact_image);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.tl;
      // Kept as a plain View so it can be passed to ToolbarBinding.bind; a missing tl is reported
      // like any other missing child.
      View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding titleLayout = ToolbarBinding.bind(tl);

      id = R.id.tv_comma;
      TextView commaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comma);
      if (commaText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_email);
      if (emailText == null) {
        break missingId;
      }

      return new ContactUsBinding((RelativeLayout) rootView, attendantNameText, attendantNo1Text,
          attendantNo2Text, attendantNo3Text, callButton, contactDetailLayout, contactImage,
          titleLayout, commaText, emailText);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_email yields
    // a message ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
