/*
 * Holds one row of the Favorite table; the helper's read methods fill the FQL fields from columns
 * 1 to 5, while id and FQTableName are not set by the helper.
 */
package com.example.database;

public class PojoFav {
	private int id;
	private String FQL_Id;
	private String FQTableName;
	private String FQL_Quotes;
	private String FQL_CatId;
	private String FQL_QId;
	private String FQL_CatName;

	public PojoFav() {
	}

	/**
	 * Argument order follows the columns fid, fquotes, fcatid, fqid, fcatname.
	 */
	public PojoFav(String qlid, String qlquotes, String qcatid, String qqid,String qcatname) {
		this.FQL_Id = qlid;
		this.FQL_Quotes = qlquotes;
		this.FQL_CatId = qcatid;
		this.FQL_QId = qqid;
		this.FQL_CatName = qcatname;
	}
	/**
	 * Sets only the quote id, which is all RemoveFav reads when deleting.
	 */
	public PojoFav(String qqid) {
		this.FQL_QId = qqid;
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFQL_CatName() {
		return FQL_CatName;
	}

	public void setFQL_CatName(String qcatname) {
		this.FQL_CatName = qcatname;
	}

	public String getFQL_QId() {
		return FQL_QId;
	}

	public void setFQL_QId(String fQL_QId) {
		FQL_QId = fQL_QId;
	}

	public String getFQTableName() {
		return FQTableName;
	}

	public void setFQTableName(String fQTableName) {
		FQTableName = fQTableName;
	}

	public String getFQL_Id() {
		return FQL_Id;
	}

	public void setFQL_Id(String fQL_Id) {
		FQL_Id = fQL_Id;
	}

	public String getFQL_Quotes() {
		return FQL_Quotes;
	}

	public void setFQL_Quotes(String fQL_Quotes) {
		FQL_Quotes = fQL_Quotes;
	}

	public String getFQL_CatId() {
		return FQL_CatId;
	}

	public void setFQL_CatId(String fQL_CatId) {
		FQL_CatId = fQL_CatId;
	}

}
