/*
 * Wraps an HTTP API service so that each public request method builds one call and hands it to
 * enqueueCall. enqueueCall runs the call asynchronously and reports the outcome to the single
 * listener set through setListener. The service proxy is static and shared by every ApiClient: the
 * static initializer creates it, and requestLogin replaces it with a fresh one. A successful
 * response delivers the body with no error, and a transport failure delivers an ApiError wrapping
 * the throwable. An unsuccessful HTTP response goes through handleApiError, which parses the error
 * body and may tag it with a login or refresh-token error code.
 */
package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;
import app.errors.ErrorCode;
import app.login.ApiErrorParser;

import kotlin.Unit;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiClient {

    /**
     * Read when each response arrives, not when the call is queued. Replacing it with setListener
     * therefore redirects the results of calls still in flight, and while it is null those results
     * are dropped.
     */
    private ApiResponseCallback<?> listener;

    /**
     * Static, so a sign-in through any ApiClient changes the service used by all of them. Static
     * initializers run in textual order, so this null assignment happens before the static block
     * at the end of the class sets the service. Moving this declaration below that block would
     * reset the service to null.
     */
    private static ApiService serviceInstance = null;

    public final void requestLogin(LoginRequestData loginDetailData) {
        // a fresh service instance is created for every sign-in
        serviceInstance = RetrofitClient.createService(ApiService.class);
        // The new proxy serves every ApiClient from now on; calls already queued keep running on
        // the proxy they were built from.
        enqueueCall(serviceInstance.signIn(loginDetailData));
    }

    /**
     * Relies on the shared service from class loading or the last sign-in; nothing here checks
     * that a sign-in happened.
     */
    public final void requestAll() {
        enqueueCall(serviceInstance.getMyProfile());
    }

    /**
     * Unit.INSTANCE is returned only to fit a Unit-returning signature; the actual result arrives
     * later through the listener. The other Unit-returning request methods work the same way.
     */
    public final Unit requestConfig() {
        enqueueCall(serviceInstance.getUserAuthorities());
        return Unit.INSTANCE;
    }

    public final Unit requestDefault() {
        enqueueCall(serviceInstance.getGeofenceDetails());
        return Unit.INSTANCE;
    }

    public final void requestLockUpdate(LockData lockData) {
        // A null lockData throws a NullPointerException before any call is built. The other
        // methods that check their parameter this way fail the same way. The three fields are sent
        // as separate parameters.
        Intrinsics.checkNotNullParameter(lockData, "lockData");
        enqueueCall(serviceInstance.lockVehicle(lockData.getOuid(), lockData.getMedium(), lockData.getRequestType()));
    }

    /**
     * This one listener receives every result from this client, whichever request produced it.
     */
    public final void setListener(ApiResponseCallback<?> responseCallback) {
        this.listener = responseCallback;
    }

    public final Unit requestList() {
        enqueueCall(serviceInstance.checkSubscription());
        return Unit.INSTANCE;
    }

    public final void requestPushRegister(GcmRegisterData gcmRegisterData) {
        enqueueCall(serviceInstance.registerGcm(gcmRegisterData));
    }

    public final void requestByPair(String first, String second) {
        enqueueCall(serviceInstance.getRouteHistory(first, second));
    }

    public final void requestLocationHistory(HistoryLocationRequestData historyLocationRequestData) {
        enqueueCall(serviceInstance.getHistoricalLocation(historyLocationRequestData));
    }

    public final void requestSimTrack(SimTrackData simTrackData) {
        Intrinsics.checkNotNullParameter(simTrackData, "data");
        // Start, end and frequency are forwarded exactly as given, with no range checks here.
        enqueueCall(serviceInstance.addSimTrackingSchedule(simTrackData.getOuid(), simTrackData.getStart(), simTrackData.getEnd(), simTrackData.getFrequency()));
    }

    public final void requestFilteredReport(ReportFilterObject reportFilterObject) {
        Intrinsics.checkNotNullParameter(reportFilterObject, "reportFilterObject");
        enqueueCall(serviceInstance.emailStatusReport(reportFilterObject.getVehicleNo(), reportFilterObject.getReportTypes(), reportFilterObject.getDateRange(), reportFilterObject.getEmail()));
    }

    public final Unit requestStatus() {
        enqueueCall(serviceInstance.getRaisedTickets());
        return Unit.INSTANCE;
    }

    public final Unit requestProfile() {
        enqueueCall(serviceInstance.getClientTransporters());
        return Unit.INSTANCE;
    }

    public final Unit requestSync() {
        enqueueCall(serviceInstance.getAnnouncementPopup());
        return Unit.INSTANCE;
    }

    public final Unit requestRefresh() {
        enqueueCall(serviceInstance.getTicketAnswers());
        return Unit.INSTANCE;
    }

    public final void requestExport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getAdasReport(reportRequestData));
    }

    public final void requestVaultUpdate(Vault vault) {
        enqueueCall(serviceInstance.saveVault(vault));
    }

    public final void requestByAddress(String value) {
        enqueueCall(serviceInstance.unregisterGcm(value));
    }

    public final void requestByKeyPair(String first, String second) {
        enqueueCall(serviceInstance.getExpiredSubscriptions(first, second));
    }

    public final void requestDriverUpdate(DriverData driverData) {
        Intrinsics.checkNotNullParameter(driverData, "driverData");
        enqueueCall(serviceInstance.saveDriver(driverData));
    }

    public final void requestVehicleUpdate(VehicleProfileUpdate vehicleProfileUpdate) {
        Intrinsics.checkNotNullParameter(vehicleProfileUpdate, "profileUpdate");
        // The arguments are positional, so their order has to match editVehicle's parameter order.
        // Swapping two values of the same type would send each under the other's name.
        enqueueCall(serviceInstance.editVehicle(vehicleProfileUpdate.getNewVehicleNo(), vehicleProfileUpdate.getNewAliasName(), vehicleProfileUpdate.getVehicleId(), vehicleProfileUpdate.getMileage(), vehicleProfileUpdate.getOverspeed(), vehicleProfileUpdate.getVehicleType(), vehicleProfileUpdate.getOdometer(), vehicleProfileUpdate.getDriverPhoneNo(), vehicleProfileUpdate.getRemark1(), vehicleProfileUpdate.getRemark2(), vehicleProfileUpdate.getLoadingStatus()));
    }

    public final void requestProfileUpdate(MyProfileData myProfileData) {
        Intrinsics.checkNotNullParameter(myProfileData, "profileData");
        Log.d("detailData", myProfileData.toString());
        enqueueCall(serviceInstance.updateMyProfile(myProfileData));
    }

    public final void requestReport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getFuelSummary(reportRequestData));
    }

    public final void requestSensorUpdate(SensorDTO sensorDTO) {
        enqueueCall(serviceInstance.setSensorMode(sensorDTO));
    }

    public final void sendStringPair(String first, String second) {
        enqueueCall(serviceInstance.getFuelPrices(first, second));
    }

    public final void requestByName(String value) {
        enqueueCall(serviceInstance.getNotifications(value));
    }

    public final void requestMaintenanceAlert(MaintenanceAlertData maintenanceAlertData) {
        enqueueCall(serviceInstance.addMaintenanceService(maintenanceAlertData));
    }

    public final void requestDigest(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getDmsAnalysisReport(reportRequestData));
    }

    public final void requestByText(String first, String second) {
        enqueueCall(serviceInstance.removeDriver(second));
    }

    public final void requestDriverAssign(DriverAssignData driverAssignData) {
        enqueueCall(serviceInstance.assignDriver(driverAssignData));
    }

    public final void requestDriverQuery(DriverData driverData) {
        Intrinsics.checkNotNullParameter(driverData, "driverData");
        enqueueCall(serviceInstance.editDriver(driverData));
    }

    public final void requestCsvReport(ReportRequestData reportRequestData) {
        Intrinsics.checkNotNullParameter(reportRequestData, "requestData");
        Call dbViolationReport = serviceInstance.getDbViolationReport(reportRequestData);
        // Only the Call object's string form is logged; the report itself still arrives through
        // the listener.
        Log.d("reponse1", String.valueOf(dbViolationReport));
        enqueueCall(dbViolationReport);
    }

    public final void requestFuelReportLogged(FuelReportRequestData requestData) {
        Intrinsics.checkNotNullParameter(requestData, "requestData");
        Call fuelConsumptionReport = serviceInstance.getFuelConsumptionReport(requestData.getOuid(), requestData.getDateRange());
        Log.d("reponse1", String.valueOf(fuelConsumptionReport));
        enqueueCall(fuelConsumptionReport);
    }

    public final void requestFuelReport(FuelReportRequestData reportRequestData) {
        Intrinsics.checkNotNullParameter(reportRequestData, "reportRequestData");
        // The date range comes first here, while the consumption and chart requests pass ouid
        // first.
        enqueueCall(serviceInstance.getFuelFillReport(reportRequestData.getDateRange(), reportRequestData.getOuid(), reportRequestData.getReportTypes()));
    }

    public final void requestAlertReport(ReportRequestData reportRequestData) {
        Intrinsics.checkNotNullParameter(reportRequestData, "requestData");
        enqueueCall(serviceInstance.getStoppageSummary(reportRequestData));
    }

    public final void requestPoi(PoiRequestModel poiRequestModel) {
        enqueueCall(serviceInstance.getPoiReport(poiRequestModel));
    }

    public final void requestSummaryReport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getGroupKmSummary(reportRequestData));
    }

    public final void requestPdfReport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getTravelSummaryByDay(reportRequestData));
    }

    public final void requestPaymentVerify(PaymentSignatureRequestModal paymentSignatureRequestModal) {
        Intrinsics.checkNotNullParameter(paymentSignatureRequestModal, "modal");
        // The four payment fields are forwarded unchanged as separate parameters.
        enqueueCall(serviceInstance.verifyPaymentSignature(paymentSignatureRequestModal.getOrderId(), paymentSignatureRequestModal.getRazorpayPaymentId(), paymentSignatureRequestModal.getRazorpaySignature(), paymentSignatureRequestModal.getAccountId()));
    }

    public final void requestGroupReport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getSpeedDistanceReport(reportRequestData));
    }

    public final void requestReportExport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getDaywiseKm(reportRequestData));
    }

    public final void requestSimDetail(SimDetail simDetail) {
        enqueueCall(serviceInstance.addVehicle(simDetail));
    }

    public final void requestFuelSummary(FuelReportRequestData reportRequestData) {
        Intrinsics.checkNotNullParameter(reportRequestData, "reportRequestData");
        enqueueCall(serviceInstance.getFuelChart(reportRequestData.getOuid(), reportRequestData.getDateRange()));
    }

    public final void requestById(String value) {
        enqueueCall(serviceInstance.deleteTicket(value));
    }

    public final void requestGeoDetail(GeoDetailData geoDetailData) {
        enqueueCall(serviceInstance.saveGeofence(geoDetailData));
    }

    public final void requestByKey(String value) {
        enqueueCall(serviceInstance.getVehicleService(value));
    }

    public final void requestByFilter(String value) {
        // the literal text "null" is sent as an empty filter
        String filter = Intrinsics.areEqual(value, "null") ? "" : value;
        enqueueCall(serviceInstance.getTransporterVehicle(filter));
    }

    public final void requestTicket(TicketDetailData ticketDetailData) {
        Intrinsics.checkNotNullParameter(ticketDetailData, "detailData");
        enqueueCall(serviceInstance.saveTicket(ticketDetailData.getPhoneNo(), ticketDetailData.getEmail(), ticketDetailData.getDescription(), ticketDetailData.getType()));
    }

    public final void requestPasswordChange(PasswordData passwordData) {
        Intrinsics.checkNotNullParameter(passwordData, "passwordData");
        enqueueCall(serviceInstance.changePassword(passwordData.getNewPassword(), passwordData.getNewPassword()));
    }

    public final void requestTripReport(ReportRequestData reportRequestData) {
        enqueueCall(serviceInstance.getStatusReport(reportRequestData));
    }

    public final void requestLoginHistory(LoginHistoryData loginHistoryData) {
        enqueueCall(serviceInstance.saveLoginHistory(loginHistoryData));
    }

    public final void requestAssignment(String first, String second) {
        enqueueCall(serviceInstance.getTemperatureChart(first, second));
    }

    public final void requestByCode(String value) {
        enqueueCall(serviceInstance.getDrivers(value));
    }

    public final void requestVersion() {
        enqueueCall(serviceInstance.getDriverDetails());
    }

    public final void requestByTriple(String first, String second, String third) {
        enqueueCall(serviceInstance.getSensorReport(first, second, third));
    }

    /**
     * The whole list goes as one argument; an empty or null list is not checked here.
     */
    public final void requestByList(List<String> values) {
        enqueueCall(serviceInstance.getSubscriptionDueDates(values));
    }

    public final void requestByQuery(String value) {
        enqueueCall(serviceInstance.refreshTicketChat(value));
    }

    public final void requestByToken(String value) {
        enqueueCall(serviceInstance.getLockReportDetail(value));
    }

    public final void requestByReference(String value) {
        enqueueCall(serviceInstance.completeTicketChat(value));
    }

    public final void requestEnquiry(EnquiryData enquiryData) {
        enqueueCall(serviceInstance.saveEnquiry(enquiryData));
    }

    public final void requestOtp(OtpRequestData otpRequestData) {
        enqueueCall(serviceInstance.sendOtp(otpRequestData));
    }

    public final void requestByValue(String value) {
        enqueueCall(serviceInstance.getVault(value));
    }

    public final void requestByLabel(String value) {
        enqueueCall(serviceInstance.deleteAnnouncement(value));
    }

    public final void requestByParam(String value) {
        enqueueCall(serviceInstance.deleteVehicleService(value));
    }

    public final void requestByIndex(Integer index) {
        // A null index is forwarded unchanged.
        enqueueCall(serviceInstance.getAddressByRefk(index));
    }

    public final void submitOtp(OtpRequestData otpRequestData) {
        enqueueCall(serviceInstance.verifyOtp(otpRequestData));
    }

    public final void requestByValuePair(String first, String second) {
        enqueueCall(serviceInstance.sendTicketChat(first, second));
    }

    public final Unit requestOverview() {
        enqueueCall(serviceInstance.getOverview());
        return Unit.INSTANCE;
    }

    public final void requestByNumber(String value) {
        enqueueCall(serviceInstance.reopenTicketChat(value));
    }

    public final void requestByRange(String first, String second) {
        enqueueCall(serviceInstance.getStoppageReport(first, second));
    }

    public final void requestSimTrackingReport() {
        enqueueCall(serviceInstance.getSimTrackingReport());
    }

    /**
     * Every request method ends here, so all of them share the same routing of results. A null
     * call returns without notifying the listener.
     */
    public final <T extends ApiResponseModel<?>> void enqueueCall(Call<T> call) {
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<T>() {

            @Override
            public void onResponse(Call<T> responseCall, Response<T> response) {
                Intrinsics.checkNotNullParameter(responseCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful means a 2xx status. The body may still be null, for example on an
                // empty response, and is handed to the listener as it is.
                if (response.isSuccessful()) {
                    if (ApiClient.this.listener != null) {
                        ApiResponseCallback callback = ApiClient.this.listener;
                        if (callback != null) {
                            callback.onResponse(response.body(), null);
                        }
                    }
                    return;
                }
                // Every non-2xx response goes to handleApiError, and each of its branches reports
                // through the listener whenever one is set.
                handleApiError(response, responseCall);
            }

            @Override
            public void onFailure(Call<T> responseCall, Throwable throwable) {
                Intrinsics.checkNotNullParameter(responseCall, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // Reached when the request could not complete or its body could not be converted.
                // The listener gets a null body and an ApiError holding only the throwable.
                if (ApiClient.this.listener != null) {
                    ApiResponseCallback callback = ApiClient.this.listener;
                    if (callback != null) {
                        callback.onResponse(null, new ApiError(throwable, null));
                    }
                }
            }

        });
    }

    /**
     * Maps a parsed error body onto one listener callback. Non-empty error text gets LOGIN_FAILED
     * or INVALID_REFRESH_TOKEN, or no code at all. Without error text, the listener gets the
     * parsed model with no code set, even when that model is null.
     */
    private final <T extends ApiResponseModel<?>> void handleApiError(Response<T> response, Call<T> call) {
        // The parsed model may be null. Then both error and errors are null, and the listener gets
        // an ApiError with neither a throwable nor a model.
        APIErrorModel parseError = ApiErrorParser.instance.parseError(response);
        String error = parseError != null ? parseError.getError() : null;
        Collection errors = parseError != null ? parseError.getErrors() : null;
        // A non-null error implies parseError is non-null, so the calls on it below need no
        // separate null check. Whitespace-only text counts as non-empty.
        if (error != null && !TextUtils.isEmpty(parseError.getError())) {
            // unauthorized is matched ignoring case and only as the whole text, while
            // invalid_grant is matched case-sensitively anywhere in it. This test must stay before
            // the generic invalid check, because "invalid_grant" contains "invalid" and would
            // otherwise be tagged INVALID_REFRESH_TOKEN instead of LOGIN_FAILED.
            if (StringsKt.equals(error, "unauthorized", true) || StringsKt.contains(error, "invalid_grant", false)) {
                parseError.setCode(ErrorCode.LOGIN_FAILED.getCode());
                if (this.listener == null) {
                    return;
                }
                this.listener.onResponse(null, new ApiError(null, parseError));
                return;
            } else if (!StringsKt.contains(error, "invalid", false)) {
                if (this.listener != null) {
                    this.listener.onResponse(null, new ApiError(null, parseError));
                }
                return;
            } else {
                // Remaining text containing invalid, for example "invalid_token", is tagged as a
                // refresh-token failure. The match is case-sensitive, so "Invalid_token" takes the
                // branch above instead.
                parseError.setCode(ErrorCode.INVALID_REFRESH_TOKEN.getCode());
                if (this.listener == null) {
                    return;
                }
                this.listener.onResponse(null, new ApiError(null, parseError));
                return;
            }
        } else if (errors == null || errors.isEmpty()) {
            if (this.listener == null) {
                return;
            }
            this.listener.onResponse(null, new ApiError(null, parseError));
        } else if (this.listener != null) {
            this.listener.onResponse(null, new ApiError(null, parseError));
        }
    }

    /**
     * Holds no state; it exists only to be stored in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion;
    static {
        Companion companion = new Companion(null);
        Companion = companion;
        // Builds the shared service when the class loads, so request methods work before any
        // sign-in; requestLogin swaps it out later.
        serviceInstance = (ApiService) RetrofitClient.createService(ApiService.class);
    }


}
