/*
 * Base activity for an EvveTix history screen: onCreate reads the vehicle id extra and creates a
 * LockPresenter and a progress overlay, and history results arrive through onHistoryResult, which
 * hides the overlay and fills whichever adapter was registered with setHistoryView.
 */
package evvetix

import android.os.Bundle
import app.errors.ApiError
import app.login.AppConstants
import app.login.ProgressOverlay
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.lock.LockPresenter
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.EvveTixDTO

abstract class EvveTixActivity : BaseActivity(), EvveTixContract{


    /**
     * Set from outside through setHistoryView; history results are discarded while it is null.
     */
    private var historyView: EvveTixAdapter?=null
    private var lockManager: LockPresenter?=null
    private var extraString: String?=null


    override fun onHistoryResult(
        baseApiResponse: ApiResponseModel<List<EvveTixDTO>>?,
        error: ApiError?
    ) {
        loadingAnimation.hide()
        if (error == null) {
            // A missing response body is treated as an empty list, which clears the adapter.
            val data = baseApiResponse?.data ?: mutableListOf<EvveTixDTO>()
            historyView?.updateItems(data as MutableList<EvveTixDTO>)
        } else {
            handleError(error)
        }
    }


    override fun onResponse(baseApiResponse: ApiResponseModel<*>?, error: ApiError?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        intent.getStringExtra(AppConstants.vehicleNoKey)
        extraString=intent.getStringExtra(AppConstants.vehicleIdKey)
        lockManager= LockPresenter(this)

        // Assigned after super.onCreate, so this overlay is the one onHistoryResult hides.
        loadingAnimation = ProgressOverlay(this)

    }

    fun getLockManager(): LockPresenter? {
        return lockManager
    }

    fun setHistoryView(historyView: EvveTixAdapter?) {
        this.historyView = historyView
    }

    fun getHistoryView(): EvveTixAdapter? {
        return historyView
    }

    fun getExtraString(): String? {
        return extraString
    }
}
