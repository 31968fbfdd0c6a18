/*
 * Lets the player page through ten questions of one level, with the correct option highlighted.
 * onCreate reads the level number and loads the quiz JSON asset named by Activity_quiz.table_name.
 * It keeps the entries whose level field matches and draws ten of them in random order, without
 * repeats, into data_array, and only then does init() build the pager. The shared pos field tracks
 * the visible page and is kept in step by swipes and by the previous and next arrows, which also
 * drive the page counter.
 */
package com.dalvotor.braingame.mathsgame.QuizData;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.MathQuiz.Utils.NoRepeatRandom;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityReviewAnswer extends AppCompatActivity
{
    public int getRef = 0;
    /**
     * Filled once by loadGameData, then handed to the pager adapter, which keeps and reads this
     * same list.
     */
    public List<QuizModel> data_array;

    ReviewPagerAdapter pagerAdapter;
    ViewPager pager_review;
    ImageView img_next, img_prev;
    Toolbar toolbar;
    TextView tv_page;
    /**
     * Zero-based index of the page on screen. The counter shows pos + 1.
     */
    int pos = 0;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_review_answer);

        getRef = getIntent().getIntExtra("pos", 0);

        data_array = new ArrayList<>();
        // Must run before init(), because the adapter and the page counter read data_array's size
        // as soon as they are set up.
        loadGameData(Activity_quiz.table_name, String.valueOf(getRef));

        init();

    }

    private void loadGameData(String table_name, String pos) {
        JSONArray jsonArray = null;
        try
        {
            // Failures while reading or parsing the asset are only logged here.
            String jsonStringQuiz = Activity_quiz.loadJSONFromAsset(getApplicationContext(), table_name);
            jsonArray = new JSONArray(jsonStringQuiz);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        List<QuizModel> quizModelList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++)
        {
            try
            {
                JSONObject jb = jsonArray.getJSONObject(i);

                QuizModel quizModel = new QuizModel();

                String array_level = jb.getString("level");

                // Matching needs the exact text "Level " plus the number, so pos "3" keeps entries
                // whose level is "Level 3". An entry missing a key throws JSONException, which is
                // logged, and the entry is skipped.
                if (array_level.equals("Level " + pos))
                {
                    quizModel.id = jb.getString("id");
                    quizModel.op_1 = jb.getString("op_1");
                    quizModel.op_2 = jb.getString("op_2");
                    quizModel.op_3 = jb.getString("op_3");
                    quizModel.op_4 = jb.getString("op_4");
                    quizModel.question = jb.getString("question");
                    quizModel.ans = jb.getString("ans");
                    quizModel.level = jb.getString("level");
                    quizModelList.add(quizModel);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // Draws distinct indices from 0 to size - 1, so the ten questions come out in random order
        // with no duplicates. Every pick is a valid index only when the level has at least ten
        // matching entries.
        NoRepeatRandom rand = new NoRepeatRandom(0, quizModelList.size() - 1);

        for (int x = 0; x < 10; x++)
        {
            int no = rand.GetRandom();
            Log.e("randomno==", ""+no);
            data_array.add(quizModelList.get(no));
        }

        Log.e("randomlistsize====", "" + quizModelList.size());
    }


    private void init()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.review_ans));

        toolbar.setNavigationOnClickListener(new ReviewBackClickListener());

        pager_review = findViewById(R.id.pager_review);
        img_next = findViewById(R.id.img_next);
        img_prev = findViewById(R.id.img_prev);
        tv_page = findViewById(R.id.tv_page);

        pagerAdapter = new ReviewPagerAdapter(getApplicationContext(), data_array);
        pager_review.setAdapter(pagerAdapter);

        // pos is 0 when the activity is created, so the pager opens on the first question and the
        // counter reads, for example, "1/10".
        pager_review.setCurrentItem(pos);
        tv_page.setText(""+(pos + 1) + "/" + data_array.size());

        pager_review.addOnPageChangeListener(new PageChangeListener());
        img_prev.setOnClickListener(new PrevClickListener());
        img_next.setOnClickListener(new NextClickListener());
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipes update pos, so the arrow buttons continue from the page actually on screen.
            pos = position;
            tv_page.setText(""+(pos + 1) + "/" + data_array.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class PrevClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            // Stops at the first page. When setCurrentItem moves to another page, the ViewPager
            // calls onPageSelected, which refreshes the counter.
            if (pos > 0) {
                pos = pos - 1;
                pager_review.setCurrentItem(pos);
            }
        }
    }

    class NextClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            // Stops at the last index, data_array.size() - 1, which is 9 for ten questions.
            if (pos < (data_array.size() - 1)) {
                pos = pos + 1;
                pager_review.setCurrentItem(pos);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar's up button also routes here, so both return to the screen below.
        super.onBackPressed();
        finish();
    }

    class ReviewBackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            onBackPressed();
        }
    }

    /**
     * Builds one page per QuizModel when the ViewPager asks for it and removes it when the pager
     * discards it. The page View itself is the key object, which is why isViewFromObject compares
     * by identity.
     */
    public class ReviewPagerAdapter extends PagerAdapter
    {
        Context context;
        List<QuizModel> quizModels;

        public ReviewPagerAdapter(Context context, List<QuizModel> quizModels) {
            this.context = context;
            this.quizModels = quizModels;
        }

        @Override
        public int getCount() {
            return quizModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);

            View layoutContent = inflater.inflate(R.layout.item_review_pager, container, false);
            final List<TextView> mcqList = new ArrayList<>();

            TextView tv_que = layoutContent.findViewById(R.id.tv_que);
            TextView tv_op1 = layoutContent.findViewById(R.id.tv_op1);
            TextView tv_op2 = layoutContent.findViewById(R.id.tv_op2);
            TextView tv_op3 = layoutContent.findViewById(R.id.tv_op3);
            TextView tv_op4 = layoutContent.findViewById(R.id.tv_op4);

            tv_que.setText("" + quizModels.get(position).question);
            tv_op1.setText("" + quizModels.get(position).op_1);
            tv_op2.setText("" + quizModels.get(position).op_2);
            tv_op3.setText("" + quizModels.get(position).op_3);
            tv_op4.setText("" + quizModels.get(position).op_4);

            mcqList.add(tv_op1);
            mcqList.add(tv_op2);
            mcqList.add(tv_op3);
            mcqList.add(tv_op4);

            // Highlight the option that matches the correct answer
            for(int z = 0; z < mcqList.size(); z++)
            {
                // An option is highlighted only when its text equals ans exactly. For example, ans
                // "12" highlights each option whose text is "12".
                if(mcqList.get(z).getText().toString().equals(quizModels.get(position).ans))
                {
                    mcqList.get(z).setBackground(getResources().getDrawable(R.drawable.quiz_right_bg));
                }
            }

            // The pager requires instantiateItem to add the page to the container itself, and
            // destroyItem later removes that same View.
            container.addView(layoutContent);

            return layoutContent;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
