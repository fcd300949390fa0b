/*
 * Holds one question with up to four answer slots, plus the question's id, text and a list of
 * tags. Each slot is a matching id, text, vote count and percentage that share a number suffix;
 * for example, answer2, answer2Id, count2 and percent2 all describe the second answer. Every value
 * is a wrapper type or a reference, so any slot the JSON leaves out stays null and is omitted
 * again when the object is written.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Informant question object for daily median question screen.
 * 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WhatUrDoing implements Serializable {

	private static final long serialVersionUID = -2328075946350855718L;

	private String content;
	private String questionId;
	/**
	 * Explicitly null until set; with NON_NULL, a question without tags writes no "tags" key
	 * rather than an empty array.
	 */
	private List<Tag> tags = null;
	private Integer answer1Id;
	private Integer count1;
	/**
	 * Kept as received; nothing here derives it from the counts, so it need not equal count1
	 * divided by the total.
	 */
	private Double percent1;
	private String answer1;

	/**
	 * Second answer slot; its fields follow the same id, text, count and percent pattern as the
	 * first.
	 */
	private Integer answer2Id;
	private String answer2;
	private Integer count2;
	private Double percent2;

	private Integer answer3Id;
	private String answer3;
	private Integer count3;
	private Double percent3;

	private Integer answer4Id;
	private String answer4;
	private Integer count4;
	private Double percent4;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getAnswer1Id() {
		return answer1Id;
	}

	public void setAnswer1Id(Integer answer1Id) {
		this.answer1Id = answer1Id;
	}

	public Integer getCount1() {
		return count1;
	}

	public void setCount1(Integer count1) {
		this.count1 = count1;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public Integer getAnswer2Id() {
		return answer2Id;
	}

	public void setAnswer2Id(Integer answer2Id) {
		this.answer2Id = answer2Id;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public Integer getCount2() {
		return count2;
	}

	public void setCount2(Integer count2) {
		this.count2 = count2;
	}

	public Integer getAnswer3Id() {
		return answer3Id;
	}

	public void setAnswer3Id(Integer answer3Id) {
		this.answer3Id = answer3Id;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}

	public Integer getCount3() {
		return count3;
	}

	public void setCount3(Integer count3) {
		this.count3 = count3;
	}

	public Integer getAnswer4Id() {
		return answer4Id;
	}

	public void setAnswer4Id(Integer answer4Id) {
		this.answer4Id = answer4Id;
	}

	public String getAnswer4() {
		return answer4;
	}

	public void setAnswer4(String answer4) {
		this.answer4 = answer4;
	}

	public Integer getCount4() {
		return count4;
	}

	public void setCount4(Integer count4) {
		this.count4 = count4;
	}

	public Double getPercent1() {
		return percent1;
	}

	public void setPercent1(Double percent1) {
		this.percent1 = percent1;
	}

	public Double getPercent2() {
		return percent2;
	}

	public void setPercent2(Double percent2) {
		this.percent2 = percent2;
	}

	public Double getPercent3() {
		return percent3;
	}

	public void setPercent3(Double percent3) {
		this.percent3 = percent3;
	}

	public Double getPercent4() {
		return percent4;
	}

	public void setPercent4(Double percent4) {
		this.percent4 = percent4;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

}
