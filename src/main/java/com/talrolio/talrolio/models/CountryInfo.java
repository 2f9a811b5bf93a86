/*
 * Plain public holders for the delivery-country table: a list of countries, the city-kind and
 * state-kind names that countries point to by position, and sets of districts grouped under a key.
 * Every list starts empty rather than null, so code can loop over it before anything is loaded.
 * Nothing here checks that an index is in range or that a key is unique.
 */
package com.talrolio.talrolio.models;

import java.util.ArrayList;

/**
 * The countries the shop delivers to, as ChooseProduct.decodeCountryInfo reads them. cityType and
 * stateType of a country are indexes into the lists of the same name, -1 for none.
 */
public class CountryInfo {
    public static class countryItem {
        public String name;
        public String abbr;
        public boolean postCode;
        /**
         * Check for -1 before calling cityType.get(cityType), since get(-1) throws
         * IndexOutOfBoundsException.
         */
        public int cityType;
        /**
         * Treat this the same way as cityType: a position in the outer stateType list, or -1 when
         * the country has none.
         */
        public int stateType;
        public boolean select;
        public String code;
        public int telLen;

        public countryItem(String name, String abbr, boolean postCode, int cityType, int stateType, boolean select, String code, int telLen) {
            this.name = name;
            this.abbr = abbr;
            this.postCode = postCode;
            this.cityType = cityType;
            this.stateType = stateType;
            this.select = select;
            this.code = code;
            this.telLen = telLen;
        }
    }

    public static class districtItem {
        public String name;
        public String ename;
        public String abbr;

        public districtItem(String name, String ename, String abbr) {
            this.name = name;
            this.ename = ename;
            this.abbr = abbr;
        }
    }

    public static class districtSet {
        public String key;
        public ArrayList<districtItem> districts;

        /**
         * The constructor keeps the list it is given rather than a copy, so later changes by the
         * caller show up here.
         */
        public districtSet(String key, ArrayList<districtItem> districts) {
            this.key = key;
            this.districts = districts;
        }
    }

    public ArrayList<String> cityType = new ArrayList<>();
    public ArrayList<String> stateType = new ArrayList<>();
    public ArrayList<countryItem> country = new ArrayList<>();
    public ArrayList<districtSet> district = new ArrayList<>();
}
