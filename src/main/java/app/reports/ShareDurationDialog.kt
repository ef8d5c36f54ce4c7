/*
 * Asks how long a vehicle share should last and reports that choice together with the vehicle's
 * drivers. When the view is created it shows a progress overlay and asks VehicleDriverPresenter
 * for the drivers. onVehicleDriversLoaded hides the overlay, then stores the list or passes the
 * error to the host BaseActivity. The radio group sets the duration, and OK sends it with the
 * drivers to shareListener, which callers assign straight on the property; if it is unset, OK just
 * dismisses.
 */
package app.reports

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import app.errors.ApiError
import app.binding.TimeRangeFilterBinding
import app.driver.ui.VehicleDriverPresenter
import app.driver.ui.VehicleDriverView
import app.login.ProgressOverlay
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverData

class ShareDurationDialog : DialogFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    VehicleDriverView {

    lateinit var binding: TimeRangeFilterBinding
    private var vehicleNumber: String? = null
    private var vehicleId: String? = null
    /**
     * Holds seconds, not milliseconds: onCheckedChanged stores hour and day counts times 3600, and
     * onShare calls the value durationSeconds. Zero stands for the once option and also for no
     * selection.
     */
    private var selectedDurationMs: Long = 0
    var shareListener: OnShareListener? = null

    private var sharePresenter: VehicleDriverPresenter? = null

    private var loadingIndicator: ProgressOverlay? = null

    /**
     * Stays null until the driver request succeeds, so pressing OK before then passes null.
     */
    private var drivers: MutableList<DriverData?>? = null

    interface OnShareListener {
        fun onShare(durationSeconds: Long, drivers: MutableList<DriverData?>?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleNumber = arguments?.getString(ARGUMENT_VEHICLE_NUMBER)
        vehicleId = arguments?.getString(ARGUMENT_VEHICLE_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var layout = inflater.inflate(R.layout.dialog_time_to_live_share, container, false)
        binding = TimeRangeFilterBinding.bind(layout); binding.shareTitle.text = vehicleNumber

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(this)
        binding.okButton.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)

        loadingIndicator = ProgressOverlay(activity, view)
        sharePresenter = VehicleDriverPresenter(this)

        loadingIndicator?.showInFragment()
        // A missing vehicle id is sent as an empty string.
        sharePresenter?.assignVehicleDriver(vehicleId.orEmpty())
    }

    override fun onVehicleDriversLoaded(result: ApiResponseModel<*>?, error: ApiError?) {
        loadingIndicator?.hide()
        if(error == null){
            // On success the response data is taken as the whole driver list, replacing any
            // earlier one.
            drivers = result?.data as MutableList<DriverData?>
        } else (activity as BaseActivity?)?.handleError(error)
    }

    /**
     * Left empty, since this dialog only loads drivers.
     */
    override fun onDriverRemoved(result: ApiResponseModel<*>?, error: ApiError?) {
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reads the group's checked id rather than checkedId. For example, one day is 86,400
        // seconds and two weeks is 1,209,600 seconds.
        when (group?.checkedRadioButtonId) {
            R.id.radio_once -> selectedDurationMs = 0L
            R.id.radio_one_hr -> selectedDurationMs = 1L * 60L * 60L
            R.id.radio_twelve_hr -> selectedDurationMs = 12L * 60L * 60L
            R.id.radio_one_day -> selectedDurationMs = 1L * 60L * 60L * 24L
            R.id.radio_one_week -> selectedDurationMs = 1L * 60L * 60L * 24L * 7L
            R.id.radio_two_week -> selectedDurationMs = 2L * 60L * 60L * 24L * 7L
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.share_report_ok -> {
                shareListener?.onShare(selectedDurationMs, drivers)
                dismiss()
            }
            R.id.share_report_cancel -> dismiss()
        }
    }

    companion object Factory {
        private const val ARGUMENT_VEHICLE_NUMBER = "vehicleNumber"
        private const val ARGUMENT_VEHICLE_ID = "vehicleId"
        /** Creates a new ShareDurationDialog with the vehicle number and id as arguments. */
        fun newInstance(vehicleNumber: String?, vehicleId: String?) = ShareDurationDialog()
            .apply { val bundle = Bundle()
                // Both values may be null; onCreate reads them back under the same keys.
                bundle.putString(ARGUMENT_VEHICLE_NUMBER, vehicleNumber)
                bundle.putString(ARGUMENT_VEHICLE_ID, vehicleId)
                arguments = bundle }
    }
}
