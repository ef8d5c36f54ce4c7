/*
 * Provides the shared click handling for a row of filter tabs. Clicking a tab paints it white,
 * clears the previous tab to transparent, remembers the tab as the selection and passes its view
 * id to the subclass through onViewSelected. The subclass turns that id into a filter name for
 * OnFilterSelectedListener. A view given to setSelectedView counts as already selected, so
 * clicking it does nothing.
 */
package com.renlavel.gps.tracker.filter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.binding.VehicleInfoBinding;

public abstract class BaseFilterFragment extends BaseFragment implements View.OnClickListener  {

    public VehicleInfoBinding binding;
    private String activityName;
    private OnFilterSelectedListener listener;
    private View selectedView;

    public BaseFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View currentView) {
        // Repeated clicks on the current tab are ignored, so onViewSelected fires only when the
        // selection changes.
        if (currentView == selectedView) {
            return;
        }
        int activeColor = ContextCompat.getColor(requireContext(), com.hybrid.gps.R.color.white);
        currentView.setBackgroundColor(activeColor);

        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }
        selectedView = currentView;
        onViewSelected(currentView.getId());
    }

    public abstract void onViewSelected(int id);

    public VehicleInfoBinding getBinding() {
        return binding;
    }

    public void setBinding(VehicleInfoBinding binding) {
        this.binding = binding;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public OnFilterSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(String filterName);
    }

}
