/*
 * Holds the user's receiver addresses in a list, with activeId naming the one in use.
 * Util.saveAddressList stores it as JSON built from its public fields.
 */
package com.talrolio.talrolio.models;

import java.util.ArrayList;

/**
 * The receiver addresses the user keeps; activeId is the id of the one in use.
 */
public class AddressModels {
    public static class AddressModel {
        public int id;
        public String firstName;
        public String lastName;
        public String countryCode;
        public String country;
        public String address1;
        public String address2;
        public String city;
        public String stateSelectFull;
        public String stateSelect;
        public String stateSelectE;
        public String stateSelectCode;
        public String stateInput;
        public String zipCode;
        public String phone;
        public String phoneCode;
    }

    public ArrayList<AddressModel> list = new ArrayList<>();
    /**
     * -1 means no address is in use yet.
     */
    public int activeId = -1;

    public static AddressModels newInstance() {
        return new AddressModels();
    }

    /**
     * Ids are not checked, so a duplicate id can be added; getById then finds the earlier one.
     */
    public void add(AddressModel address) {
        list.add(address);
    }

    /**
     * A linear search that returns the first address with that id, or null when there is none.
     */
    public AddressModel getById(int id) {
        for (AddressModel address : list) {
            if (address.id == id)
                return address;
        }
        return null;
    }
}
