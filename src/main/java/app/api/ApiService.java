/*
 * Declares the HTTP endpoints of the tracking server as a Retrofit interface, which
 * RetrofitClient.createService can turn into a working implementation. Each method returns a Call,
 * and the request is sent only when execute or enqueue is called on it. Gson decodes every reply
 * into the ApiResponseModel envelope, parameterized with that endpoint's payload type. Every path
 * is relative with no leading slash, so it is appended to the base URL's path instead of replacing
 * it.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.EvveTixDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Java method names never reach the wire: the verb, path and parameter names come only from the
 * annotations. Renaming a method is therefore harmless, but editing an annotation changes the
 * request the server receives.
 */
public interface ApiService {

    /**
     * Gson serializes the ReportRequestData as the JSON body. The same request type also feeds the
     * DMS, violation, km, stoppage, fuel, status, speed and travel reports below, so a field added
     * to it is sent to all of them.
     */
    @POST("rest/v3/analysis/adas/report")
    Call<ApiResponseModel<List<VideoAnalysisDataDTO>>> getAdasReport(@Body ReportRequestData adasReport);

    /**
     * Carries no parameter of its own, so the only data identifying the user on this request is
     * whatever headers the HTTP client adds.
     */
    @GET("rest/v3/ticket/raise/list")
    Call<ApiResponseModel<List<TicketDetailData>>> getRaisedTickets();

    @GET("rest/v3/driver/fetch/all/{ouid}")
    Call<ApiResponseModel<List<DriverData>>> getDrivers(@Path("ouid") String ouid);

    /**
     * The dateRange is passed as one preformatted string, so its format is agreed between caller
     * and server, not enforced here.
     */
    @GET("rest/v1/report/stoppage")
    Call<ApiResponseModel<Object>> getStoppageReport(
            @Query("dateRange") String dateRange,
            @Query("ouid") String ouid
    );

    /**
     * The payload is typed Object, so Gson yields a map, list, String, Double or Boolean depending
     * on the JSON, and callers must cast it. The same holds for every Object endpoint in this
     * interface.
     */
    @POST("rest/v3/sensor/mode")
    Call<ApiResponseModel<Object>> setSensorMode(
            @Body SensorDTO sensorDTO
    );

    /**
     * Both values are passed through unchanged, and nothing here compares them with each other.
     */
    @POST("rest/v1/change/password")
    Call<ApiResponseModel<Object>> changePassword(
            @Query("newPassword") String newPassword,
            @Query("confirmPassword") String confirmPassword
    );

    @POST("rest/v3/dbViolation/report")
    Call<ApiResponseModel<List<VideoAnalysisDataDTO>>> getDbViolationReport(@Body ReportRequestData request);

    /**
     * The ouid travels as an HTTP header, not a query parameter, and Retrofit leaves the header
     * off entirely when the value is null.
     */
    @GET("rest/gcm/getnotifications")
    Call<ApiResponseModel<Object>> getNotifications(
            @Header("ouid") String ouid
    );

    @GET("rest/v3/geofence/detail/list")
    Call<ApiResponseModel<List<GeoDetailData>>> getGeofenceDetails();

    @GET("rest/v3/ticket/delete/{ticketId}")
    Call<ApiResponseModel<Object>> deleteTicket(@Path("ticketId") String ticketId);

    @POST("rest/v3/driver/save/app")
    Call<ApiResponseModel<DriverData>> saveDriver(@Body DriverData request);

    @POST("rest/v3/setting/update/myprofile")
    Call<ApiResponseModel<MyProfileData>> updateMyProfile(@Body MyProfileData request);

    /**
     * Either filter may be null, in which case Retrofit omits that query parameter altogether
     * instead of sending an empty value.
     */
    @GET("rest/v3/vehicle/subscription/expired")
    Call<ApiResponseModel<List<SubscriptionExpiredReportData>>> getExpiredSubscriptions(
            @Query("client") String client,
            @Query("transporter") String transporter
    );

    /**
     * The medium and requestType are free strings handed straight to the server; nothing in this
     * interface restricts them to known values.
     */
    @POST("rest/v1/vehicle/lock")
    Call<ApiResponseModel<Object>> lockVehicle(
            @Query("ouid") String ouid,
            @Query("medium") String medium,
            @Query("requestType") String requestType
    );

    /**
     * The user's vehicles with their live data, in the envelope's vehicleDataList.
     */
    @GET("rest/v3/vehicle/overview")
    Call<ApiResponseModel<Object>> getOverview();

    @GET("rest/v1/subscription/check")
    Call<ApiResponseModel<Object>> checkSubscription();

    @POST("rest/v3/enquiry/save")
    Call<ApiResponseModel<Object>> saveEnquiry(@Body EnquiryData request);

    @POST("rest/v3/km/summary/group/report")
    Call<ApiResponseModel<List<GroupSummaryKM>>> getGroupKmSummary(@Body ReportRequestData request);

    @GET("rest/v3/sim/tracking/report")
    Call<ApiResponseModel<SimTrackingData>> getSimTrackingReport();

    @POST("rest/v3/geofence/report/poi")
    Call<ApiResponseModel<List<PoiReportResponseModel>>> getPoiReport(@Body PoiRequestModel request);

    @POST("rest/v3/driver/assign")
    Call<ApiResponseModel<DriverAssignData>> assignDriver(@Body DriverAssignData assignData);

    @POST("rest/v4/sr/report/stoppage/summary")
    Call<ApiResponseModel<List<TravelSummaryRecord>>> getStoppageSummary(@Body ReportRequestData reportRequestData);

    /**
     * The SimDetail object becomes the JSON body, and the server's reply is left untyped.
     */
    @POST("rest/v1/vehicle/add")
    Call<ApiResponseModel<Object>> addVehicle(@Body SimDetail vehicle);

    @GET("rest/v3/client/transporter")
    Call<ApiResponseModel<List<ClientTransporterData>>> getClientTransporters();

    /**
     * The ouids parameter is a single string, so several ids must already be joined by the caller.
     * Compare getSubscriptionDueDates, which takes a List and repeats the parameter once per
     * element.
     */
    @GET("rest/v3/sensor/report")
    Call<ApiResponseModel<List<SensorReportData>>> getSensorReport(
            @Query("ouids") String ouids,
            @Query("dateRange") String dateRange,
            @Query("type") String type
    );

    /**
     * Unlike the other reports, the date range and vehicle number go in request headers. OkHttp
     * rejects header values containing control characters, so these values must be plain header
     * text.
     */
    @GET("rest/v1/route/history")
    Call<ApiResponseModel<Object>> getRouteHistory(
            @Header("dateRange") String dateRange,
            @Header("vehicleNo") String vehicleNo
    );

    /**
     * The message rides in the query string, so Retrofit URL-encodes it; the ticket id fills the
     * path segment.
     */
    @POST("rest/v3/ticket/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> sendTicketChat(
            @Path("ticketId") String ticketId,
            @Query("msg") String msg
    );

    @POST("rest/v3/log/history/save")
    Call<ApiResponseModel<LoginHistoryData>> saveLoginHistory(@Body LoginHistoryData loginHistoryData);

    /**
     * The path starts with public/ rather than rest/, yet the client's interceptor still adds an
     * Authorization header, because only URLs containing signin are exempt.
     */
    @POST("public/otp/send")
    Call<ApiResponseModel<LoginData>> sendOtp(@Body OtpRequestData otpRequestData);

    @POST("rest/v3/gcm/register")
    Call<ApiResponseModel<Object>> registerGcm(@Body GcmRegisterData gcmRegisterData);

    /**
     * The device is identified solely by the deviceId query value; a null value omits the
     * parameter.
     */
    @GET("rest/v3/gcm/unregister")
    Call<ApiResponseModel<Object>> unregisterGcm(@Query("deviceId") String deviceId);

    @POST("rest/v3/fuel/detail/summary")
    Call<ApiResponseModel<List<FuelSummaryData>>> getFuelSummary(@Body ReportRequestData request);

    @GET("rest/v3/fuel/price/state/city/wise")
    Call<ApiResponseModel<List<FuelPriceDetailData>>> getFuelPrices(
            @Query("city") String city,
            @Query("state") String state
    );

    /**
     * Returns a single VehicleCoordinate wrapped in the envelope, not a list of points.
     */
    @POST("rest/v3/historical/location")
    Call<ApiResponseModel<VehicleCoordinate>> getHistoricalLocation(@Body HistoryLocationRequestData historyLocationRequestData);

    /**
     * The frequency is a primitive int, so it is always sent, 0 included; start and end are
     * strings in whatever format the server expects.
     */
    @POST("rest/v3/sim/tracking/schedule/add")
    Call<ApiResponseModel<Object>> addSimTrackingSchedule(
            @Query("ouid") String ouid,
            @Query("start") String start,
            @Query("end") String end,
            @Query("frequency") int frequency
    );

    /**
     * All four values are forwarded unchanged for the server to check; this interface verifies
     * nothing itself.
     */
    @POST("rest/v3/razopay/verify/payment/signature")
    Call<ApiResponseModel<Object>> verifyPaymentSignature(
            @Query("orderId") String orderId,
            @Query("razorpayPaymentId") String razorpayPaymentId,
            @Query("razorpaySignature") String razorpaySignature,
            @Query("accountId") String accountId
    );

    /**
     * A List query parameter expands to one pair per element, so a list [A, B] becomes
     * ouids=A&ouids=B. The reply is decoded into a Map from String to String.
     */
    @GET("rest/v3/vehicle/get/subscriptionDueDate")
    Call<ApiResponseModel<Map<String, String>>> getSubscriptionDueDates(@Query("ouids") java.util.List<String> ouids);

    @POST("rest/v3/analysis/dms/report")
    Call<ApiResponseModel<java.util.List<VideoAnalysisDataDTO>>> getDmsAnalysisReport(@Body ReportRequestData requestData);

    /**
     * The payload is a generic Map, so nested objects arrive as Gson maps and numbers arrive as
     * Double.
     */
    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    Call<ApiResponseModel<Map<String, Object>>> getTransporterVehicle(@Path("vehicleId") String vehicleId);

    @POST("rest/v3/ticket/refresh/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> refreshTicketChat(@Path("ticketId") String ticketId);

    /**
     * The reportTypes parameter here is one string, whereas getFuelFillReport takes a List and
     * repeats the parameter.
     */
    @GET("rest/v1/report/status/email")
    Call<ApiResponseModel<Object>> emailStatusReport(
            @Query("vehicleNumber") String vehicleNumber,
            @Query("reportTypes") String reportTypes,
            @Query("dateRange") String dateRange,
            @Query("emailId") String emailId
    );

    /**
     * Saving a single geofence returns a list in the envelope, not just the saved item.
     */
    @POST("rest/v3/geofence/save")
    Call<ApiResponseModel<List<GeoDetailData>>> saveGeofence(@Body GeoDetailData request);

    @GET("rest/v3/temperature/report/chart")
    Call<ApiResponseModel<List<FuelChartReportData>>> getTemperatureChart(
            @Query("ouid") String ouid,
            @Query("dateRange") String dateRange
    );

    @POST("rest/v3/vault/save")
    Call<ApiResponseModel<Object>> saveVault(@Body Vault request);

    @GET("rest/v4/fuel/consumption/report")
    Call<ApiResponseModel<List<FuelConsumptionReportDTO>>> getFuelConsumptionReport(
            @Query("ouid") String ouid,
            @Query("dateRange") String dateRange
    );

    /**
     * Of these eleven query parameters, mileage, overspeed and odometer are primitives, so they
     * are always sent and a caller cannot leave them unset. Any null String is omitted. For
     * example, a mileage of 12.5 is sent as mileage=12.5.
     */
    @POST("rest/v3/vehicle/edit")
    Call<ApiResponseModel<VehicleData>> editVehicle(
            @Query("vehicleNo") String vehicleNo,
            @Query("alias") String alias,
            @Query("ouid") String ouid,
            @Query("mileage") double mileage,
            @Query("overspeed") int overspeed,
            @Query("type") String type,
            @Query("odometer") int odometer,
            @Query("driverNo") String driverNo,
            @Query("remark") String remark,
            @Query("extraRemark") String extraRemark,
            @Query("loadingStatus") String loadingStatus
    );

    @POST("rest/v1/vehicle/service")
    Call<ApiResponseModel<Object>> addMaintenanceService(@Body MaintenanceAlertData request);

    /**
     * The refk is a boxed Integer, so null drops the parameter rather than sending 0.
     */
    @GET("rest/v4/tpr/fetch/refk/address")
    Call<ApiResponseModel<Object>> getAddressByRefk(@Query("refk") Integer refk);

    @POST("rest/v3/ticket/reopen/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> reopenTicketChat(@Path("ticketId") String ticketId);

    @GET("rest/v3/setting/get/myprofile")
    Call<ApiResponseModel<MyProfileData>> getMyProfile();

    /**
     * Returns one Vault object for the given ouid, not a list.
     */
    @GET("rest/v3/vault/list")
    Call<ApiResponseModel<Vault>> getVault(@Query("ouid") String ouid);

    @GET("rest/v4/fuel/report/chart")
    Call<ApiResponseModel<List<FuelChartReportData>>> getFuelChart(
            @Query("ouid") String ouid,
            @Query("dateRange") String dateRange
    );

    @GET("rest/v3/driver/detail/list")
    Call<ApiResponseModel<List<DriverData>>> getDriverDetails();

    /**
     * Declared as ArrayList rather than List; Gson builds an ArrayList for either, so the
     * difference matters only to the callers' static types.
     */
    @POST("rest/v4/sr/report/status")
    Call<ApiResponseModel<java.util.ArrayList<StatusReportDTO>>> getStatusReport(@Body ReportRequestData data);

    /**
     * Each element of reportTypes becomes its own reportTypes=value pair in the query string.
     */
    @GET("rest/v4/fuel/fill/report")
    Call<ApiResponseModel<List<FuelFillReportData>>> getFuelFillReport(
            @Query("dateRange") String dateRange,
            @Query("ouid") String ouid,
            @Query("reportTypes") java.util.List<String> reportTypes
    );

    @POST("rest/v3/report/speed/distance")
    Call<ApiResponseModel<List<SpeedVsDistanceReport>>> getSpeedDistanceReport(@Body ReportRequestData requestData);

    /**
     * The payload is a plain String instead of a model type.
     */
    @GET("rest/v3/announcement/delete/{id}")
    Call<ApiResponseModel<String>> deleteAnnouncement(@Path("id") String id);

    @POST("rest/v3/sr/report/travel/summary/day")
    Call<ApiResponseModel<List<TravelSummaryDayWiseResponseModel>>> getTravelSummaryByDay(@Body ReportRequestData reportRequestData);

    @GET("rest/v3/ticket/answer/list")
    Call<ApiResponseModel<List<TicketDetailData>>> getTicketAnswers();

    @POST("rest/v3/driver/edit/app")
    Call<ApiResponseModel<DriverData>> editDriver(@Body DriverData request);

    @GET("rest/v1/vehicle/service/{vehicleId}")
    Call<ApiResponseModel<Object>> getVehicleService(@Path("vehicleId") String vehicleId);

    /**
     * As in getSensorReport, the ouids here are one string and not a repeated parameter.
     */
    @GET("rest/v3/lock/report/detail")
    Call<ApiResponseModel<List<EvveTixDTO>>> getLockReportDetail(@Query("ouids") String ouids);

    @POST("rest/v3/km/summary/daywise/report")
    Call<ApiResponseModel<List<DayWiseKm>>> getDaywiseKm(@Body ReportRequestData request);

    /**
     * This path has no rest/ prefix and contains signin, which is exactly what makes the
     * interceptor skip the Authorization header. Changing this path changes that behavior.
     */
    @POST("v3/signin")
    Call<ApiResponseModel<LoginData>> signIn(
            @Body LoginRequestData body
    );

    @GET("rest/v3/driver/remove/{driverId}")
    Call<ApiResponseModel<DriverData>> removeDriver(@Path("driverId") String driverId);

    @GET("rest/v3/ticket/chat/complete/{ticketId}")
    Call<ApiResponseModel<Object>> completeTicketChat(@Path("ticketId") String ticketId);

    @POST("rest/v3/ticket/save")
    Call<ApiResponseModel<Object>> saveTicket(
            @Query("phoneNo") String phoneNo,
            @Query("email") String email,
            @Query("description") String description,
            @Query("type") String type
    );

    /**
     * Reuses OtpRequestData, the same body type as sendOtp, and returns the same LoginData
     * payload.
     */
    @POST("public/otp/verification")
    Call<ApiResponseModel<LoginData>> verifyOtp(@Body OtpRequestData otpVerificationData);

    @GET("rest/v3/announcement/popup")
    Call<ApiResponseModel<AnnouncementData>> getAnnouncementPopup();

    /**
     * Gson builds a LinkedHashSet for Set, so duplicate names in the JSON array collapse into one
     * entry while first-seen order is kept.
     */
    @GET("rest/v3/user/authority/list")
    Call<ApiResponseModel<Set<String>>> getUserAuthorities();

    /**
     * The only DELETE in this interface; the service id is placed in the path.
     */
    @DELETE("rest/v1/vehicle/service/{serviceId}")
    Call<ApiResponseModel<Object>> deleteVehicleService(@Path("serviceId") String serviceId);

}
