/*
 * Shows a searchable list of calculation titles and opens the matching calculation screen when one
 * is tapped. Three parallel lists, activity class names, titles and English titles, stay aligned
 * by index, and each has a full copy that the search filter rebuilds from. A tap turns the
 * activity name at the tapped index into a class in the package's Calculations subpackage, loaded
 * with Class.forName. That screen is started with the title as the "name" extra and the row index
 * as the request code. When the result comes back, the list scrolls to that row if the code still
 * equals POSITION.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvotor.braingame.mathsgame.app.Adapter.CalcListAdapter;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class Tab2 extends AppCompatActivity
{

    RecyclerView rec_calc_list;
    CalcListAdapter adapter;
    ImageView btn_clear;
    EditText edt_search;
    Toolbar toolbar;
    Intent intent;
    /**
     * Displayed lists and their search* full copies; the displayed ones are cleared and refilled
     * on every search change, so the same index always refers to the same entry in all three.
     */
    List<String> activityList,searchactivityList;
    List<String> searchcalcList,calcList;
    List<String> searchengcalcList,engcalcList;
    /**
     * Class resolved from the last tapped activity name; after a failed lookup it keeps whatever
     * it held before.
     */
    Class<?> myClass;
    /**
     * MAINPOSITION is only set by ContinueClickListener, while POSITION is set by both tap
     * listeners and compared with the request code in onActivityResult.
     */
    int MAINPOSITION=0, POSITION=0;
    public static int i1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Hides the status and navigation bars, and the sticky immersive flag lets them reappear
        // briefly on a swipe without leaving full screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.tab2);

        rec_calc_list = (RecyclerView) findViewById(R.id.rec_calc_list);
        btn_clear = (ImageView) findViewById(R.id.btn_clear);
        edt_search = (EditText) findViewById(R.id.edt_search);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        searchactivityList=new ArrayList<>();
        searchcalcList=new ArrayList<>();
        calcList=new ArrayList<>();
        engcalcList=new ArrayList<>();
        searchengcalcList=new ArrayList<>();
        activityList=new ArrayList<>();

        // The ArrayLists made just above are replaced here, so only these assignments decide what
        // each list holds.
        activityList = Constants.getActivityList();
        searchactivityList = Constants.getActivityList();

        engcalcList=Constants.getEngCalcList();
        searchengcalcList = Constants.getEngCalcList();

        // getCalcList builds a new list on each call, so calcList and searchcalcList are separate
        // lists and clearing one leaves the other intact.
        calcList= getCalcList();
        searchcalcList = getCalcList();

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffc069"));
        // Replaced a few lines further down by the calculation title before the screen is shown.
        getSupportActionBar().setTitle(getResources().getString(R.string.formula));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener());

        getSupportActionBar().setTitle(getResources().getString(R.string.calculation));
        // The lists must be filled before this call, because the adapter is built straight from
        // calcList.
        setAdapter();

        btn_clear.setOnClickListener(new ClearClickListener());
        edt_search.addTextChangedListener(new SearchTextWatcher());

    }

    /**
     * Builds the 35 localized titles in display order; the title at index k is opened as the
     * activity named at index k of activityList, so the two orders have to match.
     */
    public ArrayList<String> getCalcList()
    {
        ArrayList<String> calclist = new ArrayList<String>();

        calclist.add(getResources().getString(R.string.calclist3));
        calclist.add(getResources().getString(R.string.calclist4));
        calclist.add(getResources().getString(R.string.calclist5));
        calclist.add(getResources().getString(R.string.calclist6));
        calclist.add(getResources().getString(R.string.calclist7));
        calclist.add(getResources().getString(R.string.calclist8));
        calclist.add(getResources().getString(R.string.calclist9));
        calclist.add(getResources().getString(R.string.calclist10));
        calclist.add(getResources().getString(R.string.calclist11));
        calclist.add(getResources().getString(R.string.calclist12));
        calclist.add(getResources().getString(R.string.calclist14));
        calclist.add(getResources().getString(R.string.calclist15));
        calclist.add(getResources().getString(R.string.calclist16));
        calclist.add(getResources().getString(R.string.calclist17));
        calclist.add(getResources().getString(R.string.calclist18));
        calclist.add(getResources().getString(R.string.calclist19));
        calclist.add(getResources().getString(R.string.calclist20));
        calclist.add(getResources().getString(R.string.calclist21));
        calclist.add(getResources().getString(R.string.calclist22));
        calclist.add(getResources().getString(R.string.calclist23));
        calclist.add(getResources().getString(R.string.calclist24));
        calclist.add(getResources().getString(R.string.calclist25));
        calclist.add(getResources().getString(R.string.calclist26));
        calclist.add(getResources().getString(R.string.calclist27));
        calclist.add(getResources().getString(R.string.calclist29));
        calclist.add(getResources().getString(R.string.calclist30));
        calclist.add(getResources().getString(R.string.calclist31));
        calclist.add(getResources().getString(R.string.calclist32));
        calclist.add(getResources().getString(R.string.calclist33));
        calclist.add(getResources().getString(R.string.calclist34));
        calclist.add(getResources().getString(R.string.calclist35));
        calclist.add(getResources().getString(R.string.calclist36));
        calclist.add(getResources().getString(R.string.calclist38));
        calclist.add(getResources().getString(R.string.calclist39));
        calclist.add(getResources().getString(R.string.calclist40));

        return calclist;
    }

    /**
     * Creates a new adapter with ItemClickListener on each call, so after any search change taps
     * go through that listener.
     */
    public void setAdapter()
    {
        adapter = new CalcListAdapter(getApplicationContext(),calcList, new ItemClickListener());
        rec_calc_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        rec_calc_list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestpos==", ""+requestCode);
        // The request code is the tapped row index, so a match scrolls the list back to the row
        // the user opened.
        if (requestCode == POSITION)
        {
            Log.e("requestpos1==", ""+POSITION);
            rec_calc_list.scrollToPosition(POSITION);
        }
    }

    /**
     * Runs after onCreate and after each return from a calculation, and swaps in an adapter whose
     * taps go through ContinueClickListener.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        adapter = new CalcListAdapter(getApplicationContext(),calcList, new ContinueClickListener());
        rec_calc_list.setAdapter(adapter);
    }

    /**
     * Uses MAINPOSITION both to choose the class name and the title extra, so
     * ContinueClickListener must set it before calling this.
     */
    private void ContinueIntent()
    {
        final String activity = activityList.get(MAINPOSITION);
        Log.e("activity==", activity);
        String packge = getApplicationContext().getPackageName() + ".Calculations." + activity;
        try
        {
            // If the class is missing, the stack trace is printed and the Intent below is built
            // with the earlier myClass value.
            myClass = Class.forName(packge);
        }
        catch (ClassNotFoundException e1)
        {
            e1.printStackTrace();
        }
        intent = new Intent(Tab2.this, myClass);
        intent.putExtra("name",calcList.get(MAINPOSITION));
        // POSITION, the tapped index, becomes the request code that onActivityResult checks.
        startActivityForResult(intent, POSITION);
    }

    @Override
    public void onBackPressed()
    {
        // The default back action finishes this screen first, and then the home screen is started.
        super.onBackPressed();
        setMainIntent();
    }

    /**
     * Starts the home screen without finishing this activity.
     */
    public void setMainIntent()
    {
        Intent in = new Intent(getApplicationContext(), ActivityHome.class);
        startActivity(in);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.comon_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Shares a text made of the SHARE_APP_LINK string followed by the package name, offered
        // through the system chooser.
        if (id == R.id.nav_sharing)
        {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            send.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARE_APP_LINK) + getPackageName());
            startActivity(Intent.createChooser(send, getResources().getString(R.string.share_link)));
            return true;
        }
        else if (id == R.id.nav_send_feedback) {
            // Returning false leaves the feedback item unhandled here.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    class ContinueClickListener implements CalcListAdapter.clickInterface
    {
        @Override
        public void onItemClick(View view, int position)
        {
            // Both fields take the tapped index, which refers to the currently filtered lists.
            MAINPOSITION = position;
            POSITION = position;
            ContinueIntent();
        }
    }

    class ItemClickListener implements CalcListAdapter.clickInterface
    {
        @Override
        public void onItemClick(View view, int position)
        {
            // Only POSITION changes here; MAINPOSITION keeps its earlier value because this path
            // reads position directly.
            POSITION = position;
            final String activity = activityList.get(position);
            final String packge = getApplicationContext().getPackageName() + ".Calculations." + activity;

            try
            {
                myClass = Class.forName(packge);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            intent = new Intent(Tab2.this, myClass);
            Log.e("send==", "" + position);
            intent.putExtra("name", calcList.get(position));
            // The row index doubles as the request code, so onActivityResult can find the row
            // again.
            startActivityForResult(intent, position);
            // A zero animation pair makes the calculation screen appear with no transition.
            overridePendingTransition(0, 0);
        }
    }

    class NavigationClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            setMainIntent();
        }
    }

    class ClearClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Clearing the text fires SearchTextWatcher with an empty query, which restores the
            // full lists.
            edt_search.setText(null);
        }
    }

    class SearchTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
            // All three displayed lists are emptied before refilling, so matches from the previous
            // query never remain.
            activityList.clear();
            calcList.clear();
            engcalcList.clear();
            // An empty query copies every entry back, for example after the clear button is
            // pressed.
            if (edt_search.getText().length() == 0)
            {
                activityList.addAll(searchactivityList);
                calcList.addAll(searchcalcList);
                engcalcList.addAll(searchengcalcList);
            }
            else
            {
                for (int j = 0; j < searchcalcList.size(); j++)
                {
                    // Matches when the query occurs in the title, whatever the case of either.
                    // Only calcList titles are searched; the other lists follow by index j.
                    if (searchcalcList.get(j).toLowerCase().contains(edt_search.getText().toString().toLowerCase()) || searchcalcList.get(j).toUpperCase().contains(edt_search.getText().toString()))
                    {
                        activityList.add(searchactivityList.get(j));
                        calcList.add(searchcalcList.get(j));
                        engcalcList.add(searchengcalcList.get(j));
                    }
                }
            }
            // Rebuilds the adapter on each keystroke so the RecyclerView shows the refilled
            // calcList.
            setAdapter();
        }

        @Override
        public void afterTextChanged(Editable editable)
        {

        }
    }
}
