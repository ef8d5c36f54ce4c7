/*
 * Stand-in for android-maps-utils' ClusterManager (see ClusterItem.java): the items placed on a map.
 */
package com.google.maps.android.clustering;

public class ClusterManager<T extends ClusterItem> {
}
