/*
 * Tests DriverDetailActivity in both modes against the StandIn server store. Without a driver
 * extra it adds a driver; with a DriverData parcelled under AppConstants.transferableModelKey it
 * edits that driver. Each test fills the binding's fields and clicks the update button, then waits
 * for the activity to finish and reads the store's drivers collection to see what was saved.
 */
package com.renlavel.gps.tracker.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.model.DriverData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** The driver form, opened from the driver list: add (no driver extra) and edit (the driver parcelled). */
@RunWith(RobolectricTestRunner.class)
public class DriverDetailActivityTest {

    @Before
    public void login() {
        // Each test acts as transporter1 through an access token the store issues, so saved
        // drivers belong to that user.
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
    }

    private static DriverDetailActivity open(DriverData driver) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DriverDetailActivity.class);
        // No extra means add mode; the extra switches the form to editing the given driver.
        if (driver != null) i.putExtra(AppConstants.transferableModelKey, driver);
        return Robolectric.buildActivity(DriverDetailActivity.class, i).setup().get();
    }

    @Test
    public void addsADriverOnceTheRequiredFieldsAreFilled() {
        DriverDetailActivity a = open(null);
        a.binding.btnUpdate.performClick();
        // With nothing filled in, the first required field is the one reported.
        assertEquals("Enter First Name", ShadowToast.getTextOfLatestToast());

        a.binding.etFirstName.setText("Neha");
        a.binding.etLastName.setText("Joshi");
        a.binding.etPhone.setText("9811111099");
        a.binding.btnUpdate.performClick();
        // The activity finishes only after the save has answered, so waiting on isFinishing waits
        // for the save.
        StandIn.await(a::isFinishing);
        assertEquals("added successfully", ShadowToast.getTextOfLatestToast());
        boolean kept = false;
        for (JsonElement e : StandIn.server().store().collection("drivers")) {
            JsonObject d = e.getAsJsonObject();
            // kept turns true if any stored driver has this first name and belongs to
            // transporter1.
            kept |= d.get("firstName").getAsString().equals("Neha") && d.get("transUsername").getAsString().equals("transporter1");
        }
        assertTrue(kept);
    }

    @Test
    public void keepsAgeAndSalaryWhenExperienceIsLeftBlank() {
        DriverDetailActivity a = open(null);
        a.binding.etFirstName.setText("Meera");
        a.binding.etLastName.setText("Iyer");
        a.binding.etPhone.setText("9811111088");
        a.binding.etAge.setText("30");
        a.binding.etSalary.setText("15000");
        a.binding.btnUpdate.performClick();
        StandIn.await(a::isFinishing);
        for (JsonElement e : StandIn.server().store().collection("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("firstName").getAsString().equals("Meera")) {
                // Age and salary are stored as numbers even with experience left blank.
                assertEquals(30, d.get("age").getAsInt());
                assertEquals(15000, d.get("salary").getAsInt());
                return;
            }
        }
        // Reached only when no stored driver has the first name entered above.
        throw new AssertionError("not saved");
    }

    @Test
    public void editsTheDriverItWasGiven() {
        // The form is given a driver built from the stored JSON, as the list would parcel it.
        DriverData d = new Gson().fromJson(DriverListActivityTest.keptDriver("d-2"), DriverData.class);
        DriverDetailActivity a = open(d);
        assertEquals("Sunil", a.binding.etFirstName.getText().toString());
        a.binding.etPhone.setText("9811111777");
        a.binding.btnUpdate.performClick();
        StandIn.await(a::isFinishing);
        assertEquals("updated successfully", ShadowToast.getTextOfLatestToast());
        // The store's record is read again to check that the new phone number reached the server.
        assertEquals("9811111777", DriverListActivityTest.keptDriver("d-2").get("phoneNo").getAsString());
    }

    @Test
    public void warnsUnderEighteenAndLimitsTheDates() {
        DriverDetailActivity a = open(null);
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        a.binding.etDob.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(tenYearsAgo.getTime()));
        // Setting the date text alone makes the form compute the age: ten years back gives 10,
        // which is below 18 and raises the warning toast.
        assertEquals("10", a.binding.etAge.getText().toString());
        assertEquals("Driver age less than 18 years", ShadowToast.getTextOfLatestToast());

        a.binding.etDateJoining.setText("01/02/2020");
        // The joining date is read day-first, so the leaving picker's minimum falls in the joined
        // month, as the year and month checks confirm.
        a.binding.etDateLeaving.performClick();
        DatePickerDialog leaving = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(leaving.getDatePicker().getMinDate());
        assertEquals(2020, min.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, min.get(Calendar.MONTH));

        a.binding.etDob.performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The birth date picker cannot go past the present.
        assertTrue(dob.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }
}
