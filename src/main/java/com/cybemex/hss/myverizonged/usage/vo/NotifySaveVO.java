package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Contact numbers and emails to save for notifications, each kept as a list that only grows.
 */
public class NotifySaveVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<NotifySaveContactVO> notifySaveContactVO = new ArrayList<NotifySaveContactVO>();
	private ArrayList<NotifySaveEmailVO> notifySaveEmailVO = new ArrayList<NotifySaveEmailVO>();
	/**
	 * @return the notifySaveContact list
	 */
	public ArrayList<NotifySaveContactVO> getNotifySaveContact() {
		return notifySaveContactVO;
	}
	/**
	 * @param notifySaveContactVO the notifySaveContact to add
	 */
	public void setNotifySaveContact(NotifySaveContactVO notifySaveContactVO){
		// Appends, so repeated calls add duplicates. The getter returns this same live list.
		this.notifySaveContactVO.add(notifySaveContactVO);
	}
	
	/**
	 * @return the notifySaveEmail list
	 */
	public ArrayList<NotifySaveEmailVO> getNotifySaveEmail() {
		return notifySaveEmailVO;
	}
	/**
	 * @param notifySaveEmailVO the notifySaveEmail to add
	 */
	public void setNotifySaveEmail(NotifySaveEmailVO notifySaveEmailVO){
		// Same as the contact list: each call adds one email entry, nulls included.
		this.notifySaveEmailVO.add(notifySaveEmailVO);
	}
}
