/*
 * Carries registration data on top of the common ResponseVO: account and user strings, three
 * Boolean flags, a forward screen with a tooltip index, and nested objects for items, questions,
 * plans, usage and account. Setters store values with no checks, so any string or object field may
 * be null or empty. The only collection is the question-info list, which starts empty and grows
 * through setQstnInfo; every other nested object stays null until its setter runs.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;

import java.util.ArrayList;

public class RegistrationVO extends ResponseVO {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String acctRole;
    private String greetingName;
    private String email;
    private String last4Ssn;
    private String billPassword;
    private String newPassword;
    private String optIn;
    private String question;
    private String answer;
    private ItemInfoListVO itemInfoListVO;
    private QstnListInfoVO qstnListInfoVO;
    /**
     * Starts empty rather than null, so getQstnInfo can be iterated before any setQstnInfo call.
     */
    private ArrayList<QstnInfoVO> qstnInfoVO = new ArrayList<QstnInfoVO>();
    /**
     * Public, so code can read or write it without the accessors; both routes reach the same
     * field, which starts false.
     */
    public Boolean setupWizardFlag = false;
    /**
     * Has no default and starts null, so unboxing getAccountOwnerInterceptFlag() in a condition
     * throws NullPointerException until a value is set.
     */
    public Boolean accountOwnerInterceptFlag;
    /**
     * Starts false, like setupWizardFlag, and is public in the same way.
     */
    public Boolean userIdReentryFlag = false;
    private UsageInfoVO usageInfoVO;
    private PlanInfoVO planInfoVO;
    private String forwardScreen;
    /**
     * Primitive, so it reads 0 until set; any int, negatives included, is accepted and nothing
     * checks it against a list size.
     */
    private int toolTipIndex;

    private String zipCode;

    private AcctInfoVO acctInfoVO;

    

    public String getAcctRole() {
        return acctRole;
    }

    public void setAcctRole(String acctRole) {
        this.acctRole = acctRole;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGreetingName() {
        return greetingName;
    }

    public void setGreetingName(String greetingName) {
        this.greetingName = greetingName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getLast4Ssn() {
        return last4Ssn;
    }

    public void setLast4Ssn(String last4Ssn) {
        this.last4Ssn = last4Ssn;
    }

    public String getBillPassword() {
        return billPassword;
    }

    public void setBillPassword(String billPassword) {
        this.billPassword = billPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOptIn() {
        return optIn;
    }

    public void setOptIn(String optIn) {
        this.optIn = optIn;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getForwardScreen() {
        return forwardScreen;
    }

    public void setForwardScreen(String forwardScreen) {
        this.forwardScreen = forwardScreen;
    }

    public int getToolTipIndex() {
        return toolTipIndex;
    }

    public void setToolTipIndex(int toolTipIndex) {
        this.toolTipIndex = toolTipIndex;
    }

    public Boolean getSetupWizardFlag() {
        return setupWizardFlag;
    }

    /**
     * Accepts null, which replaces the false default; callers that unbox the getter then need
     * their own null check.
     */
    public void setSetupWizardFlag(Boolean setupWizardFlag) {
        this.setupWizardFlag = setupWizardFlag;
    }

    public Boolean getAccountOwnerInterceptFlag() {
        return accountOwnerInterceptFlag;
    }

    public void setAccountOwnerInterceptFlag(Boolean accountOwnerInterceptFlag) {
        this.accountOwnerInterceptFlag = accountOwnerInterceptFlag;
    }

    public Boolean getUserIdReentryFlag() {
        return userIdReentryFlag;
    }

    public void setUserIdReentryFlag(Boolean userIdReentryFlag) {
        this.userIdReentryFlag = userIdReentryFlag;
    }

    /**
     * Returns null until setItemInfoList is called; the object is kept by reference, so its list
     * is shared with whoever built it.
     */
    public ItemInfoListVO getItemInfoList() {
        return itemInfoListVO;
    }

    public void setItemInfoList(ItemInfoListVO itemInfoListVO) {
        this.itemInfoListVO = itemInfoListVO;
    }

    public QstnListInfoVO getQstnListInfo() {
        return qstnListInfoVO;
    }

    public void setQstnListInfo(QstnListInfoVO qstnListInfoVO) {
        this.qstnListInfoVO = qstnListInfoVO;
    }

    /**
     * Returns the live list, so a caller can add or remove entries directly.
     */
    public ArrayList<QstnInfoVO> getQstnInfo() {
        return qstnInfoVO;
    }

    /**
     * Appends instead of replacing; two calls leave two entries in call order, and a null argument
     * is stored as an entry.
     */
    public void setQstnInfo(QstnInfoVO qstnInfoVO) {
        this.qstnInfoVO.add(qstnInfoVO);
    }

    public PlanInfoVO getPlanInfo() {
        return planInfoVO;
    }

    /**
     * Takes the registration PlanInfoVO subtype, whose getPlanDtl returns the list filled by its
     * own setPlanDtl.
     */
    public void setPlanInfo(PlanInfoVO planInfoVO) {
        this.planInfoVO = planInfoVO;
    }

    public UsageInfoVO getUsageInfo() {
        return usageInfoVO;
    }

    public void setUsageInfo(UsageInfoVO usageInfoVO) {
        this.usageInfoVO = usageInfoVO;
    }

    public AcctInfoVO getAcctInfo() {
        return acctInfoVO;
    }

    /**
     * Takes only the registration AcctInfoVO subtype, not the home one it extends.
     */
    public void setAcctInfo(AcctInfoVO acctInfoVO) {
        this.acctInfoVO = acctInfoVO;
    }
}
