package com.cybemex.hss.myverizonged.findstore.vo;

/**
 * One store location. The constructor creates empty hours objects and the information array. All
 * other String fields stay null until they are set.
 */
public class LctnVO {
	
	private static final long serialVersionUID = 1L;

	private String strID;

	private String strNm;

	private String strDst;

	private String sImg;

	private String pImg;

	private String strAddr1;

	private String strAddr2;

	private String strCtyStZip;
	
	private StrHrsVO strHrsVO;

	private TechHrsVO techHrsVO;

	private String dspPhNo;

	private String hldyTechHrs;

	private String mapLink;
	
	private String[] information;
	

	public LctnVO(){
		strHrsVO = new StrHrsVO();
		techHrsVO = new TechHrsVO();
		// Starts with four null slots. setInformation may replace it with an array of any length,
		// or with null, so readers should check it before indexing.
		information=new String[4];
		
	}
	/**
	 * @return the strID
	 */
	public String getStrID() {
		return strID;
	}

	/**
	 * @param strID the strID to set
	 */
	public void setStrID(String strID) {
		this.strID = strID;
	}

	/**
	 * @return the strNm
	 */
	public String getStrNm() {
		return strNm;
	}

	/**
	 * @param strNm the strNm to set
	 */
	public void setStrNm(String strNm) {
		this.strNm = strNm;
	}

	/**
	 * @return the strDst
	 */
	public String getStrDst() {
		return strDst;
	}

	/**
	 * @param strDst the strDst to set
	 */
	public void setStrDst(String strDst) {
		this.strDst = strDst;
	}

	/**
	 * @return the pImg
	 */
	public String getPImg() {
		return pImg;
	}

	/**
	 * @param img the pImg to set
	 */
	public void setPImg(String img) {
		// The parameter is named img, so the field is assigned without this.
		pImg = img;
	}

	/**
	 * @return the sImg
	 */
	public String getSImg() {
		return sImg;
	}

	/**
	 * @param img the sImg to set
	 */
	public void setSImg(String img) {
		sImg = img;
	}

	/**
	 * @return the strAddr1
	 */
	public String getStrAddr1() {
		return strAddr1;
	}

	/**
	 * @param strAddr1 the strAddr1 to set
	 */
	public void setStrAddr1(String strAddr1) {
		this.strAddr1 = strAddr1;
	}

	/**
	 * @return the strAddr2
	 */
	public String getStrAddr2() {
		return strAddr2;
	}

	/**
	 * @param strAddr2 the strAddr2 to set
	 */
	public void setStrAddr2(String strAddr2) {
		this.strAddr2 = strAddr2;
	}

	/**
	 * @return the strCtyStZip
	 */
	public String getStrCtyStZip() {
		return strCtyStZip;
	}

	/**
	 * @param strCtyStZip the strCtyStZip to set
	 */
	public void setStrCtyStZip(String strCtyStZip) {
		this.strCtyStZip = strCtyStZip;
	}

	/**
	 * @return the dspPhNo
	 */
	public String getDspPhNo() {
		return dspPhNo;
	}

	/**
	 * @param dspPhNo the dspPhNo to set
	 */
	public void setDspPhNo(String dspPhNo) {
		this.dspPhNo = dspPhNo;
	}

	/**
	 * @return the hldyTechHrs
	 */
	public String getHldyTechHrs() {
		return hldyTechHrs;
	}

	/**
	 * @param hldyTechHrs the hldyTechHrs to set
	 */
	public void setHldyTechHrs(String hldyTechHrs) {
		this.hldyTechHrs = hldyTechHrs;
	}

	/**
	 * @return the mapLink
	 */
	public String getMapLink() {
		return mapLink;
	}

	/**
	 * @param mapLink the mapLink to set
	 */
	public void setMapLink(String mapLink) {
		this.mapLink = mapLink;
	}

	/**
	 * @return the strHrsVO
	 */
	public StrHrsVO getStrHrs() {
		return strHrsVO;
	}

	/**
	 * @param strHrsVO the strHrsVO to set
	 */
	public void setStrHrs(StrHrsVO strHrsVO) {
		// Replacing the hours object drops any messages already added to the one created by the
		// constructor.
		this.strHrsVO = strHrsVO;
	}

	/**
	 * @return the techHrsVO
	 */
	public TechHrsVO getTechHrs() {
		return techHrsVO;
	}

	/**
	 * @param techHrsVO the techHrsVO to set
	 */
	public void setTechHrs(TechHrsVO techHrsVO) {
		this.techHrsVO = techHrsVO;
	}
	
	public String[] getInformation() {
		return information;
	}
	public void setInformation(String[] information) {
		this.information = information;
	}
	

}
