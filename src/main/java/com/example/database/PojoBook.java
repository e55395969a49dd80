/*
 * Plain holder for one book entry with id, title, author and link text, filled by the
 * four-argument constructor or the setters with no checks.
 */
package com.example.database;

public class PojoBook {

	private String Q_BookId;
	private String Q_BookTitle;
	private String Q_BookAuthour;
	private String Q_BookLink;

	public PojoBook() {

	}

	/**
	 * Arguments are stored in the order id, title, author, link.
	 */
	public PojoBook(String Q_Id, String Q_Title, String Q_Authour, String Q_Link) {

		this.Q_BookId = Q_Id;
		this.Q_BookTitle = Q_Title;
		this.Q_BookAuthour = Q_Authour;
		this.Q_BookLink = Q_Link;

	}

	public String getQ_BookId() {
		return Q_BookId;
	}

	public void setQ_BookId(String q_BookId) {
		Q_BookId = q_BookId;
	}

	public String getQ_BookTitle() {
		return Q_BookTitle;
	}

	public void setQ_BookTitle(String q_BookTitle) {
		Q_BookTitle = q_BookTitle;
	}

	public String getQ_BookAuthour() {
		return Q_BookAuthour;
	}

	public void setQ_BookAuthour(String q_BookAuthour) {
		Q_BookAuthour = q_BookAuthour;
	}

	public String getQ_BookLink() {
		return Q_BookLink;
	}

	public void setQ_BookLink(String q_BookLink) {
		Q_BookLink = q_BookLink;
	}

}
