/*
 * Holds a state string and a list of LclCtyZipVO entries, and builds display strings from that
 * list by joining each entry's getCty and getZip with a hyphen. setLclCtyZip appends to the list
 * instead of replacing it, so the list only grows over the object's life.
 */
package com.cybemex.hss.myverizonged.findstore.vo;

import java.util.ArrayList;

public class LclCtyZipInfoVO {

	private static final long serialVersionUID = 1L;
	private String state;
	private ArrayList<LclCtyZipVO> lclCtyZipVO;
	private ArrayList<String> cities;
	
	public LclCtyZipInfoVO(){
		cities = new ArrayList<String>();
		lclCtyZipVO = new ArrayList<LclCtyZipVO>();
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the lclCtyZip
	 */
	public ArrayList<LclCtyZipVO> getLclCtyZip() {
		return lclCtyZipVO;
	}

	/**
	 * @param lclCtyZipVO the lclCtyZip entry to add
	 */
	public void setLclCtyZip(LclCtyZipVO lclCtyZipVO) {
		this.lclCtyZipVO.add(lclCtyZipVO);
	}
	
	public ArrayList<String> getCities(){
		
		if(lclCtyZipVO!=null){
		// The same cities list instance is cleared and refilled on every call, so earlier callers
		// see it change. For example, entries (A, 111) and (B, 222) give [A-111, B-222].
		cities.clear();
		for(LclCtyZipVO city:lclCtyZipVO){
			cities.add(city.getCty()+"-"+city.getZip());
		}
		return cities;
		}
		return null;		
		
	}
	
	public String[] getCitiesArray(){
		String[] xCities=new String[lclCtyZipVO.size()];
		if(lclCtyZipVO!=null){
			for(int i=0; i<lclCtyZipVO.size(); i++){
				xCities[i]=lclCtyZipVO.get(i).getCty()+"-"+lclCtyZipVO.get(i).getZip();
			}
		return xCities;
		}
		return null;	
	}
	
	
}
