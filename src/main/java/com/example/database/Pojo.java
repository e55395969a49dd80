package com.example.database;

/**
 * A story row of the bundled database. QL_Id is the row's 0-based index in its table, QL_QId
 * the story's own key (bookmarks use it) and Q_CatName its title.
 */
public class Pojo {
	private String QL_Id;
	private String QL_Quotes;
	private String QL_CatId;
	private String QL_QId;
	private String Q_CatName;

	/**
	 * Arguments follow the query's column order; a NULL column arrives as null.
	 */
	public Pojo(String qlid, String qlquotes, String qcatid, String qqid, String qcatname) {
		this.QL_Id = qlid;
		this.QL_Quotes = qlquotes;
		this.QL_CatId = qcatid;
		this.QL_QId = qqid;
		this.Q_CatName = qcatname;
	}

	public String getQL_Id() {
		return QL_Id;
	}

	public String getQL_Quotes() {
		return QL_Quotes;
	}

	public String getQL_CatId() {
		return QL_CatId;
	}

	public String getQL_QId() {
		return QL_QId;
	}

	public String getQ_CatName() {
		return Q_CatName;
	}
}
