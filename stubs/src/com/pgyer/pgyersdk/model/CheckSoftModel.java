// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk): the newest build as the update check reports it.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    public String buildVersion;
    public String buildVersionNo;
    public String downloadURL;
    public boolean needForceUpdate;
    public String buildUpdateDescription;

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getBuildVersionNo() {
        return buildVersionNo;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }
}
