package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.MathQuiz.Utils.NoRepeatRandom;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plays one level ("pos", 1..50) of one operation ("operation_1"): QUESTIONS questions, each
 * answered by picking one of four offered answers. The operands run from 1 to pos + 9, so the
 * numbers grow with the level; all operations picks one of the four per question. PASS_MARK
 * right answers open NextActivity, fewer open GameOver.
 */
public class Quiz_Activity extends AppCompatActivity {

    static final int QUESTIONS = 10;
    static final int PASS_MARK = 7;
    static final String[] SIGNS = {"+", "-", "×", "÷"};

    /**
     * One entry per answered question of the current round, "1" right and "0" wrong. NextActivity
     * and GameOver count it.
     */
    public static List<String> resultList = new ArrayList<>();

    int pos, question, answer;
    String operation;
    TextView txt_progress, txt_question;
    Button[] answers = new Button[4];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        init();

        pos = getIntent().getIntExtra("pos", 1);
        operation = getIntent().getStringExtra("operation_1");
        resultList = new ArrayList<>();
        showQuestion();
    }

    private void init() {
        txt_progress = findViewById(R.id.txt_progress);
        txt_question = findViewById(R.id.txt_question);
        answers[0] = findViewById(R.id.btn_answer_1);
        answers[1] = findViewById(R.id.btn_answer_2);
        answers[2] = findViewById(R.id.btn_answer_3);
        answers[3] = findViewById(R.id.btn_answer_4);
        for (Button button : answers) {
            button.setOnClickListener(new AnswerListener());
        }
    }

    private void showQuestion() {
        // The labels are Level_Activity's, in the order of SIGNS; all_operation is none of them.
        int op = Arrays.asList(Level_Activity.addition, Level_Activity.subtraction,
                Level_Activity.multiplication, Level_Activity.division).indexOf(operation);
        if (op < 0) {
            op = (int) (SIGNS.length * Math.random());
        }
        int max = pos + 9;
        int a = 1 + (int) (max * Math.random());
        int b = 1 + (int) (max * Math.random());
        if (op == 0) {
            answer = a + b;
        } else if (op == 1) {
            // The larger number comes first, so the answer is never negative.
            answer = Math.abs(a - b);
            a = Math.max(a, b);
            b = a - answer;
        } else if (op == 2) {
            answer = a * b;
        } else {
            // a * b divided by b, so the answer is whole.
            answer = a;
            a = a * b;
        }
        txt_question.setText(a + " " + SIGNS[op] + " " + b + " = ?");
        txt_progress.setText(getString(R.string.game_progress, pos, question + 1, QUESTIONS));

        // The right answer takes the first free slot; the three wrong ones, answer - 5 to
        // answer + 5 and never negative, fill the others.
        NoRepeatRandom slots = new NoRepeatRandom(0, answers.length - 1);
        NoRepeatRandom offsets = new NoRepeatRandom(-5, 5);
        answers[slots.GetRandom()].setText(String.valueOf(answer));
        int slot;
        while ((slot = slots.GetRandom()) >= 0) {
            int wrong;
            do {
                wrong = answer + offsets.GetRandom();
            } while (wrong == answer || wrong < 0);
            answers[slot].setText(String.valueOf(wrong));
        }
    }

    class AnswerListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String picked = ((Button) v).getText().toString();
            resultList.add(picked.equals(String.valueOf(answer)) ? "1" : "0");
            question++;
            if (question < QUESTIONS) {
                showQuestion();
                return;
            }
            Intent intent;
            if (Collections.frequency(resultList, "1") >= PASS_MARK) {
                intent = new Intent(Quiz_Activity.this, NextActivity.class);
                intent.putExtra("ref_id", pos);
                intent.putExtra("operation_2", operation);
            } else {
                intent = new Intent(Quiz_Activity.this, GameOver.class);
                intent.putExtra("operation", operation);
            }
            startActivity(intent);
            finish();
        }
    }
}
