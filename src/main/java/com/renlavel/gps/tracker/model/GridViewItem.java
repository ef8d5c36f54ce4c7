/*
 * Holds one entry for a grid list: an optional image URL and title plus an integer view type tag.
 * The view type is meant to be one of the three constants declared below, but neither constructor
 * nor setter checks the value.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridViewItem {
   public static final Companion Companion = new Companion(null);
   public static final int PLUS = 2;
   public static final int REQUIRED = 1;
   public static final int TEXT_TITLE = 0;
   private String imageUrl;
   private String title;
   private int viewType;

   /**
    * Sets only the type, so imageUrl and title stay null until their setters are called.
    */
   public GridViewItem(int viewType) {
      this.viewType = viewType;
   }

   public GridViewItem(String imageUrl, String title, int viewType) {
      this.imageUrl = imageUrl;
      this.title = title;
      this.viewType = viewType;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getViewType() {
      return this.viewType;
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setViewType(int viewType) {
      this.viewType = viewType;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
