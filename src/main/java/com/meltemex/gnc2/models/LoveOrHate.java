/*
 * Holds one question of a two-choice poll: its position among the total questions, its text, an
 * optional image, the ids of the two answers, each answer's percentage and the answer given. It is
 * a plain JSON and Serializable bean with no logic. Every field is boxed, so unset values stay
 * null and NON_NULL leaves them out of output.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoveOrHate implements Serializable {
    private static final long serialVersionUID = -9110159524584242939L;

    /**
     * Together with totalQuestions this gives the position, for example question 3 of 10.
     */
    private Integer currentQuestion;
    private Integer totalQuestions;
    private String content;
    /**
     * Set independently of image, so the flag and the image string are kept in step only by
     * whoever fills them.
     */
    private Boolean hasimage;
    private Integer loveId;
    private Integer hateId;
    private String image;
    /**
     * Stored as received; no code here relates the two percentages to each other.
     */
    private Double lovePercentage;
    private Double hatePercentage;
    /**
     * Null until an answer is set.
     */
    private Integer givenAnswer;

    public Integer getCurrentQuestion() {
        return currentQuestion;
    }

    public void setCurrentQuestion(Integer currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public Integer getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(Integer totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getHasimage() {
        return hasimage;
    }

    public void setHasimage(Boolean hasimage) {
        this.hasimage = hasimage;
    }

    public Integer getLoveId() {
        return loveId;
    }

    public void setLoveId(Integer loveId) {
        this.loveId = loveId;
    }

    public Integer getHateId() {
        return hateId;
    }

    public void setHateId(Integer hateId) {
        this.hateId = hateId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getLovePercentage() {
        return lovePercentage;
    }

    public void setLovePercentage(Double lovePercentage) {
        this.lovePercentage = lovePercentage;
    }

    public Double getHatePercentage() {
        return hatePercentage;
    }

    public void setHatePercentage(Double hatePercentage) {
        this.hatePercentage = hatePercentage;
    }

    public Integer getGivenAnswer() {
        return givenAnswer;
    }

    public void setGivenAnswer(Integer givenAnswer) {
        this.givenAnswer = givenAnswer;
    }
}
