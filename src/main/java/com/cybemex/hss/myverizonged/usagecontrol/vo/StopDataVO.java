/*
 * Holds a name, text and suspend string, the common screen message type and a link from the usage
 * package, for one stop-data screen. Every member is a plain get/set pair with no defaults or
 * checks, so unset fields read as null.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class StopDataVO {

	   
		private static final long serialVersionUID = 1L;  
		private String name;  
		/**
		 * Declared as the common parent type, so it also accepts this package's ScrnMsgInfoVO
		 * subclass.
		 */
		private  com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO ScrnMsgInfo;
		  private String text; 
	    private String susp;
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getText() {
			return text;
		}
		public void setSusp(String susp) {
			this.susp = susp;
		}
		public String getSusp() {
			return susp;
		}
		public void setScrnMsgInfo(com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO scrnMsgInfo) {
			ScrnMsgInfo = scrnMsgInfo;
		}
		public com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO getScrnMsgInfo() {
			return ScrnMsgInfo;
		}
		/**
		 * This is the usage package's LinkVO, not the LinkVO in this package, so the two cannot be
		 * swapped.
		 */
		private com.cybemex.hss.myverizonged.usage.vo.LinkVO linkVO;
		public void setLinkVO(com.cybemex.hss.myverizonged.usage.vo.LinkVO linkVO) {
			this.linkVO = linkVO;
		}
		public com.cybemex.hss.myverizonged.usage.vo.LinkVO getLinkVO() {
			return linkVO;
		}
		  
	
	
}
