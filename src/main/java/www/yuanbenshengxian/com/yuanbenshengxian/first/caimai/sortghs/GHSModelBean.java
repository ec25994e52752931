/*
 * Mutable list entry holding an id, a display name and sort letters. SortAdapter shows SOURCENAME
 * as the row text and groups rows by the first character of sortLetters. The constructor
 * overwrites the empty-string defaults, so null arguments leave the fields null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.sortghs;

public class GHSModelBean{
	private String SUPPID="";
	
	private String SOURCENAME="";
	
	private String sortLetters = "";
	
	public GHSModelBean(String SUPPID, String SOURCENAME, String sortLetters){
		this.SUPPID = SUPPID;
		this.SOURCENAME = SOURCENAME;
		this.sortLetters = sortLetters;
	}
	
	public String getSUPPID() {
		return SUPPID;
	}
	public void setSUPPID(String SUPPID) {
		this.SUPPID = SUPPID;
	}
	public String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(String SOURCENAME) {
		this.SOURCENAME = SOURCENAME;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
}
