package com.cybemex.hss.myverizonged.common.vo.response;

/**
 * Class meant to act as a Value Object
 * (VO) for the Object Oriented programming paradigm.
 *
 * This VO contains all the other VO's together which will be returned to the
 * client.
 */
public class ResponseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Every field starts null. The getters return exactly the reference last set.
     */
    private String bpwExists;
    private PageInfoVO pageInfo;
    private String name;

    private ErrInfoVO errInfo;
    private QstnLstInfoVO qstnLstInfo;
    private AppInfoVO appInfoVO;
    private ProfileListVO profileListVO;
    private TermsListInfoVO termsListInfoVO;
    private PwdSetInfoVO pwdSetInfoVO;
    /**
     * Flags such as isBillCopy and bpwExists are kept as text and are never parsed into booleans
     * here.
     */
    private String isBillCopy;

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        // ActionVO, ActionsVO and ScreenVO override getName and setName with their own field, so
        // for them this field stays null.
        this.name = name;
    }

    /**
     * Convenience getter around name field.
     *
     * @return the name of this vo
     */
    public String getName() {
        return name;
    }

    public String getIsBillCopy() {
        return isBillCopy;
    }

    public void setIsBillCopy(String isBillCopy) {
        this.isBillCopy = isBillCopy;
    }

    public String getBpwExists() {
        return bpwExists;
    }

    public void setBpwExists(String bpwExists) {
        this.bpwExists = bpwExists;
    }
    public ErrInfoVO getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(ErrInfoVO errInfo) {
        this.errInfo = errInfo;
    }

    public PageInfoVO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoVO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setQstnLstInfo(QstnLstInfoVO qstnLstInfo) {
        this.qstnLstInfo = qstnLstInfo;
    }

    public QstnLstInfoVO getQstnLstInfo() {
        return this.qstnLstInfo;
    }

    public void setAppInfo(AppInfoVO appInfoVO) {
        this.appInfoVO = appInfoVO;
    }
    public AppInfoVO getAppInfo() {
        return this.appInfoVO;
    }

    public ProfileListVO getProfileList() {
        return profileListVO;
    }

    public void setProfileList(ProfileListVO profileListVO) {
        this.profileListVO = profileListVO;
    }

    public TermsListInfoVO getTermsListInfo() {
        return this.termsListInfoVO;
    }

    public void setTermsListInfo(TermsListInfoVO termsListInfoVO) {
        this.termsListInfoVO = termsListInfoVO;
    }

    public PwdSetInfoVO getPwdSetInfo() {
        return this.pwdSetInfoVO;
    }

    public void setPwdSetInfo(PwdSetInfoVO pwdSetInfoVO) {
        this.pwdSetInfoVO = pwdSetInfoVO;
    }
}
