/*
 * Shows one image in a dialog, loading it from a remote address built from the image name passed
 * through the Factory. onCreate reads the name from the arguments, onCreateView inflates the
 * viewer layout, and onViewCreated clears the window background and starts the load.
 */
package app.reports;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.PhotoViewerBinding;

import com.hybrid.gps.R;
import com.squareup.picasso.Picasso;

/**
 * Viewer for one DMS image, loaded by name from the storage location.
 */
public final class ZoomImageDialog extends DialogFragment {
    public static final Factory factory = new Factory();
    /**
     * Read in onCreate and used only to build the image address.
     */
    private String imageName;
    public PhotoViewerBinding binding;
    public final PhotoViewerBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PhotoViewerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // The key must match the one the Factory writes, including its capital I.
        this.imageName = args != null ? args.getString("ImageName") : null;
        args = this.getArguments();
        if (args != null) {
            args.getBoolean("isLoad");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate without attaching; the dialog framework attaches the returned root.
        PhotoViewerBinding newBinding = PhotoViewerBinding.bind(inflater.inflate(R.layout.zoom_view_dialog_layout, container, false));
        this.setBinding(newBinding);
        FrameLayout root = this.getBinding().getRootView();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // The name is appended with no encoding, and a null name becomes the text "null" in the
        // path. The gps.server.url setting, when given, replaces the storage's base address.
        String url =  System.getProperty("gps.server.url", "https://storage.example/") + "dms-images/"+this.imageName;
        // Picasso loads the image in the background and sets it on photoView when done; for a name
        // a.jpg the address ends in dms-images/a.jpg.
        Picasso.get().load(url).into(this.getBinding().photoView);

    }

    public static final class Factory {
        private Factory() {
        }
        public final ZoomImageDialog newInstance(String imageName) {
            ZoomImageDialog fragment = new ZoomImageDialog();
            Bundle args = new Bundle();
            args.putString("ImageName", imageName);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
