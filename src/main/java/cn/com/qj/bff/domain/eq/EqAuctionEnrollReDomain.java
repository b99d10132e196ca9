/*
 * Auction enroll record as kept in memory and returned by the enroll query. On creation it also
 * carries the goods to save, which the enroll repository detaches before storing the record.
 */
package cn.com.qj.bff.domain.eq;

import java.util.Date;
import java.util.List;

public class EqAuctionEnrollReDomain {

    /**
     * Assigned by createAuctionEnroll as "AE" plus the shared counter; updateAuctionEnroll finds
     * the enroll by this code together with tenantCode.
     */
    private String auctionEnrollCode;
    private String auctionEnrollName;
    private String tenantCode;
    private String channelCode;
    /**
     * Set to the creation time; queryAuctionEnrollPage formats it as "yyyy-MM-dd HH:mm:ss" and
     * compares that text with the date bounds.
     */
    private Date gmtCreate;
    private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public String getAuctionEnrollName() {
        return auctionEnrollName;
    }

    public void setAuctionEnrollName(String auctionEnrollName) {
        this.auctionEnrollName = auctionEnrollName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
        return eqAuctionGoodsDomainList;
    }

    public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
    }
}
