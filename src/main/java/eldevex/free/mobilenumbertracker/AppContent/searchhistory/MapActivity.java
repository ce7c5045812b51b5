/*
 * Turns the region extra into a map coordinate, opens it in an external map app through a geo URI
 * and closes itself at once, so it never shows a screen of its own. onCreate tests the extra
 * against a fixed list of telecom-region names with StringUtils.extraEquals, and the first one
 * accepted picks the coordinates. The Andhra Pradesh entry picks one of six points at random, and
 * an unmatched or absent region falls back to a default point. The chosen latitude and longitude
 * then go into the URI, with the region text as the label.
 */
package eldevex.free.mobilenumbertracker.AppContent.searchhistory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import eldevex.free.mobilenumbertracker.R;

import bellerix.TemplateActivity;

import java.util.Random;

import utils.StringUtils;

public class MapActivity extends TemplateActivity {
    /**
     * Starting values only: every branch in onCreate assigns both fields, so these two values
     * never reach the URI.
     */
    public double latitude = 21.1702;
    public double longitude = 72.8311;


    @Override
    public int getLayoutId() {
        return R.layout.tracker_map;
    }

    @Override
    public void initViews() {
    }



    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (StringUtils.extraEquals(MapActivity.this, "region", "Andhra Pradesh Telecom Region")) {
            Random random = new Random();
            // nextInt(6) returns 0 to 5; values 0 to 4 take the first five points and 5 falls to
            // the last branch, so each of the six points is equally likely.
            int i = random.nextInt(6);
            if (i == 0) {
                latitude = 14.4426;
                longitude = 79.9865;
            } else if (i == 1) {
                latitude = 13.2172;
                longitude = 79.1003;
            } else if (i == 2) {
                latitude = 16.5062;
                longitude = 80.6480;
            } else if (i == 3) {
                latitude = 16.3067;
                longitude = 80.4365;
            } else if (i == 4) {
                latitude = 17.9689;
                longitude = 79.5941;
            } else {
                latitude = 16.50;
                longitude = 80.64;
            }
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "WestBengal Telecom Region")) {
            // Uses the same coordinates as the Kolkata entry further down.
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Uttar Pradesh(W) & Uttarakhand Telecom Region") || StringUtils.extraEquals(MapActivity.this, "region", "Uttar Pradesh(E) Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "TamilNadu Telecom Region")) {
            latitude = 13.09;
            longitude = 80.27;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Rajasthan Telecom Region")) {
            latitude = 26.5727;
            longitude = 73.8390;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Punjab Telecom Region")) {
            latitude = 30.79;
            longitude = 76.78;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Orissa Telecom Region")) {
            latitude = 20.15;
            longitude = 85.50;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "NorthEastIndia Telecom Region")) {
            latitude = 26.00;
            longitude = 92.70;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Mumbai  Telecom Region") || StringUtils.extraEquals(MapActivity.this, "region", "Maharashtra Telecom Region")) {
            latitude = 18.9750;
            longitude = 72.8258;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Madhya Pradesh & Chhattisgarh Telecom  Region")) {
            latitude = 23.25;
            longitude = 77.4170;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Kolkata Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Kerala Telecom Region")) {
            latitude = 8.5074;
            longitude = 76.9730;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Karnataka Telecom Region")) {
            latitude = 12.9702;
            longitude = 77.5603;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Jammu&Kashmir Telecom Region")) {
            latitude = 33.45;
            longitude = 76.24;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Himachal Pradesh Telecom Region")) {
            latitude = 31.1033;
            longitude = 77.1722;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Haryana Telecom Region")) {
            latitude = 30.73;
            longitude = 76.78;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Gujarat Telecom Region")) {
            latitude = 23.2167;
            longitude = 72.6833;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Delhi Telecom Region")) {
            latitude = 28.6139;
            longitude = 77.2090;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Chennai Telecom Region")) {
            latitude = 13.0827;
            longitude = 80.2707;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Bihar & Jharkhand Telecom Region")) {
            latitude = 25.37;
            longitude = 85.13;
        } else if (StringUtils.extraEquals(MapActivity.this, "region", "Assam Telecom Region")) {
            latitude = 26.14;
            longitude = 91.77;
        } else {
            // Reached when no name is accepted, which also covers an intent with no region extra.
            latitude = 21.0;
            longitude = 78.0;

        }
        // Doubles print in their shortest form, so 16.50 becomes "16.5"; for Delhi the URI starts
        // "geo:28.6139,77.209?q=", continues with the encoded text "28.6139,77.209(Delhi Telecom
        // Region)" and ends with "&z=16", the zoom level.
        String geoUri = "geo:" + latitude + "," + longitude + "?q=" + Uri.encode(latitude + "," + longitude + "(" + getIntent().getStringExtra("region") + ")") + "&z=16";
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(geoUri));
        // If no installed app handles geo URIs, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        startActivity(intent);
        // Finishing right after the launch takes this activity off the back stack, so leaving the
        // map returns to the screen that opened it.
        finish();

    }


    @Override
    public void setupListeners() {


    }
}
