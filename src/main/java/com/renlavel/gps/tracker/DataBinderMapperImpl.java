/*
 * Maps the one data-bound layout of the app, the route marker window, to its generated binding
 * class for the data binding runtime. getDataBinder looks the layout up in layoutIds, checks the
 * root view's tag and builds a RouteInfoBinding; getLayoutId does the reverse lookup from a tag.
 * collectDependencies adds the library's base adapter mapper, so the bindings it knows are found
 * too.
 */
package com.renlavel.gps.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.RouteInfoBinding;

import com.hybrid.gps.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local case numbers; an id that is not present
     * reads back as 0, which getDataBinder treats as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.route_marker_window, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Data binding writes this tag into the layout; a missing tag means the view did not
            // come from a data-bound layout.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The _0 suffix is the tag of the default layout variant; any other tag on
                    // this layout is rejected with an exception.
                    if ("layout/route_marker_window_0".equals(tag)) {
                        return new RouteInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for route_marker_window is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here is a merge layout, so no binding is made from several root views.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        if ("layout/route_marker_window_0".equals(tag)) {
            return R.layout.route_marker_window;
        }
        // 0 means no layout matches the tag.
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // BR holds only _all (0): no layout declares variables.
        return localId == 0 ? "_all" : null;
    }
}
