/*
 * Holds one tracked vehicle position: coordinates, speed, heading, ignition and status flags, plus
 * a cached street address. getAddressFromURL fills that cache lazily through AddressService and
 * shows the result in a TextView. The isGettingAddress flag marks a running lookup and is cleared
 * on every outcome of the callback. clone gives a shallow copy for callers that need an
 * independent position object.
 */
package com.renlavel.gps.tracker.model;

import android.widget.TextView;

import app.api.AddressService;
import app.callbacks.AddressResponseListener;
import app.callbacks.StringResultCallback;

import app.errors.ApiError;

public final class VehicleCoordinate implements Cloneable {
    private String actualRecieved;
    private String added;
    private String address;
    private String alias;
    private int directionDegree;
    private double distance;
    private int duration;
    private String id;
    private boolean ignition;
    private String imei;
    private double latitude;
    private double longitude;
    private Integer refk;
    private int speed;
    private String status;
    private boolean acOn;
    private boolean north;
    private boolean west;
    private boolean isStoppage;
    /**
     * Set just before a lookup starts and reset in the callback whether the lookup succeeded,
     * returned nothing or threw.
     */
    private boolean isGettingAddress = false;

    public String getActualRecieved() {
        return actualRecieved;
    }

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }
    /**
     * Either starts an asynchronous lookup or shows the cached address at once. The listener is
     * only called on the lookup path, after the response arrives, never on the cached path.
     */
    public void getAddressFromURL(TextView addressText, StringResultCallback listener) {

        // Look the address up when it is missing, or when an earlier lookup found nothing and none is running
        if (getAddress() == null || ("Not found".equals(getAddress()) && !isGettingAddress())) {
            // The TextView shows this placeholder until a response replaces it. If the response is
            // null, the placeholder stays.
            addressText.setText("Searching...");
            isGettingAddress = true;

            AddressService addressService = new AddressService();
            // The response arrives later through the callback, so this method returns before the
            // address is known.
            addressService.fetchAddress(latitude, longitude, new AddressResponseListener() {
                @Override
                public void onApiResponse(AddressResponseModel resultCallback, ApiError error) {
                    try {
                        if (resultCallback != null) {
                            // Store the resolved address and show it in the TextView
                            String addressValue = resultCallback.getAddressFromResponse();
                            VehicleCoordinate.this.setAddress(addressValue);
                            // Clearing the flag lets a later call retry if the stored value turns
                            // out to be "Not found".
                            VehicleCoordinate.this.setGettingAddress(false);
                            addressText.setText(addressValue);
                        } else {
                            // A null result leaves the stored address unchanged, for example still
                            // null, so the next call looks it up again.
                            VehicleCoordinate.this.setGettingAddress(false);
                        }
                    } catch (Exception e) {
                        // An exception thrown while storing or showing the address is swallowed.
                        // Clearing the flag here still allows a retry.
                        VehicleCoordinate.this.setGettingAddress(false);

                    } finally {
                        if(listener!=null){
                            // Runs on success, null result and exception alike. It passes the API
                            // error together with whatever address is stored now, which may be the
                            // new value, an older one or null.
                            listener.onResult(error,VehicleCoordinate.this.address);
                        }
                    }

                }
            });
        }
        else {
            if(getAddress() != null ) {
                // Reached with a non-null address, including "Not found" while a lookup is still
                // running, so that text is shown as it is.
                addressText.setText(getAddress());
            }
            else if(isGettingAddress())
            {
                addressText.setText("Searching...");
            }
        }


    }



    public String getAlias() {
        return alias;
    }

    public int getDirectionDegree() {
        return directionDegree;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getRefk() {
        return refk;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAcOn() {
        return acOn;
    }

    public boolean isIgnition() {
        return ignition;
    }

    public boolean isNorth() {
        return north;
    }

    public boolean isStoppage() {
        return isStoppage;
    }

    public boolean isWest() {
        return west;
    }
    public boolean isGettingAddress() {
        return isGettingAddress;
    }


    public void setAcOn(boolean acOn) {
        this.acOn = acOn;
    }

    public void setActualRecieved(String actualRecieved) {
        this.actualRecieved = actualRecieved;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDirectionDegree(int directionDegree) {
        this.directionDegree = directionDegree;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNorth(boolean north) {
        this.north = north;
    }

    public void setRefk(Integer refk) {
        this.refk = refk;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoppage(boolean stoppage) {
        isStoppage = stoppage;
    }

    public void setWest(boolean west) {
        this.west = west;
    }

    public void setGettingAddress(boolean gettingAddress) {
        this.isGettingAddress = gettingAddress;
    }

    private StoppageModel stoppageModel;

    public StoppageModel getStoppageModel() {
        return stoppageModel;
    }

    public void setStoppageModel(StoppageModel stoppageModel) {
        this.stoppageModel = stoppageModel;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public long getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        TotalDuration = totalDuration;
    }

    private double totalDistance;
    private long TotalDuration;

    /**
     * Object.clone copies the fields one by one, so the copy shares the same StoppageModel
     * instance as this one.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
