package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Threshold names and values to save, each kept as a list that only grows.
 */
public class ThresholdSaveVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<ThresholdSaveNameVO> thresholdSaveNameVO = new ArrayList<ThresholdSaveNameVO>();
	private ArrayList<ThresholdSaveValueVO> thresholdSaveValueVO = new ArrayList<ThresholdSaveValueVO>();

	/**
	 * @return the thresholdSaveName list
	 */
	public ArrayList<ThresholdSaveNameVO> getThresholdSaveName() {
		return thresholdSaveNameVO;
	}

	/**
	 * @param thresholdSaveNameVO the thresholdSaveName to add
	 */
	public void setThresholdSaveName(ThresholdSaveNameVO thresholdSaveNameVO) {
		this.thresholdSaveNameVO.add(thresholdSaveNameVO);
	}

	/**
	 * @return the thresholdSaveValue list
	 */
	public ArrayList<ThresholdSaveValueVO> getThresholdSaveValue() {
		return thresholdSaveValueVO;
	}

	/**
	 * @param thresholdSaveValueVO the thresholdSaveValue to add
	 */
	public void setThresholdSaveValue(ThresholdSaveValueVO thresholdSaveValueVO) {
		this.thresholdSaveValueVO.add(thresholdSaveValueVO);
	}
}
