/*
 * Holds a single title string, set by the constructor or the setter.
 */
package com.example.database;

public class PojoType {

	
	private String Q_BookTitle;

	public PojoType() {

	}

	public PojoType( String Q_Title) {


		this.Q_BookTitle = Q_Title;


	}

	

	public String getQ_BookTitle() {
		return Q_BookTitle;
	}

	public void setQ_BookTitle(String q_BookTitle) {
		Q_BookTitle = q_BookTitle;
	}

	
	
	
}
