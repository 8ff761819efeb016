/*
 * Request body carrying the number of points to exchange, fixed at construction.
 */
package com.velnerel.autoparts.api.request;

public class ScoreExChangeRequest extends BaseRequest {

    public ScoreExChangeRequest(int pScore){
        score = pScore;
    }

    //积分数量
    private int score;
}
