/*
 * Stand-in for the carrier's self-service gateway: the answers of one feature (see Answers.java).
 * The data meter asks drname=upgradecheck, draction=getDataDetails: the background sync of
 * com.cybemex.hss.datameter.service.DataMeterService (-> datameter.vo.UpgradeCheckDataDetailsRespVO, posted to the
 * prepay path when the device holds a prepaid line) and the in-app landing page's DataMeterLandingTask
 * (-> myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO, pageType datameter_datadetails). Other dractions of
 * upgradecheck stay with Answers.upgradeCheck (app start).
 */
package gateway;

final class DataMeterAnswers {

    private DataMeterAnswers() {
    }

    static void register(Gateway g) {
        g.handle("upgradecheck",
                r -> "getDataDetails".equals(r.draction()) ? dataDetails(r) : Answers.upgradeCheck(r));
    }

    /**
     * The data usage of the account's line: used / max / unit from the account (dataUsed, dataMax, dataUnit),
     * dated usageEstDate, with the retry rate (dmRetryRate, ms) and the scan rate the sync applies. The prepay
     * service answers prepaid accounts only.
     */
    static String dataDetails(Request r) {
        Account a = r.account;
        if (Gateway.PREPAY_PATH.equals(r.path) != "true".equalsIgnoreCase(a.get("prePayIndic"))) {
            return Gateway.error("UpgradeCheckDataDetailsResp",
                    "This service is not available at this time. Please try again later.");
        }
        Xml x = Xml.root("UpgradeCheckDataDetailsResp").ok()
                .el("retryRate", a.get("dmRetryRate"));
        x.open("UpgradeInfo")
                .el("action", Answers.upgradeAction(a, r.param("current_app_version")))
                .el("networkType", a.get("networkType"))
                .close();
        x.open("UsgInfo")
                .el("scanRate", a.get("scanRate"))
                .el("cycEndDt", a.get("cycleEnd"))
                .open("UsgOverviewList")
                .open("UsgOverview")
                .el("line", a.mdn())
                .el("estDt", a.get("usageEstDate"))
                .el("realEstDt", "Y")
                .open("UsgDtl")
                .el("name", "DataDomestic")
                .el("used", a.get("dataUsed"))
                .el("unit", a.get("dataUnit"))
                .el("max", a.get("dataMax"))
                .el("unitsMax", a.get("dataUnit"))
                .close()
                .close()
                .close()
                .close();
        x.pageInfo("datameter_datadetails", "Data Meter", "Data usage for this billing cycle",
                "Usage is estimated and may be delayed. Your bill shows your actual usage.");
        return x.toString();
    }
}
