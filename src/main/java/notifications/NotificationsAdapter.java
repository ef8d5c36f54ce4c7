/*
 * A sticky-header list adapter. getView fills a notification_item row from one
 * NotificationResponse, and getHeaderView and getHeaderId both take the row's day from day().
 * Because header ids come from the day text, rows that share a day share one id and one header.
 */
package notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.NotificationResponse;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Notifications of one vehicle, grouped under a header per day (the date part of notiTime) that
 * also names the vehicle.
 */
public final class NotificationsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context context;
    private final String vehicleNo;
    /**
     * Replaced by setItems. The constructor's list is kept as given.
     */
    private List<NotificationResponse> items;

    public NotificationsAdapter(Context context, ArrayList<NotificationResponse> items, String vehicleNo) {
        this.context = context;
        this.items = items;
        this.vehicleNo = vehicleNo;
    }

    /** Replaces the list; a null list shows nothing. */
    public void setItems(List<NotificationResponse> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, so each call only resets the three texts.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);
        NotificationResponse item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_notification_message)).setText(item.getMessage());
        ((TextView) view.findViewById(R.id.tv_notification_time)).setText(item.getNotiTime());
        ((TextView) view.findViewById(R.id.tv_notification_address)).setText(item.getAddress());
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header layout's root must be a TextView, since the view is cast directly.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.notification_header, parent, false));
        view.setText(vehicleNo + "  " + day(items.get(position)));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose day strings are equal get equal ids and so fall under the same header.
        return day(items.get(position)).hashCode();
    }

    /**
     * Returns the text before the first space, or the whole string when it has no space. A null
     * time gives "", so all rows without a time share one header.
     */
    private static String day(NotificationResponse item) {
        String time = item.getNotiTime();
        return time == null ? "" : time.split(" ")[0];
    }
}
