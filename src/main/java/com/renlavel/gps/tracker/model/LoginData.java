/*
 * Holds the result of a login: session token, username, role, type, authority set, time zone,
 * address language, root owner and the linked OTP and client data. All values arrive through
 * setters with no checks. The getters return the stored references, so the authority set a caller
 * gets back is the same object that was set.
 */
package com.renlavel.gps.tracker.model;

import java.util.Set;

public final class LoginData {
   private String addressLanguage;
   private Set<String> authorities;
   /**
    * One field backs two accessor pairs, getOtpData/setOtpData and
    * getOtpRequestData/setOtpRequestData, so writing through either name changes what both getters
    * return.
    */
   private OtpRequestData otpData;
   /**
    * Primitive, so it reads false until setPhAuth is called, while the reference fields read null.
    */
   private boolean phAuth;
   private String roleName;
   private String rootOwner;
   private String timezone;
   private String token;
   private String type;
   private UserClientData userClientData;
   private String username;

   public final String getAddressLanguage() {
      return this.addressLanguage;
   }

   public final Set<String> getAuthorities() {
      return this.authorities;
   }

   public final OtpRequestData getOtpData() {
      return this.otpData;
   }

   /**
    * Alias of getOtpData that reads the same field.
    */
   public final OtpRequestData getOtpRequestData() {
      return this.otpData;
   }

   public final String getRoleName() {
      return this.roleName;
   }

   public final String getRootOwner() {
      return this.rootOwner;
   }

   public final String getTimezone() {
      return this.timezone;
   }

   public final String getToken() {
      return this.token;
   }

   public final String getType() {
      return this.type;
   }

   public final UserClientData getUserClientData() {
      return this.userClientData;
   }

   public final String getUsername() {
      return this.username;
   }

   public final boolean isPhAuth() {
      return this.phAuth;
   }

   public final void setAddressLanguage(String addressLanguage) {
      this.addressLanguage = addressLanguage;
   }

   public final void setAuthorities(Set<String> authorities) {
      this.authorities = authorities;
   }

   public final void setOtpData(OtpRequestData otpData) {
      this.otpData = otpData;
   }

   public final void setOtpRequestData(OtpRequestData otpData) {
      this.otpData = otpData;
   }

   public final void setPhAuth(boolean phAuth) {
      this.phAuth = phAuth;
   }

   public final void setRoleName(String roleName) {
      this.roleName = roleName;
   }

   public final void setRootOwner(String rootOwner) {
      this.rootOwner = rootOwner;
   }

   public final void setTimezone(String timezone) {
      this.timezone = timezone;
   }

   public final void setToken(String token) {
      this.token = token;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final void setUserClientData(UserClientData userClientData) {
      this.userClientData = userClientData;
   }

   public final void setUsername(String username) {
      this.username = username;
   }

   /**
    * Prints only type, token, username and authorities. A null field prints as the text null, and
    * the set is rendered by its own toString.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoginData{type='");
      builder.append(this.type);
      builder.append("', token='");
      builder.append(this.token);
      builder.append("', username='");
      builder.append(this.username);
      builder.append("', authorities=");
      builder.append(this.authorities);
      builder.append('}');
      return builder.toString();
   }
}
