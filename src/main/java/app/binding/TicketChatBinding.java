/*
 * Binds the activity_ticket_chat layout. inflate builds the tree and hands the root to bind. bind
 * finds a mic image, a recycler view, a message edit text, a nested toolbar include and a send
 * text view, and stores all of them with the RelativeLayout root. The tl child is wrapped by
 * ToolbarBinding.bind, so the toolbar itself is reached as tl.myToolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class TicketChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final TextView tvBtnSend;

  private TicketChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMic,
      @NonNull RecyclerView chatRecyclerView, @NonNull EditText etMsg, @NonNull ToolbarBinding tl,
      @NonNull TextView tvBtnSend) {
    this.rootView = rootView;
    this.btnMic = btnMic;
    this.chatRecyclerView = chatRecyclerView;
    this.etMsg = etMsg;
    this.tl = tl;
    this.tvBtnSend = tvBtnSend;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView attaches the root at most once. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static TicketChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_mic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.tl;
      // Fetched as a plain View because ToolbarBinding.bind does the typed lookup inside it.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Runs before tv_btn_send is checked. If tl lacks my_toolbar, ToolbarBinding.bind throws its
      // own exception naming my_toolbar rather than going through missingId. If tl is not a
      // RelativeLayout, it throws ClassCastException.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.tv_btn_send;
      TextView tvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSend == null) {
        break missingId;
      }

      return new TicketChatBinding((RelativeLayout) rootView, btnMic, chatRecyclerView, etMsg,
          binding_tl, tvBtnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
