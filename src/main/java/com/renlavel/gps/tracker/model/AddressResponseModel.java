package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Reverse-geocoding reply: the places found at a point, best first.
 */
public final class AddressResponseModel {
    private List<AddressResponseModel.Item> items;

    public final List<AddressResponseModel.Item> getItems() {
        return this.items;
    }

    /**
     * Label of the first place's address; null when there is none.
     */
    public final String getAddressFromResponse() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        Item item = items.get(0);
        if (item == null || item.address == null) {
            return null;
        }
        return item.address.label;
    }

    /**
     * One place found.
     */
    public static final class Item {
        private Address address;
    }

    /**
     * Address of a place; label is the whole address as one line.
     */
    public static final class Address {
        private String label;
    }
}
