package com.dorratia.kitchenrecipe.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * Only the fields declared here are serialized; on deserialization, InputStream's no-argument
 * constructor rebuilds the superclass part.
 */
public class Image extends InputStream implements Serializable{
	private String name;
	private String small;
	private String title;
	private  String link;
	private  int count;
	private  String videodescurl;
	private  String videourl;
	private  String contenturl;

	public Image() {
		super();
	}
	
	public String getName() {
		return name;
	}

	public String getSmall() {
		return small;
	}
	public String getcontenturl() {
		return contenturl;
	}
	public int getcount() {
		return count;
	}
	public String getlink() {
		return link;
	}
	
	
	public String gettitle() {
		return title;
	}

	public String getvideodescurl() {
		return videodescurl;
	}

	public String getvideourl() {
		return videourl;
	}
		

	public void setName(String value) {
		this.name = value;
	}

	public void setSmall(String value) {
		this.small = value;
	}
	public void setcontenturl(String value) {
		this.contenturl = value;
	}
	/**
	 * Any int is stored unchecked, including zero and negative values.
	 */
	public void setcount(int value) {
		this.count = value;
	}
	public void setlink(String value) {
		this.link = value;
	}
	public void settitle(String value) {
		this.title = value;
	}
	
	
	public void setvideodescurl(String value) {
		this.videodescurl = value;
	}
	public void setvideourl(String value) {
		this.videourl = value;
	}

	
	/**
	 * Sets only small; every other string field stays null and count stays 0.
	 */
	public Image(String small) {
		this.small = small;
	}

	@Override
	public int read() throws IOException {
		return 0;
	}
	
	
}
