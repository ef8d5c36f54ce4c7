/*
 * Gathers the parameters for requesting or downloading a report: date range, vehicle, transporter,
 * one or many ouids, typed and string report types, a status sub-type, download format and file
 * extension. Fields are plain setter-filled values with no validation. The class is Serializable,
 * so under Java serialization the lists stored in it must be serializable implementations, or
 * writing fails with NotSerializableException.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.DownloadReportType;

import java.io.Serializable;
import java.util.List;

public final class ReportRequestData implements Serializable {
   private String dateRange;
   private String downloadFormat;
   private String extension;
   /**
    * The single ouid and the ouids list are separate fields, and setting one does not change the
    * other.
    */
   private String ouid;
   private List<String> ouids;
   /**
    * Typed report choice kept alongside reportTypes, which holds names as strings. Neither is
    * derived from the other.
    */
   private DownloadReportType reportType;
   private List<String> reportTypes;
   private String statusSubReportType;
   private String transporter;
   private String vehicleNo;

   public final String getDateRange() {
      return this.dateRange;
   }

   public final String getDownloadFormat() {
      return this.downloadFormat;
   }

   public final String getExtension() {
      return this.extension;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final List<String> getOuids() {
      return this.ouids;
   }

   public final DownloadReportType getReportType() {
      return this.reportType;
   }

   public final List<String> getReportTypes() {
      return this.reportTypes;
   }

   public final String getStatusSubReportType() {
      return this.statusSubReportType;
   }

   public final String getTransporter() {
      return this.transporter;
   }

   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final void setDateRange(String dateRange) {
      this.dateRange = dateRange;
   }

   public final void setDownloadFormat(String downloadFormat) {
      this.downloadFormat = downloadFormat;
   }

   public final void setExtension(String extension) {
      this.extension = extension;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setOuids(List<String> ouids) {
      this.ouids = ouids;
   }

   public final void setReportType(DownloadReportType reportType) {
      this.reportType = reportType;
   }

   public final void setReportTypes(List<String> reportTypes) {
      this.reportTypes = reportTypes;
   }

   public final void setStatusSubReportType(String statusSubReportType) {
      this.statusSubReportType = statusSubReportType;
   }

   public final void setTransporter(String transporter) {
      this.transporter = transporter;
   }

   public final void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }

   /**
    * Covers only ouid, dateRange, transporter, ouids, extension and downloadFormat. The vehicle,
    * both report type fields and statusSubReportType are not printed.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TravelSummaryRequestData{ouid='");
      builder.append(this.ouid);
      builder.append("', dateRange='");
      builder.append(this.dateRange);
      builder.append("', transporter='");
      builder.append(this.transporter);
      builder.append("', ouids=");
      // The list prints unquoted through its own toString, while the string fields are wrapped in
      // single quotes. A null value prints as null.
      builder.append(this.ouids);
      builder.append(", extension='");
      builder.append(this.extension);
      builder.append("', downloadFormat='");
      builder.append(this.downloadFormat);
      builder.append("'}");
      return builder.toString();
   }
}
