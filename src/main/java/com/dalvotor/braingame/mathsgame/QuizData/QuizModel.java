/*
 * Plain holder of one quiz question's text fields: four options, answer and level.
 */
package com.dalvotor.braingame.mathsgame.QuizData;

public class QuizModel {
   public String id,question,op_1,op_2,op_3,op_4,ans,level;

}
