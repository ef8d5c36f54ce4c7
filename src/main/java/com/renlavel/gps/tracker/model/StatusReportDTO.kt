/*
 * Holds one vehicle status or trip report as delivered in JSON and mapped by Gson. Each property
 * is bound to its JSON key through SerializedName. Because every constructor parameter has a
 * default, Kotlin generates a no-argument constructor, so keys missing from the JSON keep their
 * defaults: null, or 0.0 for distance.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName

/**
 * consumedFuel has no annotation, so Gson matches it by its field name. The class holds no logic
 * of its own.
 */
data class StatusReportDTO(

    @SerializedName("ouid")
    var ouid: String? = null,

    @SerializedName("vehicleStatus")
    var vehicleStatus: String? = null,

    @SerializedName("time")
    var time: String? = null,

    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("maxSpeed")
    var maxSpeed: Int? = null,

    @SerializedName("averageSpeed")
    var averageSpeed: Int? = null,

    @SerializedName("startLocation")
    var startLocation: String? = null,

    @SerializedName("endLocation")
    var endLocation: String? = null,

    @SerializedName("startAddress")
    var startAddress: String? = null,

    @SerializedName("endAddress")
    var endAddress: String? = null,

    @SerializedName("sPoi")
    var sPoi: String? = null,

    @SerializedName("ePoi")
    var ePoi: String? = null,

    @SerializedName("startDateTime")
    var startDateTime: String? = null,

    @SerializedName("endDateTime")
    var endDateTime: String? = null,

    @SerializedName("totalKm")
    var totalKm: Int? = null,

    @SerializedName("duration")
    var duration: Int? = null,

    @SerializedName("consumption")
    var consumption: String? = null,

    @SerializedName("initialFuelLevel")
    var initialFuelLevel: String? = null,

    @SerializedName("finalFuelLevel")
    var finalFuelLevel: String? = null,

    @SerializedName("kmpl")
    var kmpl: String? = null,

    var consumedFuel: String? = null
)
