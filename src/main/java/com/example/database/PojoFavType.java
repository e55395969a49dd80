/*
 * Holds one row of the FavoriteType table; the helper's read methods fill the five quote fields
 * from columns 1 to 5 and leave id at 0.
 */
package com.example.database;

public class PojoFavType {
	private int id;
	private String QuoteId;
	private String QuoteAuthour;
	private String QuoteTitle;
	private String QuoteDescription;
	private String QuoteTypeId;
	public PojoFavType() {
	}

	/**
	 * Argument order follows the columns Qid, Qauthour, QTitle, QDesc, QTypeid.
	 */
	public PojoFavType(String QuoteId, String QuoteAuthour, String QuoteTitle,String QuoteDescription,String QuoteTypeId) {
		this.QuoteId = QuoteId;
		this.QuoteAuthour = QuoteAuthour;
		this.QuoteTitle = QuoteTitle;
		this.QuoteDescription = QuoteDescription;
		this.QuoteTypeId = QuoteTypeId;
	}
	/**
	 * Sets only QuoteId, the one field RemoveFavType matches on.
	 */
	public PojoFavType(String qqid) {
		this.QuoteId = qqid;
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuoteId() {
		return QuoteId;
	}

	public void setQuoteId(String QuoteId) {
		this.QuoteId = QuoteId;
	}

	public String getQuoteAuthour() {
		return QuoteAuthour;
	}

	public void setQuoteAuthour(String QuoteAuthour) {
		this.QuoteAuthour = QuoteAuthour;
	}

	public String getQuoteTitle() {
		return QuoteTitle;
	}

	public void setQuoteTitle(String QuoteTitle) {
		this.QuoteTitle = QuoteTitle;
	}

	public String getQuoteDescription() {
		return QuoteDescription;
	}

	public void setQuoteDescription(String QuoteDescription) {
		this.QuoteDescription = QuoteDescription;
	}

	public String getQuoteTypeId() {
		return QuoteTypeId;
	}

	public void setQuoteTypeId(String QuoteTypeId) {
		this.QuoteTypeId = QuoteTypeId;
	}

}
