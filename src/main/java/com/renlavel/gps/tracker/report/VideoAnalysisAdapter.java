/*
 * Shows driver monitoring and driver assistance events in a list, one row per item, with location,
 * address, time, optional image and an icon for the event. Items are replaced as a whole list.
 * Each bind resets the event fields, then fills them according to the row's report type. A tap on
 * a row's image passes that row's image path to the listener, if one is set.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DmsReportItemBinding;

import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.AdasEventType;
import com.renlavel.gps.tracker.enums.DmsEventType;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.ArrayList;
import java.util.List;

public class VideoAnalysisAdapter extends RecyclerView.Adapter<VideoAnalysisAdapter.ViewHolder> {

    private Context context;
    private List<VideoAnalysisDataDTO> items;
    /**
     * The listener belongs to this adapter instance.
     */
    private ImageClickListener imageClickListener;

    public VideoAnalysisAdapter(Context mContext) {
        this.context = mContext;
        // Starts with an empty list so the item count is zero before any data arrives.
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dms_report_item, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Stores the given list by reference and redraws every row; a null list would make
     * getItemCount fail, so callers pass an empty list instead.
     */
    public final void setItems(List<VideoAnalysisDataDTO> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public final void setImageClickListener(ImageClickListener imgClickListener) {
        imageClickListener = imgClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoAnalysisDataDTO dataDTO = this.items.get(position);
        holder.getBinding().locationText.setText(dataDTO.getLoc());
        holder.getBinding().addressText.setText(dataDTO.getAddress());
        // The stored time is shown as is unless the user prefers the 12-hour format, in which case
        // it is converted first.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            String f = DateTimeUtils.instance.convertDateTime12h(dataDTO.getAdded());
            holder.getBinding().dateText.setText(f);
        } else {
            holder.getBinding().dateText.setText(dataDTO.getAdded());
        }
        // Rows without an image path hide both the image
        // and its label, so their image view cannot be tapped.
        if (dataDTO.getImagePath() != null) {
            holder.getBinding().imageView.setVisibility(View.VISIBLE);
            holder.getBinding().imageLabel.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().imageView.setVisibility(View.GONE);
            holder.getBinding().imageLabel.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so it captures this row's item rather than the one a
        // recycled holder showed before.
        holder.getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoAnalysisAdapter.this.handleImageClick(dataDTO, view);
            }
        });
        // Recycled holders keep the previous row's text and icon. Clearing them here means rows of
        // any other report type, and events without a matching case, show blank.
        holder.getBinding().eventText.setText("");
        holder.getBinding().eventIcon.setBackground(null);
        // The report type match is exact and case-sensitive, so "adas" would fall through to the
        // blank state.
        if ("ADAS".equals(dataDTO.getReportType())) {
            holder.getBinding().eventText.setText(dataDTO.getAdasEvent());
            AdasEventType byUiValue = AdasEventType.Companion.getByUiValue(dataDTO.getAdasEvent());
            if (byUiValue != null) {
                // Event values not listed here keep the cleared icon.
                switch (byUiValue) {
                    case CAMERA_BLOCKING:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.adas_camera_blocking));
                        break;
                    case SAFE_DISTANCE_ALARM:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.appicon));
                        break;
                    case LDW_LEFT:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.ldw_left));
                        break;
                    case LDW_RIGHT:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.ldw_right));
                        break;
                    case FORWARD_PROXIMITY:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.frd_proximity));
                        break;
                    case FORWARD_COLLISION:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.frd_collision));
                        break;
                    case PEDESTRIAN_COLLISION:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.pedstrian_collision));
                        break;
                    case LOW_VISIBILITY:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.low_visiblity));
                        break;
                }
            }
        }
        // Uses the same pattern as the ADAS block but maps the DMS event values to their own
        // icons.
        if ("DMS".equals(dataDTO.getReportType())) {
            holder.getBinding().eventText.setText(dataDTO.getDmsEvent());
            DmsEventType byUiValue2 = DmsEventType.Companion.getByUiValue(dataDTO.getDmsEvent());
            if (byUiValue2 != null) {
                switch (byUiValue2) {
                    case Smoking:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.smoking_icon));
                        break;
                    case Phone:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.phone_use_icon));
                        break;
                    case Yawning:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.yawning_icon));
                        break;
                    case Distraction:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.distracted_icon));
                        break;
                    case Drowsiness:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.drowsiness_icon));
                        break;
                    case CAMERA_BLOCKING:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.adas_camera_blocking));
                        break;
                    case Driver_Absence:
                        holder.getBinding().eventIcon.setBackground(this.context.getResources().getDrawable(R.drawable.driver_absence_icon));
                        break;
                }
            }
        }
    }

    /**
     * Does nothing if no listener is set; otherwise it forwards the path, which is non-null
     * whenever the image is visible.
     */
    private final void handleImageClick(VideoAnalysisDataDTO dataDTO, View it) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(dataDTO.getImagePath());
        }
    }

    /**
     * Binds the row layout once, when the holder is created, so later binds can reuse the same
     * view references.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private DmsReportItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            this.binding = DmsReportItemBinding.bind(view);
        }

        public final DmsReportItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Receives the image path of the row whose image was tapped.
     */
    public interface ImageClickListener {
        void onImageClick(String imgUrl);
    }
}
