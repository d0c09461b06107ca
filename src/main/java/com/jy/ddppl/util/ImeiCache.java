/*
 * Uses a lazily created single instance that stores an identifier as {"imei": value} in the
 * com.sy.duoduo JSON file through FileUtils. readImei returns the raw file text, so callers
 * receive the JSON wrapper rather than the bare value.
 */
package com.jy.ddppl.util;

import org.json.JSONException;
import org.json.JSONObject;

public class ImeiCache {
    public static ImeiCache instance = null;

    public static ImeiCache getInstance() {
        if (instance == null) {
            instance = new ImeiCache();
        }
        return instance;
    }

    public String readImei() {
        // Stays "" when the file is missing or unreadable.
        String imei = "";
        try {
            imei = FileUtils.readFile("com.sy.duoduo");
        } catch (Exception e) {
        }
        return imei;
    }

    public boolean hasImeiFile() {
        return FileUtils.fileExists("com.sy.duoduo");
    }

    public void saveImei(String info) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", info);
            FileUtils.writeFile("com.sy.duoduo", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
