/*
 * Vehicle details sent when adding a SIM: the vehicle number, type, transporter, mileage and
 * overspeed value, plus a nested Device. The Device holds the device type, SIM number, operator
 * and IMEI. The outer object stores the Device through setDeviceDTO, which has no matching getter
 * here. Device's operator field also has only a setter.
 */
package com.renlavel.gps.tracker.model;

/**
 * SIM and device details of a vehicle, as sent when adding a SIM.
 */
public final class SimDetail {
    private String vehicleNo;
    private String type;
    private String transporterUsername;
    /**
     * A primitive double and int, so an unset mileage and overspeed both read as 0.
     */
    private double mileage;
    private int overspeed;
    /**
     * Null until setDeviceDTO is called. The same Device instance is kept, not a copy, so changing
     * that Device afterwards also changes what this object holds.
     */
    private SimDetail.Device deviceDTO;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTransporterUsername() {
        return this.transporterUsername;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public final void setDeviceDTO(SimDetail.Device deviceDTO) {
        this.deviceDTO = deviceDTO;
    }

    /**
     * The device fitted in the vehicle.
     */
    public static final class Device {
        private String deviceType;
        private String simNo;
        private String operator;
        /**
         * Held as a string, so leading zeros are kept, and no length or digit check is done.
         */
        private String imei;

        public final String getDeviceType() {
            return this.deviceType;
        }

        public final String getSimNo() {
            return this.simNo;
        }

        public final String getImei() {
            return this.imei;
        }

        public final void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public final void setSimNo(String simNo) {
            this.simNo = simNo;
        }

        public final void setOperator(String operator) {
            this.operator = operator;
        }

        public final void setImei(String imei) {
            this.imei = imei;
        }
    }
}
