/*
 * A dialog for one vehicle that lets the user pick a date and a time and reports the choice to the
 * host as one string. Factory.newInstance puts the vehicle number into the arguments. onCreate
 * reads it and seeds myCalendar with the current moment, onCreateView inflates the binding, and
 * onViewCreated wires clicks and builds the date dialog and both picker listeners. Picker
 * callbacks write into the shared myCalendar and refresh tvDate or tvTime. OK joins both texts and
 * passes them to FilterResultListener.onComplete, then dismisses. The host context must implement
 * FilterResultListener, because onAttach casts it.
 */
package app.reports;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import app.binding.LocationFilterBinding;
import app.login.DateTimeUtils;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFilterFragment extends DialogFragment implements View.OnClickListener {
   /**
    * Shared factory; its marker constructor only delegates to the private one.
    */
   public static final LocationFilterFragment.Factory FACTORY = new LocationFilterFragment.Factory((DefaultConstructorMarker)null);
   /**
    * Holds the chosen date and time; set in onCreate, and getMyCalendar throws if it is read
    * earlier.
    */
   public Calendar myCalendar;
   private String vehicleNumber;
   private FilterResultListener callback;
   private DatePickerDialog datePickerDialog;
   private DatePickerDialog.OnDateSetListener dateSetListener;
   private TimePickerDialog.OnTimeSetListener timeSetListener;
   public LocationFilterBinding binding;

   /**
    * Called from the date listener. The month stays zero-based, as both DatePicker and
    * Calendar.MONTH use it, and the hour and minute are left unchanged.
    */
   private static final void updateDate(LocationFilterFragment fragment, DatePicker picker, int yr, int month, int day) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getMyCalendar().set(Calendar.YEAR, yr);
      fragment.getMyCalendar().set(Calendar.MONTH, month);
      fragment.getMyCalendar().set(Calendar.DAY_OF_MONTH, day);
      fragment.getBinding().tvDate.setText(DateTimeUtils.instance.getDateFormat().format(fragment.getMyCalendar().getTime()));
   }

   /**
    * Hours are 0 to 23, matching HOUR_OF_DAY and the 24-hour picker. The date fields are left
    * unchanged.
    */
   private static final void updateTime(LocationFilterFragment fragment, TimePicker picker, int hours, int mins) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getMyCalendar().set(Calendar.HOUR_OF_DAY, hours);
      fragment.getMyCalendar().set(Calendar.MINUTE, mins);
      String timeSet = DateTimeUtils.instance.getTimeFormat().format(fragment.getMyCalendar().getTime());
      fragment.getBinding().tvTime.setText(timeSet);
   }

   /**
    * Builds a fresh dialog on every tap, seeded from myCalendar in 24-hour mode. It relies on
    * timeSetListener, which onViewCreated assigns.
    */
   private final void showTimePicker() {
      (new TimePickerDialog(this.getActivity(), this.timeSetListener, this.getMyCalendar().get(Calendar.HOUR_OF_DAY), this.getMyCalendar().get(Calendar.MINUTE), true)).show();
   }

   /**
    * Throws an uninitialised-property exception until onCreateView has set the binding.
    */
   public final LocationFilterBinding getBinding() {
      LocationFilterBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final Calendar getMyCalendar() {
      Calendar current = this.myCalendar;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("myCalendar");
         return null;
      }
   }

   public final void setBinding(LocationFilterBinding value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.binding = value;
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The cast throws ClassCastException when the host does not implement FilterResultListener.
      this.callback = (FilterResultListener)context;
   }

   public final void setMyCalendar(Calendar value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.myCalendar = value;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws if no arguments were set; newInstance always sets them.
      // vehicleNumber is null if the key is missing.
      this.vehicleNumber = this.requireArguments().getString("vehicleNumber");
      // The starting value is the current date and time in the default time zone.
      Calendar instance = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
      this.setMyCalendar(instance);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LocationFilterBinding viewBinding = LocationFilterBinding.bind(inflater.inflate(com.hybrid.gps.R.layout.history_location_filter_view, container, false));
      Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
      this.setBinding(viewBinding);
      RelativeLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().filterTitle.setText(this.vehicleNumber);
      this.getBinding().tvDate.setOnClickListener(this);
      this.getBinding().tvTime.setOnClickListener(this);
      this.getBinding().filterLocationOk.setOnClickListener(this);
      this.getBinding().filterLocationCancel.setOnClickListener(this);
      // Only the date text is seeded here; tvTime keeps its layout text until a time is picked.
      this.getBinding().tvDate.setText(DateTimeUtils.instance.getDateFormat().format(this.getMyCalendar().getTime()));
      this.dateSetListener = new DatePickerDialog.OnDateSetListener() {
         public final void onDateSet(DatePicker datePicker, int yr, int month, int day) {
            LocationFilterFragment.updateDate(LocationFilterFragment.this, datePicker, yr, month, day);
         }
      };
      // Unlike the time dialog, this date dialog is built once and reused for every tap on tvDate.
      this.datePickerDialog = new DatePickerDialog(this.requireActivity(), this.dateSetListener, this.getMyCalendar().get(Calendar.YEAR), this.getMyCalendar().get(Calendar.MONTH), this.getMyCalendar().get(Calendar.DAY_OF_MONTH));
      this.timeSetListener = new TimePickerDialog.OnTimeSetListener() {
         public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
            LocationFilterFragment.updateTime(LocationFilterFragment.this, timePicker, hour, minute);
         }
      };
   }

   @Override
   public void onClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      switch(view.getId()) {
         case com.hybrid.gps.R.id.filter_location_ok:
            FilterResultListener listener = this.callback;
            if (listener != null) {
               // The reported value is the tvDate text, a single space, then the tvTime text, in
               // the formats DateTimeUtils supplies.
               listener.onComplete(this.getBinding().tvDate.getText() + " " + this.getBinding().tvTime.getText());
            }
            // falls through: the dialog is dismissed after reporting the result
         case com.hybrid.gps.R.id.filter_location_cancel:
            this.dismiss();
            break;
         case com.hybrid.gps.R.id.tv_date:
            // Null only before onViewCreated has built the dialog.
            DatePickerDialog dialog = this.datePickerDialog;
            if (dialog != null) {
               dialog.show();
            }
            break;
         case com.hybrid.gps.R.id.tv_time:
            this.showTimePicker();
            break;
         default:
            break;
      }
   }

   /**
    * Implemented by the hosting context; receives the combined date and time text.
    */
   public interface FilterResultListener {
      void onComplete(String dateTime);
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores the number under "vehicleNumber", the key that onCreate reads back.
       */
      public final LocationFilterFragment newInstance(String vehicleNumber) {
         LocationFilterFragment fragment = new LocationFilterFragment();
         Bundle args = new Bundle();
         args.putString("vehicleNumber", vehicleNumber);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
