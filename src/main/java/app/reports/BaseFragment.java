/*
 * An empty abstract DialogFragment base that adds no members for its subclasses.
 */
package app.reports;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment {
}
