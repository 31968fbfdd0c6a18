/*
 * Shows a searchable, expandable list of math formula topics, such as algebra or geometry, where
 * each group holds named entries that carry an image name, and opens a detail screen for the
 * tapped entry. onCreate builds two independent copies of the grouped data with getData and sorts
 * their group titles. It binds one copy to the list through CustomExpandableListAdapter and keeps
 * the other untouched as the source for searching. Each edit in the search field rebuilds the
 * displayed map and titles from that source and installs a fresh adapter, and an empty field
 * restores every group. A child tap stores the group and child positions in fields that
 * ContinueIntent then reads, and expanding any group shows an interstitial ad when one has
 * finished loading.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalvotor.braingame.mathsgame.app.Adapter.CustomExpandableListAdapter;
import com.dalvotor.braingame.mathsgame.app.utils.ModelFormula;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Activity hosting the formula list. The data, titles and adapter live in public static fields, so
 * each onCreate of a new instance replaces whatever a previous instance stored there.
 */
public class List_fragment extends AppCompatActivity {


    /**
     * Image button that empties the search field, which in turn makes SearchTextWatcher restore
     * the full list.
     */
    ImageView btn_clear;

    /**
     * Static, so it counts child taps across every instance of this activity; this class only
     * increments it.
     */
    public static int clickCount = 0;

    //For Main List
    public static ExpandableListAdapter expandableListAdapter;
    /**
     * Map actually shown in the list, from group title to that group's entries. It starts as the
     * full data, and each search change clears and refills it in place, so the adapter and
     * ContinueIntent read whatever the last filter left.
     */
    public static HashMap<String, List<ModelFormula>> expandableListDetail;
    /**
     * Group titles in display order for expandableListDetail; positions reported by the list view
     * index into it. It is sorted at startup and after a search is cleared, but it is replaced by
     * a list built from the map's key set when a search matches.
     */
    public static List<String> expandableListTitle;
    /**
     * Filled by getData as a side effect; each call to getData replaces it with a new list of the
     * 17 headers.
     */
    List<String> listDataHeader;
    List<Object> formulaListList;

    //For SearchList
    public static HashMap<String, List<ModelFormula>> searchexpandableListDetail;
    /**
     * Sorted titles of the full data. They give the group order in which matching is tried and the
     * title list that is copied back when the query becomes empty.
     */
    public static List<String> searchexpandableListTitle;

    ExpandableListView expandableListView;
    EditText edt_search;
    /**
     * Group and child positions of the last tapped entry, written by ChildClickListener just
     * before ContinueIntent reads them.
     */
    private int Grop, child;
    Toolbar toolbar;

    /**
     * Current interstitial. loadInterstitialAd replaces it with a new instance each time it runs,
     * including after an ad is closed.
     */
    InterstitialAd mInterstitialAd;


    int colors[] = {Color.parseColor("#2CAAE8"), Color.parseColor("#18CED7")};

    /**
     * Setup order matters here. setContentView must run before init and the findViewById calls,
     * and the data fields must be filled before the adapter is created. The adapter receives the
     * same list and map objects that SearchTextWatcher later clears and refills in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations, and
        // FLAG_TRANSLUCENT_NAVIGATION makes the navigation bar see-through so content can draw
        // behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();


            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Hides the status and navigation bars. The sticky immersive flag lets an edge swipe show
        // them briefly before they hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.content_main);


        // init fills expandableListView, which the adapter and the listeners set below depend on.
        init();

        // Starts the asynchronous ad load early so that an ad can be ready by the time a group is
        // first expanded.
        loadInterstitialAd();


        edt_search = (EditText) findViewById(R.id.edt_search);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        formulaListList = new ArrayList<>();

        // getData builds new maps and lists on every call. Calling it twice therefore gives the
        // displayed map and the search source distinct objects, and clearing the displayed map
        // during a search leaves the source intact.
        expandableListDetail = getData();
        // The title list is a copy of the key set, so later changes to the list do not touch the
        // map's keys.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());

        searchexpandableListDetail = getData();
        searchexpandableListTitle = new ArrayList<String>(searchexpandableListDetail.keySet());


        // HashMap keys have no defined order, so both title lists are sorted to give a stable
        // alphabetical group order. An empty query later copies the sorted source titles back.
        Collections.sort(expandableListTitle);
        Collections.sort(searchexpandableListTitle);


        setSupportActionBar(toolbar);

        // Sets the toolbar title text color, given as a hex color string.
        toolbar.setTitleTextColor(Color.parseColor("#ffc750"));


        // getting the action bar
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar above installed the toolbar as the action bar, so
        // getSupportActionBar returns it here.
        actionBar.setTitle(getResources().getString(R.string.formula));

        actionBar.setDisplayHomeAsUpEnabled(true);
        // Loads the custom up-arrow drawable using the current theme, which replaces the default
        // home-as-up indicator.
        Drawable myDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        actionBar.setHomeAsUpIndicator(myDrawable);


        // The toolbar's navigation icon opens ActivityHome through setMainIntent.
        toolbar.setNavigationOnClickListener(new HomeNavigationListener());


        btn_clear = (ImageView) findViewById(R.id.btn_clear);

        // Tapping the clear icon empties the search text, and the watcher then restores all
        // groups.
        btn_clear.setOnClickListener(new ClearClickListener());

        // Logs the group count and each title under error-level tags.
        Log.e("sendsizetrans==", "" + expandableListTitle.size());
        for (int i = 0; i < expandableListTitle.size(); i++) {
            Log.e("print1==", "" + expandableListTitle.get(i));
        }

        //*********************************** set data into adapter
        expandableListAdapter = new CustomExpandableListAdapter(getApplicationContext(), expandableListTitle, expandableListDetail);
        // The adapter holds the same title list and map as the static fields. Even so, the search
        // watcher builds a new adapter after every edit instead of relying on in-place changes.
        expandableListView.setAdapter(expandableListAdapter);


        // Child taps record their positions and open the detail screen for that entry.
        expandableListView.setOnChildClickListener(new ChildClickListener());


        // Whenever a group opens and an ad has finished loading, the ad is shown over the list. If
        // no ad is loaded, the group simply expands and nothing else happens.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                Log.i("loko", "loko");

                if (mInterstitialAd.isLoaded()) {
                    // The listener is attached to the current instance right before it is shown.
                    // When the ad is closed, it creates and loads a new instance so a later
                    // expansion has an ad available.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            super.onAdClosed();

                            loadInterstitialAd();
                        }
                    });
                    mInterstitialAd.show();
                }


            }
        });

        // Every edit of the search text rebuilds the displayed groups.
        edt_search.addTextChangedListener(new SearchTextWatcher());

    }


    /**
     * Builds a new map from group header to its ordered list of entries. Each entry is a fresh
     * ModelFormula holding a localized name from string resources and an image name that is later
     * sent to the detail screen as the img extra. It returns 17 groups. If two header strings
     * resolved to the same text, the later put would replace the earlier group.
     */
    public HashMap<String, List<ModelFormula>> getData() {


        // mf is reassigned to a new object before each later entry. Reusing one instance would
        // make every list hold the same object carrying the last name and image.
        ModelFormula mf = new ModelFormula();

        HashMap<String, List<ModelFormula>> formulaHash = new HashMap<>();

        List<ModelFormula> algebra = new ArrayList<>();

        // name is the text that searches match against and that the detail screen receives as
        // sub_cat.
        mf.name = getResources().getString(R.string.algebra_1);
        mf.imgname = "Eqn601";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_2);
        mf.imgname = "Eqn602";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_3);
        mf.imgname = "EqnA01";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_5);
        mf.imgname = "EqnA03";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_6);
        mf.imgname = "EqnA04";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_8);
        mf.imgname = "EqnA07";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_10);
        mf.imgname = "EqnA10";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_11);
        mf.imgname = "EqnA11";
        algebra.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.algebra_12);
        mf.imgname = "EqnA12";
        algebra.add(mf);


        //*******************************************  Geometry array
        List<ModelFormula> geometry = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_1);
        mf.imgname = "EqnG802";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_2);
        mf.imgname = "Eqn153";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_3);
        mf.imgname = "EqnG01";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_4);
        mf.imgname = "EqnG02";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_5);
        mf.imgname = "EqnG03";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_6);
        mf.imgname = "Eqn152";
        geometry.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_7);
        mf.imgname = "EqnG04";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_8);
        mf.imgname = "EqnG05";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_9);
        mf.imgname = "EqnG06";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_10);
        mf.imgname = "EqnG07";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_11);
        // The image name circle is also given to an analytic geometry entry, so both entries send
        // the same img extra.
        mf.imgname = "circle";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_12);
        mf.imgname = "convexquadrilateral";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_13);
        mf.imgname = "cuboid";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_14);
        mf.imgname = "frustumorrightcircularcone";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_15);
        mf.imgname = "hexagon";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_16);
        mf.imgname = "lozenge";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_17);
        mf.imgname = "pyramid";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_18);
        mf.imgname = "regularpolygonofnsides";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_19);
        mf.imgname = "segmentofcircle";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_20);
        mf.imgname = "spericalcap";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_21);
        mf.imgname = "sphericalsector";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_22);
        mf.imgname = "sphericalsegment";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_23);
        mf.imgname = "sectorofcircle";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_24);
        mf.imgname = "g_triangle";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_25);
        mf.imgname = "righttriangle";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_26);
        mf.imgname = "triangular_prism";
        geometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.geo_27);
        mf.imgname = "torus";
        geometry.add(mf);


        //***********************************Analytic geometry array
        List<ModelFormula> analyticGeometry = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_1);
        mf.imgname = "Eqn1541";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_2);
        mf.imgname = "circle";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_3);
        mf.imgname = "sphere12";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_4);
        mf.imgname = "ellipse321";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_5);
        mf.imgname = "parabola321";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_6);
        mf.imgname = "equationofcircle";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_7);
        mf.imgname = "equationofline";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_8);
        mf.imgname = "point";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_9);
        mf.imgname = "analytic_geo_triangle";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_10);
        mf.imgname = "ellipticconewithaxisas z axix";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_11);
        mf.imgname = "ellipticcylinderwithaxizas z axis";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_12);
        mf.imgname = "ellipticparaboloid";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_13);
        mf.imgname = "equationofelipsoidwithcenterMandsemi_axes a,b,c";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_14);
        mf.imgname = "equationoflinejoiningtwopointa,b";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_15);
        mf.imgname = "equationofspherecenteratMandradiusRinrectangularcordinate";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_16);
        mf.imgname = "hyperbolicparaboloid";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_17);
        mf.imgname = "hyperboloidofsheet";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_18);
        mf.imgname = "hyperboloidoftwosheet";
        analyticGeometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.analy_geo_19);
        mf.imgname = "line";
        analyticGeometry.add(mf);


        //************************************ Derivative array
        List<ModelFormula> derivative = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_1);
        mf.imgname = "EqnD01";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_2);
        mf.imgname = "EqnD02";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_3);
        mf.imgname = "Eqn301";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_4);
        mf.imgname = "Eqn401";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_5);
        mf.imgname = "Eqn501";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_6);
        // Eqn601 is also the image name of the first algebra entry, so these two entries send the
        // same img extra.
        mf.imgname = "Eqn601";
        derivative.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.derivative_7);
        mf.imgname = "Eqn701";
        derivative.add(mf);


        //****************************************Integration array
        List<ModelFormula> integration = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.integration_1);
        mf.imgname = "EqnI01";
        integration.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.integration_2);
        mf.imgname = "Eqn203";
        integration.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.integration_3);
        mf.imgname = "trigonometric";
        integration.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.integration_4);
        mf.imgname = "hyperbolic";
        integration.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.integration_5);
        mf.imgname = "EqnI05";
        integration.add(mf);


        //****************************************Trigonometry array
        List<ModelFormula> trigonometry = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_1);
        mf.imgname = "basictrigonometric";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_2);
        mf.imgname = "EqnT01";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_3);
        mf.imgname = "sinecosinerule";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_4);
        mf.imgname = "EqnT02";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_5);
        mf.imgname = "angletransformatiion";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_6);
        mf.imgname = "half";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_7);
        mf.imgname = "sumoffunction";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_8);
        mf.imgname = "EqnT06";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_9);
        mf.imgname = "EqnT07";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_10);
        mf.imgname = "Eqn1k1";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_11);
        mf.imgname = "EqnT011";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_12);
        mf.imgname = "EqnT012";
        trigonometry.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.trigonometry_13);
        mf.imgname = "trigonometry_relation";
        trigonometry.add(mf);



        //****************************************Laplace array
        List<ModelFormula> Laplace = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.laplace_1);
        mf.imgname = "EqnL01";
        Laplace.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.laplace_2);
        mf.imgname = "laplace";
        Laplace.add(mf);


        //****************************************Fourier array
        List<ModelFormula> Fourier = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.fourier_1);
        mf.imgname = "EqnS06";
        Fourier.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.fourier_2);
        mf.imgname = "fouriertransform";
        Fourier.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.fourier_3);
        mf.imgname = "tableoffourier";
        Fourier.add(mf);


        //****************************************Series array
        List<ModelFormula> Series = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.series_1);
        mf.imgname = "EqnS01";
        Series.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.series_2);
        mf.imgname = "EqnS02";
        Series.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.series_3);
        mf.imgname = "EqnS03";
        Series.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.series_4);
        mf.imgname = "bionomialseries";
        Series.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.series_5);
        mf.imgname = "powerseriesexpansions";
        Series.add(mf);


        //****************************************Numeric Mektod array
        List<ModelFormula> Numeric = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numeric_mtd_1);
        mf.imgname = "lagrancenewton";
        Numeric.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numeric_mtd_2);
        mf.imgname = "forwardbackword";
        Numeric.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numeric_mtd_3);
        mf.imgname = "numericalintegration";
        Numeric.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numeric_mtd_4);
        mf.imgname = "bisection";
        Numeric.add(mf);


        //****************************************Vector array
        List<ModelFormula> Vector = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.vector_1);
        mf.imgname = "operator_notations";
        Vector.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.vector_2);
        mf.imgname = "properties";
        Vector.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.vector_3);
        mf.imgname = "secound_derivative";
        Vector.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.vector_4);
        mf.imgname = "important_identities";
        Vector.add(mf);


        //***********************************Probability array
        List<ModelFormula> probability = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.probability_1);
        mf.imgname = "probabilityimage1";
        probability.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.probability_2);
        mf.imgname = "EqnP02";
        probability.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.probability_3);
        mf.imgname = "distributuions";
        probability.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.probability_4);
        mf.imgname = "EqnP05";
        probability.add(mf);
        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.probability_5);
        mf.imgname = "EqnP06";
        probability.add(mf);


        //***********************************Beta Gamma array
        List<ModelFormula> betagamma = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.betagamma_1);
        mf.imgname = "Eqn101";
        betagamma.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.betagamma_2);
        mf.imgname = "Eqn201";
        betagamma.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.betagamma_3);
        mf.imgname = "Eqn3011";
        betagamma.add(mf);

        //***********************************Z Trans array
        List<ModelFormula> ztran = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.z_trans_1);
        mf.imgname = "EqnZT01";
        ztran.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.z_trans_2);
        mf.imgname = "EqnZT02";
        ztran.add(mf);


        //*****************************************************************High School array

        //***********************************Equation Array
        List<ModelFormula> equation = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_1);
        mf.imgname = "algebraic equations";
        equation.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_2);
        mf.imgname = "cubicequation";
        equation.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_3);
        mf.imgname = "exponentandlogarithm";
        equation.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_4);
        mf.imgname = "functiontransformations";
        equation.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_5);
        mf.imgname = "graphofotherfunctions";
        equation.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_6);
        mf.imgname = "inequations";
        equation.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_7);
        mf.imgname = "quadraticequation";
        equation.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.equation_8);
        mf.imgname = "trigonometricequation";
        equation.add(mf);


        //***********************************Numbers Set Array
        List<ModelFormula> numbers_set = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numbers_set_1);
        mf.imgname = "set_identities";
        numbers_set.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numbers_set_2);
        mf.imgname = "set_of_numbers";
        numbers_set.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numbers_set_3);
        mf.imgname = "basic_identities";
        numbers_set.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.numbers_set_4);
        mf.imgname = "complex_number";
        numbers_set.add(mf);

        //*************************************************Metrices array

        List<ModelFormula> metrices = new ArrayList<>();

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.metrices1);
        mf.imgname = "determinants";
        metrices.add(mf);

        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.metrices2);
        mf.imgname = "porpertoes_determinants";
        metrices.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.metrices3);
        mf.imgname = "matrices";
        metrices.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.metrices4);
        mf.imgname = "operation_in_metrices";
        metrices.add(mf);


        mf = new ModelFormula();
        mf.name = getResources().getString(R.string.metrices5);
        mf.imgname = "sytem_of_linear_equation";
        metrices.add(mf);


        // *************************************** group headers
        listDataHeader = new ArrayList<>();
        // Header order must match the index used in the put calls below. For example, header 5 is
        // paired with the trigonometry list.
        listDataHeader.add(getResources().getString(R.string.algebra));
        listDataHeader.add(getResources().getString(R.string.geo));
        listDataHeader.add(getResources().getString(R.string.analy_geo));
        listDataHeader.add(getResources().getString(R.string.derivative));
        listDataHeader.add(getResources().getString(R.string.integration));
        listDataHeader.add(getResources().getString(R.string.trigonometry));
        listDataHeader.add(getResources().getString(R.string.laplace));
        listDataHeader.add(getResources().getString(R.string.fourier));
        listDataHeader.add(getResources().getString(R.string.series));
        listDataHeader.add(getResources().getString(R.string.numeric_mtd));
        listDataHeader.add(getResources().getString(R.string.vector_calc_iden));
        listDataHeader.add(getResources().getString(R.string.probability));
        listDataHeader.add(getResources().getString(R.string.betagamma));
        listDataHeader.add(getResources().getString(R.string.z_trans));
        listDataHeader.add(getResources().getString(R.string.equations));
        listDataHeader.add(getResources().getString(R.string.numbers_set));
        listDataHeader.add(getResources().getString(R.string.metrice_determi));


        // The index in each put only pairs a header with its list. The order shown on screen comes
        // from the sort in onCreate, not from these indices.
        formulaHash.put(listDataHeader.get(0), algebra);
        formulaHash.put(listDataHeader.get(1), geometry);
        formulaHash.put(listDataHeader.get(2), analyticGeometry);
        formulaHash.put(listDataHeader.get(3), derivative);
        formulaHash.put(listDataHeader.get(4), integration);
        formulaHash.put(listDataHeader.get(5), trigonometry);
        formulaHash.put(listDataHeader.get(6), Laplace);
        formulaHash.put(listDataHeader.get(7), Fourier);
        formulaHash.put(listDataHeader.get(8), Series);
        formulaHash.put(listDataHeader.get(9), Numeric);
        formulaHash.put(listDataHeader.get(10), Vector);
        formulaHash.put(listDataHeader.get(11), probability);
        formulaHash.put(listDataHeader.get(12), betagamma);
        formulaHash.put(listDataHeader.get(13), ztran);
        formulaHash.put(listDataHeader.get(14), equation);
        formulaHash.put(listDataHeader.get(15), numbers_set);
        formulaHash.put(listDataHeader.get(16), metrices);

        // The caller owns the returned map and its lists, because nothing else keeps a reference
        // to them.
        return formulaHash;

    }

    /**
     * Creates a fresh interstitial for the ad unit id from resources and starts an asynchronous
     * load. isLoaded stays false until the load completes, so the expand listener skips showing
     * until then. Replacing the field also drops any listener that was set on the previous
     * instance.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inst_placement));

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Starts ActivityHome with a plain intent and no flags. This activity is not finished here, so
     * the toolbar navigation leaves it on the back stack below the new screen.
     */
    private void setMainIntent() {
        Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
        startActivity(intent);
    }


    /**
     * super performs the default back handling, which normally finishes this activity.
     * ActivityHome is then started, so going back opens a new ActivityHome.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setMainIntent();

    }


    /**
     * Reads the entry at Grop and child from the displayed map, so both positions refer to the
     * current, possibly filtered and reordered groups. Extras sent: img and sub_cat from the
     * entry, main_cat as the group title, and group as the index in string form. For example, if a
     * search leaves one group, tapping its first entry sends group "0" whatever that group's
     * position in the full list.
     */
    private void ContinueIntent() {

        ModelFormula childItem = expandableListDetail.get(expandableListTitle.get(Grop)).get(child);

        Intent i = new Intent(getApplicationContext(), Imageviewdetail.class);
        i.putExtra("img", childItem.imgname);
        i.putExtra("sub_cat", childItem.name);
        i.putExtra("main_cat", expandableListTitle.get(Grop) + "");
        i.putExtra("group", Grop + "");


        Log.e("check", childItem.imgname + "check" + expandableListTitle.get(Grop) + "group = " + Grop);

        startActivity(i);
    }


    // ***************************************************************** setup method

    private void init() {
        // Must run after setContentView, since findViewById looks in the inflated layout.
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }


    /**
     * Handles taps on entries. Returning true marks the click as handled by this listener.
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupposition, int childposition, long l) {
            // The positions are stored in fields before ContinueIntent runs, because
            // ContinueIntent takes no arguments and reads them from there.
            clickCount++;
            Grop = groupposition;
            child = childposition;
            ContinueIntent();
            return true;
        }
    }


    /**
     * Only onTextChanged does work, and it runs on every edit, including the setText from the
     * clear button. It reads the field's current text rather than the callback arguments.
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Clears the shared map and title list in place. The source copies are separate
            // objects, so they keep every entry.
            expandableListDetail.clear();
            expandableListTitle.clear();

            // An empty query restores all groups: the sorted source titles, plus the source's
            // entry lists put back by reference. The next non-empty query clears this map before
            // reading from it, so those source lists are never appended to.
            if (edt_search.getText().length() == 0) {

                expandableListTitle.addAll(searchexpandableListTitle);
                expandableListDetail.putAll(searchexpandableListDetail);

            } else {
                // Walks every entry of every group in sorted title order. Only groups with at
                // least one match are kept, each holding just its matching entries in their
                // original order.
                for (int j = 0; j < searchexpandableListTitle.size(); j++) {

                    for (int k = 0; k < searchexpandableListDetail.get(searchexpandableListTitle.get(j)).size(); k++) {


                        String search = searchexpandableListDetail.get(searchexpandableListTitle.get(j)).get(k).name;

                        Log.e("search==", "" + search);

                        // There are three tests. The first lowercases both sides and checks for a
                        // substring, which is a case-insensitive search. The second uppercases
                        // only the name, and the third is exact equality. For example, the query
                        // cIR becomes cir and is found in a name such as Circle by the first test.
                        if (search.toLowerCase().contains(edt_search.getText().toString().toLowerCase())
                                || search.toUpperCase().contains(edt_search.getText().toString())
                                || search.equals(edt_search.getText().toString())
                                ) {

                            // collect every match of the group, not only the last one
                            List<ModelFormula> tempList = expandableListDetail.get(searchexpandableListTitle.get(j));
                            // The displayed map was cleared above, so the first match in a group
                            // finds no list and starts a new one, and later matches in the same
                            // group append to it.
                            if (tempList == null) {
                                tempList = new ArrayList<>();
                            }

                            tempList.add(searchexpandableListDetail.get(searchexpandableListTitle.get(j)).get(k));


                            expandableListDetail.put(searchexpandableListTitle.get(j), tempList);
                            // Titles are rebuilt from the map's key set after each match, so
                            // filtered groups follow HashMap iteration order rather than
                            // alphabetical order. If nothing matches, this never runs and the
                            // title list stays empty after the clear above, so no groups are
                            // shown.
                            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());

                        }


                    }

                }
            }


            // Logs how many groups survived the filter.
            Log.e("sizetrans==", "" + expandableListDetail.size());

            // A new adapter is built from the rebuilt title list and map after every edit, because
            // the title field may now point to a different list object than the old adapter holds.
            expandableListAdapter = new CustomExpandableListAdapter(getApplicationContext(), expandableListTitle, expandableListDetail);
            expandableListView.setAdapter(expandableListAdapter);

            // expand all groups while a search is active
            if (edt_search.getText().length() != 0) {

                // Opens every remaining group so matches are visible without tapping. Each
                // expandGroup call also fires the group-expand listener, which can show an
                // interstitial if one has loaded.
                for (int i3 = 0; i3 < expandableListAdapter.getGroupCount(); i3++)
                    expandableListView.expandGroup(i3);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }


    /**
     * Handles the toolbar's navigation icon, which opens the home screen without finishing this
     * activity.
     */
    class HomeNavigationListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            setMainIntent();
        }
    }


    class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A null text leaves the field empty. That runs onTextChanged with length 0, which
            // restores the full sorted list.
            edt_search.setText(null);
        }
    }
}
