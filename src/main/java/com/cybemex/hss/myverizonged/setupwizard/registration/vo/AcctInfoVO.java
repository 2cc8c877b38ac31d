/*
 * Adds no members to the home AcctInfoVO; RegistrationVO's account field needs this subtype.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

public class AcctInfoVO extends com.cybemex.hss.myverizonged.home.vo.AcctInfoVO{

    private static final long serialVersionUID = 1L;

}
