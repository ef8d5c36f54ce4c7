/*
 * Dialog that explains why a permission is needed and reports the user's choice. newInstance
 * stores a permission string in the arguments and onCreate reads it. onViewCreated binds the
 * layout, wires both buttons and maps the string to a PermissionTypes value, which decides the
 * texts shown. OK hands that value to the listener given through setListener and then closes;
 * Cancel closes without a callback.
 */
package app.reports;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.PermissionDialogBinding;
import app.callbacks.ValueCallback;

import com.renlavel.gps.tracker.enums.PermissionTypes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Held only in this field and not in the arguments, so it must be set on the instance that is
     * shown.
     */
    private ValueCallback<PermissionTypes> listener;
    /**
     * Result of mapping permissionStatus in onViewCreated; OK passes on whatever getTypeBySt
     * returned, unchanged.
     */
    private PermissionTypes permissionType;
    public PermissionDialogBinding binding;
    /**
     * Raw string from the arguments under "permissionSt", kept until the views exist and the
     * string can be mapped.
     */
    private String permissionStatus;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Only LOCATION replaces the header, body text and icon; any other type keeps the layout's own
     * content.
     */
    private final void applyPermissionType(String typeSt) {
        permissionType = PermissionTypes.Companion.getTypeBySt(typeSt);
        if (permissionType == PermissionTypes.LOCATION) {
            this.getBinding().tvPermissionText.setText(this.requireActivity().getResources().getString(com.hybrid.gps.R.string.location_prominent_disclosure_msg));
            this.getBinding().tvPermissionHeaderText.setText(this.requireActivity().getResources().getString(com.hybrid.gps.R.string.enable_location_access));
            this.getBinding().ivSetting.setBackgroundResource(com.hybrid.gps.R.drawable.location_permission);
        }

    }

    /**
     * Throws until onViewCreated sets the binding; the null return is never reached.
     */
    public final PermissionDialogBinding getBinding() {
        PermissionDialogBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Both buttons send their clicks to onClick, which tells them apart by view id.
     */
    public final void bindClicks() {
        this.getBinding().btnCancel.setOnClickListener(this);
        this.getBinding().btnOk.setOnClickListener(this);
    }

    public final void setBinding(PermissionDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setListener(ValueCallback<PermissionTypes> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the fragment needs arguments such
        // as those newInstance supplies.
        this.permissionStatus = this.requireArguments().getString("permissionSt", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only inflates the layout; the binding is made later in onViewCreated.
        return inflater.inflate(com.hybrid.gps.R.layout.prominent_disclosure_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "bind(view)");
        this.setBinding(dialogBinding);
        this.bindClicks();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Runs after binding because it writes into the bound views.
        this.applyPermissionType(this.permissionStatus);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case com.hybrid.gps.R.id.btn_cancel:
                this.dismiss();
                break;
            // The listener receives the type before the dialog is dismissed; with no listener set,
            // OK behaves like Cancel.
            case com.hybrid.gps.R.id.btn_ok:
                ValueCallback<PermissionTypes> callback = this.listener;
                if (callback != null) {
                    callback.onValue(permissionType);
                }
                this.dismiss();
        }

    }

    public static PermissionDialogFragment newInstance(String permissionStatus) {
        return Companion.newInstance(permissionStatus);
    }

    /**
     * Factory holder; its newInstance writes the "permissionSt" key that onCreate reads.
     */
    public static final class Companion {
        public final PermissionDialogFragment newInstance(String permissionStatus) {
            Bundle args = new Bundle();
            args.putString("permissionSt", permissionStatus);
            PermissionDialogFragment fragment = new PermissionDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
