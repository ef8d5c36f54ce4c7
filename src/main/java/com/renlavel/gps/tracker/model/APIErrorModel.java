/*
 * Gson-mapped API error body with a status, numeric code, message, error, error_description and a
 * list of per-field errors, all through plain getters and setters.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class APIErrorModel {

    private String status;
 /**
  * Stays 0 when the JSON has no code.
  */
 private int code;
 private String message;
    @SerializedName("error")
 private String error;

    /**
     * Maps the snake_case key error_description; the other fields use their own names as JSON
     * keys.
     */
    @SerializedName("error_description")
 private String errorDescription;

 /**
  * Null when the body has no errors array.
  */
 private List<ApiFieldError> errors;

     public final int getCode() {
         return this.code;
     }

     public final String getError() {
         return this.error;
     }

     public final String getErrorDescription() {
         return this.errorDescription;
     }

     public final List<ApiFieldError> getErrors() {
         return this.errors;
     }

     public final String getMessage() {
         return this.message;
     }

     public final String getStatus() {
         return this.status;
     }

     public final void setCode(int code) {
         this.code = code;
     }

     public final void setError(String str) {
         this.error = str;
     }

     public final void setErrorDescription(String str) {
         this.errorDescription = str;
     }

     public final void setErrors(List<ApiFieldError> list) {
         this.errors = list;
     }

     public final void setMessage(String str) {
         this.message = str;
     }

     public final void setStatus(String str) {
         this.status = str;
     }
}
