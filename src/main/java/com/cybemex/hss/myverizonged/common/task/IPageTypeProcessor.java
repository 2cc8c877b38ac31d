package com.cybemex.hss.myverizonged.common.task;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * BaseTask calls process(ResponseVO) first, then reads getResultCode and getForwardScreen. Both
 * getters hold values only after process has run.
 */
public interface IPageTypeProcessor {
   
    /*** 
     * This function processes reponseVO
     */
    void process(ResponseVO responseVO);
    void process(String pageType);
    
    String getPageType();
    
    /*** 
     * This function is returning the result code 
     * derived from page type directly or indirectly
     * @return the result code
     */
    String getResultCode();
    
    /*** 
     * This function returns the forward screen for front end
     * @return the forward screen
     */
    String getForwardScreen();
    
    
    void setPgTypeForwardMapping(String [][] pgTypeToForwardMap);
}
