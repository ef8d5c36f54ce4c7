/*
 * A dialog that shows one announcement, passed as a parcelable under "announceData" by
 * Companion.newInstance. onCreateView inflates and binds the layout, and onViewCreated reads the
 * announcement, picks the visible views and text by message type, and wires three listeners. The
 * pay button closes the dialog and opens PaymentActivity. The close button may open
 * ProfileActivity, asks the presenter to fetch the announcement for PAYMENT_SUCCESS, and then
 * closes. The checkbox adds or removes the announcement id in the id set kept in AppPreferences.
 * getBinding throws until onCreateView has set the binding, so view work must come after it.
 */
package announcement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AnnouncementDialogBinding;

import com.squareup.picasso.Picasso;
import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;
import app.login.EncodedConfig;

public final class AnnouncementDetailFragment extends BaseAnnouncementFragment {
    /**
     * Holds the newInstance factory, the only shown way to build this dialog with its arguments.
     */
    public static final AnnouncementDetailFragment.Companion companion = new AnnouncementDetailFragment.Companion(null);
    /**
     * Set in onCreateView; read through getBinding, which throws while this is still null.
     */
    public AnnouncementDialogBinding binding;
    /**
     * Filled in onViewCreated from the arguments, and null when there are no arguments or no
     * parcel. The click handlers read it when clicked, not when wired.
     */
    private AnnouncementAllocationDetailData announcementData;

    public AnnouncementDetailFragment() {
    }

    /**
     * Dismisses first, then starts PaymentActivity with the message body as "paymentDetailData",
     * or null when there is no announcement.
     */
    private static final void onPayClick(AnnouncementDetailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        Intent intent = new Intent(this$0.getActivity(), PaymentActivity.class);
        AnnouncementAllocationDetailData data = this$0.announcementData;
        intent.putExtra("paymentDetailData", data != null ? data.getMessageBody() : null);
        this$0.startActivity(intent);
    }

    /**
     * Runs two independent checks before always dismissing. A profile-view announcement opens
     * ProfileActivity, and a PAYMENT_SUCCESS announcement asks the presenter to fetch by id. An
     * announcement that is both does both. One that is neither just closes the dialog.
     */
    private static final void onProfileClick(AnnouncementDetailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnnouncementAllocationDetailData data = this$0.announcementData;
        boolean isProfileView = false;

        if (data != null && data.isMyProfileView()) {
            isProfileView = true;
        }

        if (isProfileView) {
            Intent intent = new Intent(this$0.getActivity(), ProfileActivity.class);
            this$0.startActivity(intent);
        }

        data = this$0.announcementData;
        MessageTypes messageType;
        if (data != null) {
            messageType = data.getMessageType();
        } else {
            messageType = null;
        }

        // The presenter is created in onCreate, so it is null only if that has not run. The id
        // passed can be null when no announcement is held.
        if (messageType == MessageTypes.PAYMENT_SUCCESS) {
            AnnouncementPresenter presenter = this$0.getPresenter();
            if (presenter != null) {
                AnnouncementAllocationDetailData currentData = this$0.announcementData;
                String id;
                if (currentData != null) {
                    id = currentData.getId();
                } else {
                    id = null;
                }

                presenter.fetchAnnouncement(id);
            }
        }

        this$0.dismiss();
    }

    /**
     * Reads the checkbox state from the binding instead of the isChecked argument. Each toggle
     * rewrites the whole stored set.
     */
    private static final void onAcknowledgeChanged(AnnouncementDetailFragment this$0, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppPreferences.PreferenceAccessor preferences = AppPreferences.accessor;
        Set<String> storedIds = preferences.getAnnouncementIds();
        HashSet<String> ids;
        if (storedIds == null) {
            ids = new HashSet<>();
        } else {
            // A copy of the stored set is changed, so storing it writes the change. When nothing
            // is stored, a new empty set is used.
            ids = new HashSet<>(storedIds);
        }

        // A HashSet ignores duplicates, so checking the same announcement twice leaves one entry.
        if (this$0.getBinding().chboxDontShowAgain.isChecked()) {
            AnnouncementAllocationDetailData data = this$0.announcementData;
            String id;
            if (data != null) {
                id = data.getId();
            } else {
                id = null;
            }

            ids.add(String.valueOf(id));
            preferences.setAnnouncementIds(ids);
        } else {
            AnnouncementAllocationDetailData data = this$0.announcementData;
            String id;
            if (data != null) {
                id = data.getId();
            } else {
                id = null;
            }

            // Unchecking removes the id from the set and stores the updated set.
            ids.remove(id);
            preferences.setAnnouncementIds(ids);
        }

    }

    /**
     * Before setBinding has run, the Kotlin intrinsic throws an
     * UninitializedPropertyAccessException, so the null return after it is never reached.
     */
    public final AnnouncementDialogBinding getBinding() {
        AnnouncementDialogBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Rejects a null binding through the null-parameter check.
     */
    public final void setBinding(AnnouncementDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is built from the inflated view, and its root becomes the fragment's view.
        View view = inflater.inflate(com.hybrid.gps.R.layout.annoucement_layout, container, true);
        AnnouncementDialogBinding binding = AnnouncementDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.setBinding(binding);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Makes the dialog window background transparent, so only what the layout itself draws is
        // visible.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        Bundle arguments = this.getArguments();
        AnnouncementAllocationDetailData data;
        // From API 33 on, the typed getParcelable overload is used; older versions use the untyped
        // one. Both paths give null when there are no arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (arguments == null) {
                data = null;
            } else {
                data = (AnnouncementAllocationDetailData) arguments.getParcelable("announceData", AnnouncementAllocationDetailData.class);
            }
        } else if (arguments == null) {
            data = null;
        } else {
            data = (AnnouncementAllocationDetailData) arguments.getParcelable("announceData");
        }

        this.announcementData = data;
        // The checkbox is hidden only when an announcement is present and does not offer the
        // option. With no announcement it stays visible.
        boolean condition = false;
        if (data != null && !data.isDontShowAgainOption()) {
            condition = true;
        }

        if (condition) {
            this.getBinding().chboxDontShowAgain.setVisibility(View.GONE);
        }

        // For profile-view announcements, the close button is relabelled view_profile, which
        // matches onProfileClick opening ProfileActivity.
        data = this.announcementData;
        if (data != null && data.isMyProfileView()) {
            condition = true;
        } else {
            condition = false;
        }

        if (condition) {
            String label = this.getResources().getString(com.hybrid.gps.R.string.view_profile);
            this.getBinding().btnAnnounceClose.setText(label);
        }

        TextView textView = this.getBinding().tvAnnouncementTitle;
        data = this.announcementData;
        String text;
        if (data != null) {
            text = data.getMessageTitle();
        } else {
            text = null;
        }

        // The title is cleared to null text when there is no announcement.
        textView.setText(text);
        data = this.announcementData;
        MessageTypes messageType = null;
        if (data != null) {
            messageType = data.getMessageType();
        }

        String result;
        String value;
        EncodedConfig config;
        // A null type, or any value without a case below, leaves every view as the layout sets it.
        if (messageType != null) {
            switch (messageType) {
                case TEXT:
                    this.getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    textView = this.getBinding().tvTextMessage;
                    data = this.announcementData;
                    if (data != null) {
                        text = data.getMessageBody();
                    } else {
                        text = null;
                    }

                    // The body is rendered as HTML, so markup in it is shown as formatted text.
                    textView.setText(Html.fromHtml(text, 63));
                    break;
                case IMAGE:
                    this.getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    this.getBinding().ivAnnouncement.setVisibility(View.VISIBLE);
                    Picasso picasso = Picasso.get();
                    data = this.announcementData;
                    if (data != null) {
                        value = data.getMessageImage();
                    } else {
                        value = null;
                    }

                    // Picasso loads the image from the message image value into the announcement
                    // view.
                    picasso.load(value).into(this.getBinding().ivAnnouncement);
                    break;
                // The payment case shows the pay button rather than the close button, with a fixed
                // due message.
                case RAZORPAY_MODE:
                    this.getBinding().btnPayment.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setText("Your Payment is Due. Click on Pay now to Complete your Dues.");
                    break;
                // Same fixed due message, but with the close button and no pay option.
                case OTHER_MODE:
                    this.getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setText("Your payment is due. Please complete your dues.");
                    break;
                // The body is wrapped in EncodedConfig, and its first part follows the fixed
                // receipt text.
                case PAYMENT_SUCCESS:
                    this.getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    this.getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    TextView messageView = this.getBinding().tvTextMessage;
                    StringBuilder builder = (new StringBuilder()).append("We have received your payment of ");
                    result = null;
                    data = this.announcementData;
                    if (data != null) {
                        value = data.getMessageBody();
                    } else {
                        value = null;
                    }

                    if (value != null) {
                        config = new EncodedConfig(value);
                    } else {
                        config = null;
                    }

                    if (config != null) {
                        result = config.getFirstPart();
                    }

                    messageView.setText(builder.append(result).toString());
                    break;
            }
        }

        // The listeners are wired after the content is set. Each handler reads announcementData
        // only when it fires.
        AnnouncementDetailFragment fragment = this;
        this.getBinding().btnPayment.setOnClickListener(it -> onPayClick(fragment, it));
        this.getBinding().btnAnnounceClose.setOnClickListener(it -> onProfileClick(fragment, it));
        this.getBinding().chboxDontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> onAcknowledgeChanged(fragment, buttonView, isChecked));
    }

    /**
     * Static holder for the factory. The marker constructor ignores its argument and delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the data under "announceData", the key onViewCreated reads. Passing null gives a
         * dialog with no announcement.
         */
        public final AnnouncementDetailFragment newInstance(AnnouncementAllocationDetailData data) {
            AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("announceData", data);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
