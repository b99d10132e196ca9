/*
 * SKU record read from the JSON file by RsSkuService and looked up there by tenant and SKU code.
 */
package cn.com.qj.bff.domain.rs;

public class RsSkuReDomain {

    private String tenantCode;
    /**
     * Matched together with tenantCode, and the first listed record wins.
     */
    private String skuCode;
    private String skuName;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
