/*
 * Holds one quote entry shown by TypeList_Adapter: id, author, title, description and type id, set
 * by constructor or setters.
 */
package com.example.database;

public class PojoTypeList {

	
	private String QuoteId;
	private String QuoteAuthour;
	/**
	 * The adapter displays and searches this title and calls methods on it, so it must be non-null
	 * for entries given to that adapter.
	 */
	private String QuoteTitle;
	private String QuoteDescription;
	private String QuoteTypeId;

	public PojoTypeList() {

	}

	public PojoTypeList( String Q_Id,String Q_Authour,String Q_Title,String Q_Dis,String Q_Type) {


		this.QuoteId = Q_Id;
		this.QuoteAuthour = Q_Authour;
		this.QuoteTitle = Q_Title;
		this.QuoteDescription = Q_Dis;
		this.QuoteTypeId = Q_Type;

	}

	public String getQuoteId() {
		return QuoteId;
	}

	public void setQuoteId(String quoteId) {
		QuoteId = quoteId;
	}

	public String getQuoteAuthour() {
		return QuoteAuthour;
	}

	public void setQuoteAuthour(String quoteAuthour) {
		QuoteAuthour = quoteAuthour;
	}

	public String getQuoteTitle() {
		return QuoteTitle;
	}

	public void setQuoteTitle(String quoteTitle) {
		QuoteTitle = quoteTitle;
	}

	public String getQuoteDescription() {
		return QuoteDescription;
	}

	public void setQuoteDescription(String quoteDescription) {
		QuoteDescription = quoteDescription;
	}

	public String getQuoteTypeId() {
		return QuoteTypeId;
	}

	public void setQuoteTypeId(String quoteTypeId) {
		QuoteTypeId = quoteTypeId;
	}

	
	
	
}
