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

/**
 * Disclosure dialog for a permission: OK reports the permission type to the listener, Cancel only
 * dismisses.
 */
public final class PermissionDialogFragment extends DialogFragment implements View.OnClickListener {
    private ValueCallback<PermissionTypes> listener;
    private PermissionTypes permissionType;
    public PermissionDialogBinding binding;
    private String permissionStatus;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Only LOCATION replaces the message, header and icon; any other type keeps the layout's
     * default content.
     */
    private final void applyPermissionType(String typeSt) {
        permissionType = PermissionTypes.Companion.getTypeBySt(typeSt);
        if (permissionType == PermissionTypes.LOCATION) {
            this.getBinding().messageText.setText(this.N1().getResources().getString(com.hybrid.gps.R.string.location_prominent_disclosure_msg));
            this.getBinding().headerText.setText(this.N1().getResources().getString(com.hybrid.gps.R.string.enable_location_access));
            this.getBinding().settingIcon.setBackgroundResource(com.hybrid.gps.R.drawable.location_permission);
        }

    }

    public final PermissionDialogBinding getBinding() {
        PermissionDialogBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.u("binding");
            return null;
        }
    }

    public final void bindClicks() {
        this.getBinding().cancelButton.setOnClickListener(this);
        this.getBinding().okButton.setOnClickListener(this);
    }

    public final void setBinding(PermissionDialogBinding binding) {
        Intrinsics.h(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setListener(ValueCallback<PermissionTypes> listener) {
        this.listener = listener;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        // Status string comes from the arguments under the key newInstance writes; null when
        // missing.
        this.permissionStatus = this.O1().getString("permissionSt", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.h(inflater, "inflater");
        return inflater.inflate(com.hybrid.gps.R.layout.prominent_disclosure_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.bind(view);
        Intrinsics.g(dialogBinding, "bind(view)");
        this.setBinding(dialogBinding);
        this.bindClicks();
        Dialog dialog = this.p2();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Must run after setBinding, since it writes into the bound views.
        this.applyPermissionType(this.permissionStatus);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.h(v, "v");
        switch (v.getId()) {
            case com.hybrid.gps.R.id.btn_cancel:
                this.n2();
                break;
            case com.hybrid.gps.R.id.btn_ok:
                // The listener is optional; the dialog dismisses whether or not one is set.
                ValueCallback<PermissionTypes> callback = this.listener;
                if (callback != null) {
                    callback.onValue(permissionType);
                }
                this.n2();
        }

    }

    public static final class Companion {
        public final PermissionDialogFragment newInstance(String permissionStatus) {
            Bundle args = new Bundle();
            // The key permissionSt must match the one read when the fragment is created.
            args.putString("permissionSt", permissionStatus);
            PermissionDialogFragment fragment = new PermissionDialogFragment();
            fragment.X1(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
