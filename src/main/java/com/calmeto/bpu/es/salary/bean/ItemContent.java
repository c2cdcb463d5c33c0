/*
 * Provides a random-string helper and the Hospital record, plus two static collections that every
 * caller in the JVM shares. Hospital objects are built either with the full constructor or by Gson
 * from JSON keys. Each also carries a checked selection flag that is not among its annotated JSON
 * fields. Nothing in this class fills ITEMS or ITEM_MAP, so whoever adds entries must keep the
 * list and the map in step.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ItemContent {

    /**
     * Public, static and mutable, so any code can add or clear entries; ArrayList and HashMap are
     * not thread-safe, so access from several threads needs outside synchronization.
     */
    public static List<Hospital> ITEMS = new ArrayList<Hospital>();

    public static Map<String, Hospital> ITEM_MAP = new HashMap<String, Hospital>();

    private static final int COUNT = 25;

    private static String mCateglory;



    /**
     * Picks length characters independently from the 36 lowercase letters and digits. For example,
     * length 3 makes three nextInt(36) picks; indexes 0, 27 and 35 give "a19". A length of zero or
     * below returns an empty string. A new Random is created on each call, so the output differs
     * from run to run.
     */
    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            int number=random.nextInt(str.length());
            char charAt = str.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }

    public static class Hospital implements Serializable {
        /**
         * Carries no JSON annotation and is false on a new object; setChecked is the only way to
         * change it.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        /**
         * Arguments follow the field order below, and seven of them are Strings, so swapped
         * arguments compile without error.
         */
        public Hospital(Integer id, String addrDist, String addrProvince, String hospLevel, String addrCity, String name, String code, String hospType) {
            this.id = id;
            this.addrDist = addrDist;
            this.addrProvince = addrProvince;
            this.hospLevel = hospLevel;
            this.addrCity = addrCity;
            this.name = name;
            this.checked = checked;
            this.code = code;
            this.hospType = hospType;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrDist() {
            return addrDist;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getCode() {
            return code;
        }

        public String getHospLevel() {
            return hospLevel;
        }

        public String getHospType() {
            return hospType;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }


        public void setAddrCity(String addrCity) {
            this.addrCity = addrCity;
        }

        public void setAddrDist(String addrDist) {
            this.addrDist = addrDist;
        }

        public void setAddrProvince(String addrProvince) {
            this.addrProvince = addrProvince;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setHospLevel(String hospLevel) {
            this.hospLevel = hospLevel;
        }

        public void setHospType(String hospType) {
            this.hospType = hospType;
        }

        public void setId(Integer id) {
            this.id = id;
        }


        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("addrDist")
        @Expose
        private String addrDist;

        @SerializedName("addrProvince")
        @Expose
        private String addrProvince;

        @SerializedName("hospLevel")
        @Expose
        private String hospLevel;
        @SerializedName("addrCity")
        @Expose
        private String addrCity;


        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("hospType")
        @Expose
        private String hospType;
    }
}
