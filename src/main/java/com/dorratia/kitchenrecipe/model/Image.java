/*
 * Holds seven string fields and an int count, written by setters and returned unchanged by
 * matching getters; no method checks values or ties one field to another, so setters can be called
 * in any order.
 */
package com.dorratia.kitchenrecipe.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Image extends InputStream implements Serializable{
	private String name;
	private String title;
	private String topic;
	private  String imageUrl;
	private  int count;
	private  String recipe;
	private  String content;
	private  String contentUrl;

	/**
	 * Leaves every string field null and count at 0 until the setters run.
	 */
	public Image() {
		super();
	}
	
	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}
	public String getContentUrl() {
		return contentUrl;
	}
	public int getCount() {
		return count;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	
	
	public String getTopic() {
		return topic;
	}

	public String getRecipe() {
		return recipe;
	}

	public String getContent() {
		return content;
	}
		

	/**
	 * Stores the value as given, keeping null and empty strings unchecked, as every setter below
	 * does.
	 */
	public void setName(String value) {
		this.name = value;
	}

	public void setTitle(String value) {
		this.title = value;
	}
	public void setContentUrl(String value) {
		this.contentUrl = value;
	}
	/**
	 * Accepts any int, including negative values and zero.
	 */
	public void setCount(int value) {
		this.count = value;
	}
	public void setImageUrl(String value) {
		this.imageUrl = value;
	}
	public void setTopic(String value) {
		this.topic = value;
	}
	
	
	public void setRecipe(String value) {
		this.recipe = value;
	}
	public void setContent(String value) {
		this.content = value;
	}

	
	/**
	 * Sets only title; every other string field stays null and count stays 0.
	 */
	public Image(String title) {
		this.title = title;
	}

	@Override
	public int read() throws IOException {
		return 0;
	}
	
	
}
