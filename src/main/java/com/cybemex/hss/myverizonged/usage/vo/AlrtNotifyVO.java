/*
 * Carries notification data for an alrt: a name and text, a ContactNbrListVO, an EmailListVO and a
 * list of NotifyInfoVO entries, each kept as a plain field.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

public class AlrtNotifyVO {
	private static final long serialVersionUID = 1L;
	private String name;
    private String text;
    private ContactNbrListVO contactNbrListVO;
    private EmailListVO emailListVO;
    /**
     * Created empty with the object, so getNotifyInfo returns a list even before any entry is
     * added.
     */
    private ArrayList<NotifyInfoVO> notifyInfoVO = new ArrayList<NotifyInfoVO>();
    
	public String getName(){
		return name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	public String getText(){
		return text;
	}
	public void setText(String text){
		this.text = text;
	}
	
	public ContactNbrListVO getContactNbrList() {
		return contactNbrListVO;
	}
	public void setContactNbrList(ContactNbrListVO contactNbrList){
		this.contactNbrListVO = contactNbrList;
	}
	
	public EmailListVO getEmailList() {
		return emailListVO;
	}
	public void setEmailList(EmailListVO emailList){
		this.emailListVO = emailList;
	}
	
	/**
	 * @return the notifyInfo
	 */
	public ArrayList<NotifyInfoVO> getNotifyInfo() {
		return notifyInfoVO;
	}
	
	/**
	 * @param notifyInfoVO the notifyInfo to add
	 */
	public void setNotifyInfo(NotifyInfoVO notifyInfoVO) {
		// Each call appends one entry to that list; earlier entries are kept and duplicates are
		// not filtered.
		this.notifyInfoVO.add(notifyInfoVO);
	}
}
