/*
 * Simple holder for a notice's title, content, date and author, all strings defaulting to empty;
 * the date is kept as text and never parsed or formatted here.
 */
package com.zx.liaochengfc.model;

public class Notice {
	private String title = "";
	private String content = "";
	private String date = "";
	private String author = "";

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
}
