/*
 * Carries one alert notification: a name, text, a contact number list, an email list, a link and a
 * growing list of notify entries. The notify list can only be added to through setNotifyInfo and
 * read through getNotifyInfo, so it grows with each call and is never replaced.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import com.cybemex.hss.myverizonged.usage.vo.ContactNbrListVO;
import com.cybemex.hss.myverizonged.usage.vo.EmailListVO;

import java.util.ArrayList;

public class AlrtNotifyVO {
	private static final long serialVersionUID = 1L;
	private String name;
	private ContactNbrListVO contactNbrListVO;
	private EmailListVO emailListVO;
	/**
	 * Holds the usage package's NotifyInfoVO, not the one in this package. It starts empty and has
	 * no replacing setter, so getNotifyInfo never returns null.
	 */
	private ArrayList<com.cybemex.hss.myverizonged.usage.vo.NotifyInfoVO> notifyInfoVO=new ArrayList<com.cybemex.hss.myverizonged.usage.vo.NotifyInfoVO>();
	private String text;
	private LinkVO linkVO;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * The getter and setter names drop the VO suffix, so bean tools see these properties as
	 * contactNbrList and emailList.
	 */
	public ContactNbrListVO getContactNbrList() {
		return contactNbrListVO;
	}
	public void setContactNbrList(ContactNbrListVO contactNbrListVO) {
		this.contactNbrListVO = contactNbrListVO;
	}
	public EmailListVO getEmailList() {
		return emailListVO;
	}
	public void setEmailList(EmailListVO emailListVO) {
		this.emailListVO = emailListVO;
	}
	public ArrayList<com.cybemex.hss.myverizonged.usage.vo.NotifyInfoVO> getNotifyInfo() {
		return notifyInfoVO;
	}
	/**
	 * Despite the set prefix, this appends one entry per call. Passing the same object twice
	 * stores it twice. The getter hands back the live list, so changes made by callers show up
	 * here.
	 */
	public void setNotifyInfo(com.cybemex.hss.myverizonged.usage.vo.NotifyInfoVO notifyInfoVO) {
		this.notifyInfoVO.add(notifyInfoVO);
	}
	public void setLinkVO(LinkVO linkVO) {
		this.linkVO = linkVO;
	}
	public LinkVO getLinkVO() {
		return linkVO;
	}
}
