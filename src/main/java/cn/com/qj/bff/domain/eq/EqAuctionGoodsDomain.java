/*
 * Goods entry of an auction enroll, stored, paged and deleted by EqAuctionGoodsServiceRepository.
 */
package cn.com.qj.bff.domain.eq;

public class EqAuctionGoodsDomain {

    /**
     * Assigned on save as "AG" plus the shared counter; deleteAuctionGoods selects entries by this
     * code.
     */
    private String auctionGoodsCode;
    /**
     * This and tenantCode are copied from the enroll at creation, and queryAuctionGoodsPage
     * matches on both.
     */
    private String auctionEnrollCode;
    private String tenantCode;
    /**
     * Sent by the client; creation passes it to putMsg along with each goods' save reply.
     */
    private String skuCode;
    private String goodsSpec1;

    public String getAuctionGoodsCode() {
        return auctionGoodsCode;
    }

    public void setAuctionGoodsCode(String auctionGoodsCode) {
        this.auctionGoodsCode = auctionGoodsCode;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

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

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }
}
