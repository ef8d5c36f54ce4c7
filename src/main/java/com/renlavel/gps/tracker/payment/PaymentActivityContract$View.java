/*
 * Receives the outcome of a payment confirmation: a response model or an API error.
 */
package com.renlavel.gps.tracker.payment;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface PaymentActivityContract$View {
    void onPaymentConfirmationResponse(ApiResponseModel<?> responseModel, ApiError error);
}
